/*
 * Screen that loads the picked image with Glide into a CropImageView and offers the ratio list
 * through CropAdapter. The adapter gets the crop view and a CropLayoutPair over the list's layout
 * manager, and distanceToCenter measures how far a row is from the list centre. The Done, rotate
 * and close buttons share one CropActionClickListener, and the progress dialog is found again by
 * its "ProgressDialog" tag.
 */
package com.bratero.politicalframes.CropPlugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.ArrayList;
import java.util.List;

import app.crop.CropBitmapCallback;
import app.crop.CropLayoutPair;
import app.ui.CropAdapter;
import app.ui.listeners.CropActionClickListener;
import callbacks.SaveCallback;
import models.CropItem;
import prefs.PreferenceStore;

/**
 * Crops the image of the "imgPath" extra to a chosen ratio, after turning it left or right. Done
 * writes the crop under the external cache's "crop" folder; with "isFromSB" the crop opens the
 * free-style editor, otherwise it returns as the result's data uri (SaveResultTask).
 */
public class CropImageActivity extends AppCompatActivity {

    public CropImageView cropImageView;
    public PreferenceStore preferences;
    public Context context;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    /**
     * Created at field initialisation, before onCreate, so it refers to this activity from the
     * start.
     */
    public SaveCallback saveCallback = new SaveListener(this);
    public boolean openFreeStyle;
    public ViewGroup container;

    /** Ends the save: the progress dialog goes, and a failure is told. */
    public static class SaveListener implements SaveCallback {
        public final CropImageActivity activity;

        public SaveListener(CropImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(Throwable th) {
            // The dialog is dismissed first, so the toast does not appear under a still-running
            // progress dialog.
            activity.onSaveComplete();
            activity.showMessage("Failed! Please Try again.");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        context = this;
        preferences = new PreferenceStore(this, "crop");
        // Defaults to false when the extra is absent.
        openFreeStyle = getIntent().getBooleanExtra("isFromSB", false);
        cropImageView = findViewById(R.id.cropImageView);
        container = findViewById(R.id.container);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The cast requires the layout to give the list a LinearLayoutManager; any other manager
        // type throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.setAdapter(new CropAdapter(this, cropItems(), cropImageView, new CropLayoutPair(this, layoutManager)));

        CropActionClickListener listener = new CropActionClickListener(this, 1);
        findViewById(R.id.buttonDone).setOnClickListener(listener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(listener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(listener);
        findViewById(R.id.closeBtn).setOnClickListener(listener);

        // The bitmap arrives asynchronously through CropBitmapCallback. Until then the crop view
        // has no drawable, draws only its background and refuses touches.
        Glide.with(this).asBitmap().load(getIntent().getStringExtra("imgPath")).into(new CropBitmapCallback(this));
    }

    /** The ratio rows; each mode is the CropMode that CropRatioClickListener sets for it. */
    private static List<CropItem> cropItems() {
        // The last argument of each row equals the ordinal of the CropMode at the same position,
        // from 0 (FREE) to 20 (CIRCLE_SQUARE). For example, "Insta Story" is 4 (INSTA_9_16) and
        // "FB Post" is 8 (FB_1_91). Adding or moving a row or a constant must keep the two
        // sequences in step.
        List<CropItem> items = new ArrayList<>();
        items.add(new CropItem("Free", "ic_free.png", 0, 0, 0));
        items.add(new CropItem("Fit Image", "ic_fit.png", 0, 0, 1));
        items.add(new CropItem("Insta 1:1", "ic_insta_1_1.png", 0, 0, 2));
        items.add(new CropItem("Insta 4:5", "ic_insta_4_5.png", 0, 0, 3));
        items.add(new CropItem("Insta Story", "ic_insta_story.png", 0, 0, 4));
        items.add(new CropItem("5:4", "ic_5_4.png", 0, 0, 5));
        items.add(new CropItem("3:4", "ic_3_4.png", 0, 0, 6));
        items.add(new CropItem("4:3", "ic_4_3.png", 0, 0, 7));
        items.add(new CropItem("FB Post", "ic_fb_post.png", 0, 0, 8));
        items.add(new CropItem("FB Cover", "ic_fb_cover.png", 0, 0, 9));
        items.add(new CropItem("Pinterest", "ic_pinterest.png", 0, 0, 10));
        items.add(new CropItem("3:2", "ic_3_2.png", 0, 0, 11));
        items.add(new CropItem("9:16", "ic_9_16.png", 0, 0, 12));
        items.add(new CropItem("16:9", "ic_16_9.png", 0, 0, 13));
        items.add(new CropItem("1:2", "ic_1_2.png", 0, 0, 14));
        items.add(new CropItem("YouTube", "ic_youtube.png", 0, 0, 15));
        items.add(new CropItem("Twitter Header", "ic_twitter_header.png", 0, 0, 16));
        items.add(new CropItem("Twitter Post", "ic_twitter_post.png", 0, 0, 17));
        items.add(new CropItem("Square", "ic_square.png", 0, 0, 18));
        items.add(new CropItem("Circle", "ic_circle.png", 0, 0, 19));
        items.add(new CropItem("Circle Square", "ic_circle_square.png", 0, 0, 20));
        return items;
    }

    /** Dismisses the progress dialog that Done shows. */
    public void onSaveComplete() {
        // This is null when no dialog with that tag is shown. dismissAllowingStateLoss avoids the
        // exception a plain dismiss throws after the activity's state has been saved.
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public void showMessage(String message) {
        // Uses the context set in onCreate, so it must not be called before onCreate.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** How far the view's centre is from the centre of the list, along the helper's axis. */
    public int distanceToCenter(RecyclerView.LayoutManager layoutManager, View view, OrientationHelper helper) {
        // Example with clip-to-padding on: start after padding 16 and total space 300 give a
        // centre of 166. A row starting at 100 and 60 wide has its centre at 130, so the result is
        // -36; a negative value means the row lies before the centre. Without clip-to-padding the
        // centre is half of getEnd().
        int childCenter = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2;
        int containerCenter = layoutManager.getClipToPadding()
                ? helper.getStartAfterPadding() + helper.getTotalSpace() / 2 : helper.getEnd() / 2;
        return childCenter - containerCenter;
    }
}
