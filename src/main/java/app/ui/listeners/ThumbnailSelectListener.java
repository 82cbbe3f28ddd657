/*
 * Opens a full-size preview for the tapped item. The index picks a path from the activity's
 * postPaths list, Glide loads that file as a bitmap, and FramePreviewTarget shows it in a dialog
 * once loading finishes. An index outside the list throws.
 */
package app.ui.listeners;

import callbacks.ItemClickCallback;

import com.bratero.politicalframes.Activities.SocialPostActivity;

public final class ThumbnailSelectListener implements ItemClickCallback {
    public final SocialPostActivity postActivity;

    public ThumbnailSelectListener(SocialPostActivity socialPostActivity) {
        this.postActivity = socialPostActivity;
    }

    @Override
    public final void onItemClick(int i) {
        SocialPostActivity socialPostActivity = this.postActivity;
        String str = socialPostActivity.postPaths.get(i);
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(socialPostActivity.context).asBitmap().load(str);
        request.into(new FramePreviewTarget( socialPostActivity, str));
    }
}
