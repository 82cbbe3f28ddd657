/*
 * Opens a full-screen black dialog that pages horizontally through all of a SavedImagesAdapter's
 * saved images, starting at the tapped one. The pager's adapter receives the owner's list and a
 * DialogHandler tied to this dialog, and the close icon dismisses the dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import models.SavedImage;

public final class ShowSliderDialogListener implements View.OnClickListener {
    public final SavedImagesAdapter owner;

    public final int startIndex;

    public ShowSliderDialogListener(SavedImagesAdapter owner, int startIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
    }

    @Override
    public final void onClick(View view) {
        SavedImagesAdapter owner = this.owner;
        int startIndex = this.startIndex;
        Dialog builder = new Dialog(owner.activity);
        builder.setContentView(R.layout.dialog_layout_ssaved_images_slider);
        builder.setCanceledOnTouchOutside(true);
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
        builder.getWindow().setLayout(-1, -1);
        builder.getWindow().setBackgroundDrawableResource(android.R.color.black);


        ImageView icon_close = builder.findViewById(R.id.close_btn_sq_iv);
        ViewPager2 viewPager = builder.findViewById(R.id.viewpager_dialog_saved);

        Activity activity = owner.activity;
        List<SavedImage> models = owner.items;
        ImageSliderAdapter2 adapter = new ImageSliderAdapter2(activity, models, new DialogHandler(owner, builder));

        viewPager.setOrientation(RecyclerView.HORIZONTAL);
        viewPager.setAdapter(adapter);
        // One page on each side is kept built, so a neighbouring page is ready when the user
        // swipes to it.
        viewPager.setOffscreenPageLimit(1);
        viewPager.clearAnimation();

        // Jumping without a smooth scroll avoids animating through every earlier page to reach
        // startIndex.
        viewPager.setCurrentItem(startIndex, false);

        icon_close.setOnClickListener(new DismissClickListener(builder));

        builder.show();

    }
}
