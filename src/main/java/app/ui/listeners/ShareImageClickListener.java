/*
 * Shares the previewed bitmap through the system chooser. The bitmap is written into the device's
 * image collection with MediaStore, the returned content URI goes into an ACTION_SEND intent typed
 * image/jpeg, and the preview dialog is dismissed before the chooser starts. From API 29 this
 * happens at once; below it, camera and storage permissions are requested through Dexter first.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import app.listeners.PermissionResultListener;

import com.bratero.politicalframes.Activities.SocialPostActivity;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.karumi.dexter.Dexter;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public final class ShareImageClickListener implements View.OnClickListener {
    public final SocialPostActivity postActivity;
    public final Activity activity;
    public final Bitmap bitmap;
    public final Dialog dialog;

    public ShareImageClickListener(SocialPostActivity socialPostActivity, Activity activity, Bitmap bitmap, Dialog dialog) {
        this.postActivity = socialPostActivity;
        this.activity = activity;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SocialPostActivity postActivity = this.postActivity;
        Activity activity2 = this.activity;
        Bitmap bitmap2 = this.bitmap;
        Dialog dialog2 = this.dialog;
        // Fails fast with a NullPointerException if the listener was built without a post
        // activity.
        Objects.requireNonNull(postActivity);
        String string = activity2.getResources().getString(R.string.app_url);
        if (Build.VERSION.SDK_INT >= 29) {
            // insertImage saves the bitmap under the title "Title" with no description and returns
            // the new item's URI as a string, which is parsed back into a Uri for the stream
            // extra.
            String insertImage = MediaStore.Images.Media.insertImage(activity2.getContentResolver(), bitmap2, "Title",null);
            Intent intent = new Intent("android.intent.action.SEND");
            // The app link from resources is attached as share text only when the app is not ad
            // free.
            if (!AppControllerZ.adFree) {
                intent.putExtra("android.intent.extra.TEXT", string);
            }
            intent.setType("image/jpeg");
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
            intent.putExtra("android.intent.extra.STREAM", Uri.parse(insertImage));
            dialog2.dismiss();
            activity2.startActivity(Intent.createChooser(intent, "Select"));
        } else {
            Activity activity3 = postActivity.activity;
            Dexter.withContext(activity3).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionResultListener( postActivity, activity3)).check();
            // permissionsGranted is read straight after check() is started, on the same click.
            // When it is false, nothing is shared and the dialog stays open.
            if (postActivity.permissionsGranted) {
                String insertImage2 = MediaStore.Images.Media.insertImage(activity2.getContentResolver(), bitmap2, "Title",null);
                Intent intent2 = new Intent("android.intent.action.SEND");
                if (!AppControllerZ.adFree) {
                    intent2.putExtra("android.intent.extra.TEXT", string);
                }
                intent2.setType("image/jpeg");
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
                intent2.putExtra("android.intent.extra.STREAM", Uri.parse(insertImage2));
                dialog2.dismiss();
                activity2.startActivity(Intent.createChooser(intent2, "Select"));
            }
        }
    }
}
