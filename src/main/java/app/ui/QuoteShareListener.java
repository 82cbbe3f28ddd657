/*
 * For action 0, the row is captured from its drawing cache, with the watermark shown during
 * capture unless ad-free is on. It is written as a JPEG at quality 75 under Pictures, in a folder
 * named by app_folder_name. On API 29 and above it goes through MediaStore; below that, it is
 * written as a direct file after a permission request. The saved path then goes to the adapter's
 * refreshMediaStore and a toast reports success; failures are only printed.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import models.OptionItem;

/**
 * Shared click handler for two adapters, chosen by action. Action 0 needs a QuoteAdapter owner and
 * a VideoRowHolder item and saves the row as a JPEG. Any other action needs an
 * EditorOptionsAdapter owner and an OptionItem item. A mismatched pair throws ClassCastException.
 */
public final class QuoteShareListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object so one class serves both adapters; onClick casts according to action.
     */
    public final Object owner;
    public final Object item;

    public QuoteShareListener(RecyclerView.Adapter owner, Object item, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                QuoteAdapter owner = (QuoteAdapter) this.owner;
                VideoRowHolder holder = (VideoRowHolder) item;
                // Throws NullPointerException before the watermark is touched if no adapter was
                // given.
                Objects.requireNonNull(owner);
                // The watermark is only shown while the row is captured
                if (!AppControllerZ.adFree) {
                    holder.waterMarkLayout.setVisibility(View.VISIBLE);
                }
                holder.rowLayout.setDrawingCacheEnabled(true);
                // The cache must be built before getDrawingCache returns the row's pixels;
                // createBitmap then takes the image from it.
                holder.rowLayout.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(holder.rowLayout.getDrawingCache());

                String title = owner.activity.getResources().getString(R.string.app_folder_name);

                // API 29 is Q, so the inner check below always passes once this one has.
                if (Build.VERSION.SDK_INT >= 29) {
                    Activity activity = owner.activity;
                    // The pattern ddMMyyyy_HHmmss gives day, month, year, 24-hour time and
                    // seconds, so two saves within one second get the same name; this branch adds
                    // an "lq" prefix.
                    String fileName = "lq" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date())+".JPG";
                    String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            ContentResolver cr = activity.getContentResolver();
                            ContentValues cv = new ContentValues();
                            String picturesDirName = Environment.DIRECTORY_PICTURES;
                            cv.put("_display_name", fileName);
                            cv.put("mime_type", "image/jpeg");
                            // Stored under Pictures/<app folder>, matching the path later given to
                            // refreshMediaStore.
                            cv.put("relative_path", picturesDirName + File.separator + title);
                            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                            // With a null uri nothing is written and no toast shows, yet
                            // refreshMediaStore is still called.
                            if (uri != null) {
                                OutputStream stream = cr.openOutputStream(uri);
                                bitmap.compress(Bitmap.CompressFormat.JPEG,75,stream);
                                owner.showToast("Saved in Gallery...");
                                stream.close();
                            }

                            owner.refreshMediaStore(picturesDir + File.separator + title + "/" + fileName);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    // Saving goes ahead only when requestStoragePermissions returns true;
                    // otherwise nothing is written, and the watermark is still hidden afterwards.
                    boolean granted = owner.requestStoragePermissions();
                    if (granted){
                        FileOutputStream stream;
                        String fileName = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date())+".JPG";
                        String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();

                        File dir = new File(picturesDir, "/" + title);
                        if (!dir.exists()) {
                            File folder = new File(dir.toString());
                            folder.mkdirs();
                        }
                        File image = new File(new File(dir.toString()), fileName);
                        // An earlier file with the same name, such as one saved in the same
                        // second, is deleted and replaced.
                        if (image.exists()) {
                            image.delete();
                        }
                        try {
                            stream = new FileOutputStream(image);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75,stream);
                            stream.flush();
                            stream.close();
                            owner.refreshMediaStore(dir.toString()+"/"+fileName);
                            owner.showToast("Saved in Gallery...");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!AppControllerZ.adFree) {
                    // INVISIBLE hides the watermark but keeps its space, so the row layout does
                    // not shift after capture.
                    holder.waterMarkLayout.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                EditorOptionsAdapter context = (EditorOptionsAdapter) this.owner;
                OptionItem option = (OptionItem) item;
                // Other actions only forward the OptionItem to the editor adapter's listener.
                context.listener.onOptionSelected(option);
                break;
        }
    }
}
