/*
 * Shows saved images with an optional multi-select mode. selecting decides whether each row's
 * checkbox appears, each SavedImage carries its own checked flag, and selectedCount drives the
 * Select All label. Every bind rewires the shared select-all, delete and share buttons with
 * listeners built from the same arguments. showToast shows a toast that is cut off after 1.5
 * seconds, and scanMediaFile asks the system media scanner to index a path.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.ViewClickDispatcher;
import models.SavedImage;

public class SavedImagesAdapter extends RecyclerView.Adapter {
    /**
     * When true, every bound row shows its checkbox; rows pick up a change only when rebound.
     */
    public boolean selecting;
    /**
     * When zero, the next bind resets the select-all label to "Select All".
     */
    public int selectedCount;
    public final Activity activity;
    public final List<SavedImage> items;
    public RelativeLayout layout;
    public Button deleteButton;
    public Button shareButton;
    public CheckBox selectAllButton;

    public class SavedViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CheckBox checkBox;

        public SavedViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.iv_row_saved_quotes);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_row_saved);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        SavedViewHolder holder = (SavedViewHolder) holder0;
        SavedImage item = this.items.get(position);
        // A null entry binds nothing, leaving the row's previous views and listeners.
        if (item != null) {

            if (this.selecting) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // Set on each bind because the item's checked flag can change while the row stays on
            // screen.
            holder.checkBox.setChecked(item.checked);

            this.selectAllButton.setOnClickListener(new DispatchClickListener(this, 1));

            if (selectedCount == 0) {
                this.selectAllButton.setText("Select All");
            }
            holder.checkBox.setOnClickListener(new SelectionCheckListener(this, holder, item));

            Glide.with(this.activity).load(item.path).into(holder.image);

            // The position is fixed at bind time, so later insertions or removals need a rebind
            // for taps to match.
            holder.image.setOnClickListener(new ShowSliderDialogListener(this, position));
            holder.image.setOnLongClickListener(new ItemLongClickListener(this, position));

            this.deleteButton.setOnClickListener(new ViewClickDispatcher(this, 1));

            this.shareButton.setOnClickListener(new DeleteOrDismissListener(this, 0));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.rv_row_saved_images, parent, false);
        return new SavedViewHolder(view);
    }

    public SavedImagesAdapter(Activity activity, List<SavedImage> items, RelativeLayout layout, Button deleteButton, Button shareButton, CheckBox selectAllButton) {
        selecting = false;
        selectedCount = 0;
        this.items = items;
        this.activity = activity;
        this.layout = layout;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.selectAllButton = selectAllButton;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not reused across positions.
        return position;
    }

    @SuppressLint("ObsoleteSdkInt")
    public void scanMediaFile(String filePath) {
        Log.e("-->", " >= 14");
        // A null MIME type list lets the scanner infer the type from the file extension; the
        // callback only logs the scanned path.
        MediaScannerConnection.scanFile(this.activity, new String[]{filePath}, null,
                (uri, path) -> Log.e("ExternalStorage", "Scanned " + path + ":"));
    }

    public void showToast(String msg) {

        Toast mToast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        // Handler() binds to the calling thread's looper, so showToast must run on a thread with
        // one, such as the main thread; the cancel fires after 1500 ms, sooner than LENGTH_SHORT
        // ends.
        new Handler().postDelayed(new ToastCancelRunnable(mToast), 1500);
        if (mToast != null) mToast.show();
    }
}
