/*
 * Opens a content chooser once on first creation, then copies the chosen item into a timestamped
 * file under the external cache. It returns that file's uri to the caller and finishes. Saved
 * state suppresses a second chooser when the activity is recreated while the first request is
 * pending. Copies stay in the shared picker folder until a caller runs clearCache, which resolves
 * the folder through the same cacheDir helper as the writer.
 */
package com.bratero.politicalframes.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.za.bannermaker.flexmaker.postermaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user choose an image in the system picker, copies it into the external cache's "picker"
 * folder, and returns that copy's uri as the Parcelable extra "path" (RESULT_OK), or
 * RESULT_CANCELED when nothing was chosen.
 */
public class ImagePickerActivity extends AppCompatActivity {

    public static final int REQUEST_GALLERY_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        // A recreated activity still has its earlier chooser request outstanding, so a new chooser
        // is started only on a fresh launch.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_GALLERY_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes return early without setting a result or finishing.
        if (requestCode != REQUEST_GALLERY_IMAGE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Intent result = new Intent();
                result.putExtra("path", copyToCache(data.getData()));
                setResult(RESULT_OK, result);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed! Please Try again.", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        // Both branches above set a result before this call, so the caller gets exactly one result
        // for this request.
        finish();
    }

    private Uri copyToCache(Uri source) throws IOException {
        File dir = cacheDir(this);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // The name comes from the current millisecond, and the ".jpg" suffix is used whatever type
        // the source actually is.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot read " + source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream; try-with-resources
            // closes both streams even if a write throws.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return Uri.fromFile(file);
    }

    private static File cacheDir(Context context) {
        return new File(context.getExternalCacheDir(), "picker");
    }

    /** Deletes the copies that the picker has written. */
    public static void clearCache(Context context) {
        // listFiles returns null when the folder does not exist yet, so nothing is deleted then.
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // The result of delete is ignored, so a file that cannot be removed is silently
                // left behind.
                file.delete();
            }
        }
    }
}
