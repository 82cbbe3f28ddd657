package com.bratero.politicalframes.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    @Test
    public void theChosenImageComesBackAsPathAndClearCacheDeletesIt() throws Exception {
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The chooser carries the real picker request in its EXTRA_INTENT extra.
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // The picked "image" is a five-byte file in the cache directory, so the returned file can
        // be compared byte for byte.
        File chosen = new File(activity.getCacheDir(), "chosen.jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(chosen.toPath(), bytes);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri path = shadowOf(activity).getResultIntent().getParcelableExtra("path");
        // The "path" extra is a Uri whose path is read as a local file.
        File copy = new File(path.getPath());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));

        ImagePickerActivity.clearCache(activity);
        assertFalse(copy.exists());
    }

    @Test
    public void closingThePickerCancels() {
        ImagePickerActivity activity = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A null data intent is what the picker sends back when it is closed without a choice.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
