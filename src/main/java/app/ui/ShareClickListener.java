/*
 * Click handler that in mode 0 shares a picture of a quote row and in other modes reports the
 * tapped PartyCardAdapter row to its listener. Sharing draws the row layout through its drawing
 * cache into a bitmap, saves it to the device image store through MediaStore, and opens a chooser
 * for an image send intent that carries the image's URI. For users who are not ad-free, the
 * watermark is drawn into the picture, the app link is added as text, and the watermark is hidden
 * again afterwards.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.za.bannermaker.flexmaker.postermaker.R;

/**
 * Click handler whose casts depend on mode: QuoteAdapter and VideoRowHolder for 0,
 * PartyCardAdapter and its holder otherwise.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Object first;

    public final Object second;

    public final int mode;

    public ShareClickListener(RecyclerView.Adapter first, RecyclerView.ViewHolder second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 shares a snapshot of the quote card, any other mode reports the tapped position
        switch (mode) {
            default:
                PartyCardAdapter adapter = (PartyCardAdapter) first;
                PartyCardAdapter.FrameViewHolder holder = (PartyCardAdapter.FrameViewHolder) second;
                adapter.listener.onItemClick(holder.getAdapterPosition());
                return;
            case 0:
                QuoteAdapter adapter2 = (QuoteAdapter) first;
                VideoRowHolder holder2 = (VideoRowHolder) second;

                // the watermark is shown only while the snapshot is taken for non ad-free users
                if (!AppControllerZ.adFree) {
                    // The watermark must be visible before the drawing cache is built, or it would
                    // not appear in the picture.
                    holder2.waterMarkLayout.setVisibility(View.VISIBLE);
                }

                holder2.rowLayout.setDrawingCacheEnabled(true);
                holder2.rowLayout.buildDrawingCache();

                Bitmap bitmap = Bitmap.createBitmap(holder2.rowLayout.getDrawingCache());

                // On Android 10 and later the image is saved without asking for storage
                // permission; older versions ask first through requestStoragePermissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // insertImage returns the saved image's content URI as a string, which is
                    // parsed into the Uri sent with the intent.
                    String pathofBmp = MediaStore.Images.Media.insertImage(adapter2.activity.getContentResolver(), bitmap, "TrueLove", null);
                    Uri uri = Uri.parse(pathofBmp);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    String shareBody = adapter2.context.getResources().getString(R.string.app_url);
                    if (!AppControllerZ.adFree) {
                        share.putExtra(Intent.EXTRA_TEXT, shareBody);
                    }
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    adapter2.activity.startActivity(Intent.createChooser(share, "TrueLove"));

                    // The watermark was never shown to ad-free users, so they return without
                    // hiding it.
                    if (AppControllerZ.adFree) {
                        return;
                    }
                } else {
                    // Without permission nothing is shared and the watermark is hidden again.
                    if (!adapter2.requestStoragePermissions()) {
                        if (!AppControllerZ.adFree) holder2.waterMarkLayout.setVisibility(View.INVISIBLE);
                        return;
                    }

                    String pathofBmp = MediaStore.Images.Media.insertImage(adapter2.activity.getContentResolver(), bitmap, "TrueLove", null);
                    Uri uri = Uri.parse(pathofBmp);
                    String shareBody = adapter2.context.getResources().getString(R.string.app_url);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    if (!AppControllerZ.adFree) {
                        share.putExtra(Intent.EXTRA_TEXT, shareBody);
                    }
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    adapter2.activity.startActivity(Intent.createChooser(share, "TrueLove"));

                    if (AppControllerZ.adFree) {
                        return;
                    }
                }
                // Only users who are not ad-free reach this point, after the chooser has been
                // started.
                holder2.waterMarkLayout.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
