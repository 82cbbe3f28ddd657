/*
 * Shares one saved image file through the system chooser when a slider row's share button is
 * tapped. The file path is turned into a content Uri under the authority made of the package name
 * plus ".provider1". That authority must match a provider the app declares, or getUriForFile
 * throws IllegalArgumentException. The app link text is added only while AppControllerZ.adFree is
 * false.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.za.bannermaker.flexmaker.postermaker.R;

import models.SavedImage;

import java.io.File;

public class ShareClickListener2 implements View.OnClickListener {
    public final ImageSliderAdapter2 adapter;
    public final SavedImage item;

    public ShareClickListener2(ImageSliderAdapter2 imageSliderAdapter, SavedImage savedImage) {
        this.adapter = imageSliderAdapter;
        this.item = savedImage;
    }

    @Override
    public void onClick(View view) {
        // A content Uri from the app's FileProvider, which receivers can open.
        Uri uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider1", new File(item.path));
        String urlAppShare = adapter.activity.getResources().getString(R.string.app_url);
        String titleShare = adapter.activity.getResources().getString(com.karumi.dexter.R.string.app_name);
        // No package is set, so the chooser lists every app that accepts the intent.
        Intent shareWithOpt = new Intent(Intent.ACTION_SEND);
        if (!AppControllerZ.adFree)
            shareWithOpt.putExtra(Intent.EXTRA_TEXT, urlAppShare);
        // The type is image/png whatever format the saved file has.
        shareWithOpt.setType("image/png");
        shareWithOpt.putExtra(Intent.EXTRA_STREAM, uri);
        adapter.activity.startActivity(Intent.createChooser(shareWithOpt, titleShare));
    }
}
