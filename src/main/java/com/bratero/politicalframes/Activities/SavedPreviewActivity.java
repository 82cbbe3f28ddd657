/*
 * Shows a saved image named by the imagePath extra, with share targets, a full-screen viewer, a
 * rating link and navigation buttons. onCreate loads the image with Glide and gives
 * ShareOptionsAdapter the three parallel share arrays plus a content Uri for the file. It then
 * registers this activity as the click listener for four views, and onClick dispatches on the
 * tapped view's id. imagePath is set once in onCreate and read again when the full-screen dialog
 * loads its bitmap.
 */
package com.bratero.politicalframes.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bratero.politicalframes.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.za.bannermaker.flexmaker.postermaker.R;

import ads.display.AdHelper;

import app.ui.listeners.SavedPreviewDismissListener;

import app.ui.ShareOptionsAdapter;

import java.io.File;

public class SavedPreviewActivity extends MainActivity implements View.OnClickListener {
    public Activity activity = this;

    public Context context = SavedPreviewActivity.this;
    public static final int defaultPosition = 0;
    public ImageView previewImage;
    public String imagePath;

    /**
     * shareLabels, shareIcons and shareColors are parallel arrays, so index i in each describes
     * one target. All three must keep seven entries in the same order; for example, index 2 pairs
     * "Whatsapp" with whatsapp_icon and whatsapp_color. Entry 1 of shareColors is a drawable
     * resource id, while the others are color ids.
     */
    public final String[] shareLabels = new String[]{"Other", "Instagram", "Whatsapp", "Facebook", "Messenger", "Twitter", "Mail"};
    public final int[] shareIcons = new int[]{R.drawable.share_icon, R.drawable.instagram_icon, R.drawable.whatsapp_icon, R.drawable.fb_icon, R.drawable.messenger_icon, R.drawable.twitter_icon, R.drawable.gmail_icon};
    public final int[] shareColors = new int[]{R.color.Dark_Slate_Grey, R.drawable.instagram_bg, R.color.whatsapp_color, R.color.facebook_color, R.color.messenger_color, R.color.twitter_color, R.color.gmail_color};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saved_preview);

        // Fills the ad_template_sm view with a small native ad through the inherited
        // loadNativeTemplateSmall.
        loadNativeTemplateSmall(new AdHelper(context), findViewById(R.id.ad_template_sm));

        String catName = getIntent().getStringExtra("catName");
        // The extra may be absent, so the Glide load and the path label below run only when a path
        // was passed.
        imagePath = getIntent().getStringExtra("imagePath");
        RecyclerView shareOptionList = findViewById(R.id.rv_shareOptions);
        previewImage = findViewById(R.id.imageView);
        MaterialCardView rateBtn = findViewById(R.id.cv_ratingBtn);
        TextView imgPathTV = findViewById(R.id.tv_image_path);
        RelativeLayout previewR = findViewById(R.id.rl_show_iv);

        if (imagePath != null) {
            System.out.println("iiiiiiiiiiiiiiiiiiiirt1-=" + imagePath);
            Glide.with(context).load(imagePath).into(previewImage);
            imgPathTV.setText(imagePath);
        }

        MaterialButton edit_btn = findViewById(R.id.btn_edit);
        MaterialButton finish_btn = findViewById(R.id.btn_finish);

        edit_btn.setOnClickListener(this);
        finish_btn.setOnClickListener(this);
        previewR.setOnClickListener(this);
        rateBtn.setOnClickListener(this);

        // The share adapter gets the file as a content Uri from the app's FileProvider.
        ShareOptionsAdapter adapter = new ShareOptionsAdapter(activity, shareLabels, shareIcons, shareColors, FileProvider.getUriForFile(context, getPackageName() + ".provider1", new File(imagePath)));
        // The adapter's items are the seven share targets built from the arrays above.
        shareOptionList.setAdapter(adapter);

        final RatingBar simpleRatingBar = findViewById(R.id.ratingbar); // initiate a rating bar

        // The bar shows five of five stars as a fixed prompt, and onClick never reads its value.
        simpleRatingBar.setRating(5F);
        simpleRatingBar.setMax(5);
        simpleRatingBar.setNumStars(5);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.cv_ratingBtn:
                // The rating card opens the app_url string resource with whatever app handles
                // ACTION_VIEW for that Uri; startActivity throws ActivityNotFoundException if none
                // can.
                String url = getResources().getString(R.string.app_url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;

            case R.id.btn_finish:
                // NEW_TASK together with CLEAR_TASK makes the dashboard the only activity in a
                // fresh task, so Back from the dashboard cannot return here.
                startActivity(new Intent(activity, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;

            case R.id.rl_show_iv:

                // Full-screen preview of the saved image
                final Dialog builder = new Dialog(v.getContext());

                builder.setContentView(R.layout.dialog_layout_img_preview);

                builder.setCanceledOnTouchOutside(true);
                // The dialog window is stretched to fill the screen on a black background, so the
                // zoom view gets the full display.
                builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                builder.getWindow().setBackgroundDrawableResource(android.R.color.black);


                ImageView closebtn = builder.findViewById(R.id.close_btn_sq_iv);
                final ImageView zoomImage = (ImageView) builder.findViewById(R.id.iv_zoomable);
                // The close button is given the dialog so that it can dismiss it.
                closebtn.setOnClickListener(new SavedPreviewDismissListener(builder));


                // The image is decoded as a Bitmap into a CustomTarget and set on zoomImage by
                // hand. The load is asynchronous, so the dialog is shown at once and the picture
                // appears when onResourceReady runs.
                RequestBuilder<Bitmap> glideRequest = Glide.with(context).asBitmap().load(imagePath);

                glideRequest.into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        zoomImage.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

                builder.show();


                break;
            case R.id.btn_edit:
                // Edit returns to the previous screen through the normal Back handling rather than
                // starting a new editor.
                onBackPressed();
                break;
        }


    }


}
