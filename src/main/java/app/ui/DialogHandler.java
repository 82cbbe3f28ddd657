/*
 * Pairs a SavedImagesAdapter with a Dialog as an ImageSliderAdapter2.ImageSliderListener; only the
 * constructor is written here.
 */
package app.ui;

import android.app.Dialog;

public class DialogHandler implements ImageSliderAdapter2.ImageSliderListener {
    public final SavedImagesAdapter owner;
    public final Dialog dialog;

    public DialogHandler(SavedImagesAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
