package storage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a Uri: a file Uri's own path, or the MediaStore data column of a content
 * Uri; null when there is none.
 */
public final class UriHelper {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Only content Uris are queried. Other schemes fall through to getPath, which may itself
        // return null.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // try-with-resources closes the cursor even when a value is returned from inside.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return null;
        }
        return uri.getPath();
    }
}
