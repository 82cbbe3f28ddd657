/*
 * Click handler with two roles chosen by kind. Kind 0 saves the edited image from an
 * EditFrameActivity and dismisses the save dialog; any other value loads a font from assets and
 * applies it to a FontListAdapter's editor view. For saving, devices below API 29 go through a
 * Dexter storage permission check whose listener saves later, while newer ones save at once.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import app.ui.FontListAdapter;
import com.bratero.politicalframes.Activities.EditFrameActivity;
import com.karumi.dexter.Dexter;
import models.FontItem;

public final class SaveOrFontClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    /**
     * Second argument whose type follows kind: the save Dialog for 0, the chosen FontItem
     * otherwise.
     */
    public final Object extra;

    public SaveOrFontClickListener(Object target, Object extra, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                // EditFrameActivity save picture click
                EditFrameActivity activity = (EditFrameActivity) target;
                Dialog saveItemDialog = (Dialog) extra;

                try
                {
                    Bitmap.CompressFormat format = activity.saveFormat;
                    int quality = activity.saveQuality;

                    // Below API 29 the write-storage permission is requested first, and
                    // SaveImagePermissionListener saves only after all permissions are granted.
                    if (Build.VERSION.SDK_INT < 29)
                    {
                        Dexter.withContext(activity.activity)
                                .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                                .withListener(new SaveImagePermissionListener(
                                        activity, format, quality))
                                .check();
                    }
                    else
                    {
                        activity.saveEditedImage(format, quality);
                    }

                    // Dismissed right after the check is started, without waiting for the
                    // permission result; if an exception occurs earlier the dialog stays open.
                    saveItemDialog.dismiss();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                return;
            }
            default:
            {
                // FontListAdapter font click
                FontListAdapter adapter = (FontListAdapter) target;
                FontItem item = (FontItem) extra;

                try
                {
                    // The asset path is "fonts/" plus the file name, so a file name of "a.ttf"
                    // loads fonts/a.ttf; a missing or bad file is caught below and the view keeps
                    // its current typeface.
                    Typeface typeface = Typeface.createFromAsset(
                            adapter.context.getAssets(),
                            "fonts/" + item.fileName
                    );

                    adapter.editorView.setTypeface(typeface);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
