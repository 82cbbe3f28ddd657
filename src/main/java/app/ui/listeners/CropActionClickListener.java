/*
 * Routes clicks for two kinds of target, chosen by actionType. With 0 the target is a dialog that
 * gets dismissed. With any other value it is the crop activity, and the clicked view's id picks
 * done, rotate left, rotate right or close. The target is held as Object and cast on each click,
 * so a target of the wrong kind fails with a ClassCastException at click time.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.crop.CropErrorCallback;
import app.crop.LoadImageTask;

import com.bratero.politicalframes.CropPlugin.CropImageActivity;
import com.bratero.politicalframes.CropPlugin.CropImageView;
import com.za.bannermaker.flexmaker.postermaker.R;

import prefs.ProgressDialogFragment;

import java.util.Objects;

public final class CropActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public CropActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (actionType == 0) {
            Dialog dialog = (Dialog) this.target;
            dialog.dismiss();
            return;
        } else {
            CropImageActivity activity = (CropImageActivity) this.target;
            Objects.requireNonNull(activity);
            switch (view.getId()) {
                // The progress dialog fragment is queued first, then the crop task is handed to
                // the view's executor, so the click returns without waiting for the crop; failures
                // are reported to CropErrorCallback. The tag lets the fragment manager find the
                // dialog later with findFragmentByTag.
                case R.id.buttonDone:
                    ProgressDialogFragment progressDialog = new ProgressDialogFragment();
                    progressDialog.setArguments(new Bundle());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(progressDialog, "ProgressDialog");
                    fragmentTransaction.commit();
                    CropImageView cropImageView = activity.cropImageView;
                    Objects.requireNonNull(cropImageView);
                    CropErrorCallback callback = new CropErrorCallback(activity);
                    cropImageView.outputWidth = 0;
                    cropImageView.outputHeight = 0;
                    cropImageView.executor.submit(new LoadImageTask(cropImageView, null, callback));
                    return;
                case R.id.buttonRotateLeft:
                    activity.cropImageView.rotateImage(4);
                    return;
                case R.id.buttonRotateRight:
                    activity.cropImageView.rotateImage(1);
                    return;
                case R.id.closeBtn:
                    activity.onBackPressed();
                    return;
                // Any other view id does nothing.
                default:
                    return;
            }
        }
    }

}
