/*
 * Receives the bitmap that Glide loaded for a tapped saved post and shows it in a full-screen
 * dialog with a close button and a share button.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.SocialPostActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.za.bannermaker.flexmaker.postermaker.R;

public class FramePreviewTarget extends CustomTarget {
    public final SocialPostActivity postActivity;

    public FramePreviewTarget(SocialPostActivity socialPostActivity, String path) {
        this.postActivity = socialPostActivity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Bitmap, so the request must be made with asBitmap, as
        // ThumbnailSelectListener does.
        Bitmap bitmap = (Bitmap) resource;
        SocialPostActivity postActivity = this.postActivity;
        Activity activity = postActivity.activity;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.layout_dialog_show_frame);
        dialog.setCancelable(true);
        // -1 for both sizes is MATCH_PARENT. The transparent ColorDrawable replaces the default
        // dialog background, so only the layout's own content shows.
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
        FloatingActionButton floatingActionButton = (FloatingActionButton) dialog.findViewById(R.id.fabClose);
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) dialog.findViewById(R.id.fabEdit);
        // The layout's edit button is reused as the share button: its icon and text are replaced
        // before the listener that shares this bitmap is attached.
        extendedFloatingActionButton.setIcon(activity.getResources().getDrawable(R.drawable.share_wh));
        extendedFloatingActionButton.setText("Share");
        imageView.setImageBitmap(bitmap);
        floatingActionButton.setOnClickListener(new SocialPostDismissListener(dialog));
        extendedFloatingActionButton.setOnClickListener(new ShareImageClickListener(postActivity, activity, bitmap, dialog));
        dialog.show();
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
