/*
 * Deletes a saved image file when its slider row's delete button is tapped, then updates the
 * saved-images list that a dialog handler owns. The listener captures the holder, the slider
 * listener, the item and its position when the row is bound. On click it casts the slider listener
 * to DialogHandler and works through that handler's owner adapter and dialog. After a successful
 * delete the path goes to the owner's scanMediaFile, a toast is shown, the dialog is dismissed and
 * the row is removed from the owner's items.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.bratero.politicalframes.Activities.SavedImageActivity;

import java.io.File;
import java.util.Objects;

import models.SavedImage;

public final class DeleteImageClickListener implements View.OnClickListener {
    public final ImageSliderAdapter2.SliderViewHolder holder;
    public final ImageSliderAdapter2.ImageSliderListener listener;
    public final SavedImage item;
    public final int position;

    public DeleteImageClickListener(ImageSliderAdapter2.SliderViewHolder sliderViewHolder, ImageSliderAdapter2.ImageSliderListener imageSliderListener, SavedImage savedImage, int i) {
        this.holder = sliderViewHolder;
        this.listener = imageSliderListener;
        this.item = savedImage;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageSliderAdapter2.SliderViewHolder holder = this.holder;
        ImageSliderAdapter2.ImageSliderListener listener2 = this.listener;
        SavedImage savedImage = this.item;
        int position = this.position;
        Objects.requireNonNull(holder);
        // The cast throws ClassCastException if the listener given to ImageSliderAdapter2 is not a
        // DialogHandler.
        DialogHandler dialogHandler = (DialogHandler) listener2;
        Objects.requireNonNull(dialogHandler);
        System.out.println("gggggggghq6679--=" + (false) + "==" + position);
        File file = new File(savedImage.path);
        // If the file no longer exists, nothing happens: no toast, no dismiss and no list change.
        if (file.exists()) {
            if (file.delete()) {
                Log.e("-->", "file Deleted :" + savedImage.path);
                dialogHandler.owner.scanMediaFile(savedImage.path);
                dialogHandler.owner.showToast("Deleted");
                dialogHandler.dialog.dismiss();
                SavedImagesAdapter adapter = dialogHandler.owner;
                // Removes by index, then reports the removal and the range from position to the
                // new size, so the rows after it rebind and get listeners with their shifted
                // positions.
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.items.size());
                // When the last item is removed, the empty state is shown on the owner's activity.
                if (adapter.items.size() == 0) {
                    new SavedImageActivity().showEmptyState(adapter.activity);
                }
            } else {
                Log.e("-->", "file not Deleted :" + savedImage.path);
                dialogHandler.owner.showToast("Error");
            }
        }
    }
}
