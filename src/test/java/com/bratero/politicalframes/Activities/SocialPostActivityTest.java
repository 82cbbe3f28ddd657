/*
 * Robolectric tests open the social post screen as the dashboard does and check its template list
 * and its share path. open() builds the activity and drains the main looper so that the list of
 * template asset URLs is loaded. The share test taps a card, polls until the preview dialog
 * appears, registers an output stream for the media-store image, and then checks that the dialog's
 * button wraps an ACTION_SEND for a JPEG in a chooser.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SocialPostActivityTest {
    /**
     * The application context, used both for the intent and to read the app_url string the share
     * text must match.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the screen as the dashboard's social post button does. */
    private SocialPostActivity open() {
        SocialPostActivity activity = Robolectric.buildActivity(SocialPostActivity.class,
                new Intent(context, SocialPostActivity.class)).setup().get();
        // Drains posted work so postPaths and the adapter are filled before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theListShowsEveryTemplateFile() {
        SocialPostActivity activity = open();

        // Templates are listed as asset URLs in file-name order, one per PNG under socialpost/.
        assertEquals(Arrays.asList("file:///android_asset/socialpost/post1.png",
                "file:///android_asset/socialpost/post2.png",
                "file:///android_asset/socialpost/post3.png"), activity.postPaths);
        assertEquals(3, activity.postRecycler.getAdapter().getItemCount());
    }

    @Test
    public void theOpenedTemplateIsSharedAsAnImage() throws Exception {
        SocialPostActivity activity = open();
        // Adapter position 1, the second template, despite the variable name.
        RecyclerView.ViewHolder first = activity.postRecycler.findViewHolderForAdapterPosition(1);
        first.itemView.findViewById(R.id.mcvParent).performClick();
        // The preview opens asynchronously; this polls for up to 100 rounds of 50 ms (about 5 s),
        // idling the main looper after each sleep.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());

        // Gives the shadow content resolver an in-memory stream for the media-store image URI with
        // id 1, where the share step writes the picture.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new ByteArrayOutputStream());
        // The fabEdit button in the preview is the share action.
        preview.findViewById(R.id.fabEdit).performClick();

        // Sharing closes the preview before the chooser opens.
        assertFalse(preview.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(context.getString(R.string.app_url), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
