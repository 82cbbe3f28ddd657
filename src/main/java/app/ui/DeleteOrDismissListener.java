/*
 * Click handler that in mode 0 deletes the saved images checked in a SavedImagesAdapter and in any
 * other mode dismisses a bottom sheet. Checked items are first copied to a separate list, so
 * removing them from the adapter's list does not disturb the scan. Each file removed from disk is
 * also passed to the adapter's media scan and its row removal is announced; when no items remain,
 * the activity switches to its empty state. Selection mode then ends and the delete bar is hidden,
 * even if some deletions failed.
 */
package app.ui;

import android.view.View;

import com.bratero.politicalframes.Activities.SavedImageActivity;

import models.SavedImage;

import java.io.File;
import java.util.ArrayList;

public final class DeleteOrDismissListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public DeleteOrDismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 deletes the checked saved images, any other mode closes the bottom sheet
        switch (mode) {
            default:
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                bottomSheetDialog.dismiss();
                return;
            case 0:
                SavedImagesAdapter owner = (SavedImagesAdapter) target;
                ArrayList<SavedImage> arrayList = new ArrayList<>();
                for (int intValue = 0; intValue < owner.items.size(); intValue++) {
                    if (owner.items.get(intValue).checked) {
                        arrayList.add(owner.items.get(intValue));
                    }
                }
                for (int intValue2 = 0; intValue2 < arrayList.size(); intValue2++) {
                    String str = arrayList.get(intValue2).path;
                    File file = new File(str);
                    // Only existing files whose path matches exactly are removed from disk, and
                    // only those deleted leave the list.
                    if (file.exists() && file.getPath().equals(str)) {
                        // When a delete fails, the item stays in the list with its checked flag
                        // still set, but selection mode still ends below.
                        if (!file.delete()) continue;
                        owner.scanMediaFile(str);
                        SavedImage imageToRemove = arrayList.get(intValue2);
                        // The index is read before removal so that notifyItemRemoved gets the
                        // row's old position; the rows from there on are then redrawn at their new
                        // positions.
                        int index = owner.items.indexOf(imageToRemove);
                        owner.items.remove(imageToRemove);
                        owner.notifyItemRemoved(index);
                        owner.notifyItemRangeChanged(index, owner.items.size());
                        if (owner.items.size() == 0) {
                            new SavedImageActivity().showEmptyState(owner.activity);
                        }
                    }
                }
                owner.selecting = false;
                // This redraws every row, including the checkboxes of the items that were kept.
                owner.notifyDataSetChanged();
                owner.layout.setVisibility(View.GONE);
                return;
        }
    }
}
