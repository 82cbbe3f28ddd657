package editing;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.bratero.politicalframes.Editor.FileSaveHelper;

/**
 * Publishes the last saved image when it is a pending MediaStore entry (API 29 and later). A
 * result whose uri is a plain file path (no content scheme) is already public and left alone.
 */
public class GallerySaveTask implements Runnable {
    public final FileSaveHelper helper;
    public final ContentResolver resolver;

    public GallerySaveTask(FileSaveHelper helper, ContentResolver resolver) {
        this.helper = helper;
        this.resolver = resolver;
    }

    @Override
    public void run() {
        // This is null until a result has been posted.
        FileSaveHelper.SaveResult result = helper.resultData.getValue();
        // Only a content uri is a MediaStore entry with a pending flag.
        if (result == null || result.uri == null || !ContentResolver.SCHEME_CONTENT.equals(result.uri.getScheme())) {
            return;
        }
        // The result's own map is reused. Clearing it drops its insert-time columns, so the update
        // touches only IS_PENDING.
        ContentValues values = result.values != null ? result.values : new ContentValues();
        values.clear();
        // 0 makes the entry visible to other apps.
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        resolver.update(result.uri, values, null, null);
    }
}
