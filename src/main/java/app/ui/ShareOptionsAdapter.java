/*
 * Lists share targets built from three parallel arrays of titles, icons and background resources.
 * The arrays must be index-aligned, and icons and backgrounds must be at least as long as titles,
 * because titles.length is the row count. Each row's tap goes to ShareOptionClickListener, which
 * calls back into isPackageInstalled, showToast and shareToApp here. Every share sends the one Uri
 * given to the constructor, so each adapter instance shares a single image.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Ads.AppControllerZ;
import com.za.bannermaker.flexmaker.postermaker.R;

public class ShareOptionsAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final String[] titles;
    public final int[] icons;
    public final int[] backgrounds;
    /**
     * Content Uri of the image that every share from this adapter attaches as EXTRA_STREAM.
     */
    public final Uri uri;

    public ShareOptionsAdapter(Activity activity, String[] strArr, int[] iArr, int[] iArr2, Uri uri) {
        this.activity = activity;
        this.titles = strArr;
        this.icons = iArr;
        this.backgrounds = iArr2;
        this.uri = uri;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Extend holder design from your custom xml file
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_share_options, parent, false);
        return new ShareOptionViewHolder(itemView);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareOptionViewHolder optionsViewHolder = (ShareOptionViewHolder) holder;
        // Bind your data to view components from holder
        String title = titles[position];
        int icon = icons[position];
        int backgroundID = backgrounds[position];
        optionsViewHolder.title.setText(title);
        optionsViewHolder.icon.setImageResource(icon);
        optionsViewHolder.background.setBackgroundResource(backgroundID);

        // A new listener is made on each bind; it reads the holder's position on click, not this
        // position.
        optionsViewHolder.itemView.setOnClickListener(new ShareOptionClickListener(this, optionsViewHolder));


    }

    /**
     * One view type per position means holders are never rebound at another index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ShareOptionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View background;
        public ImageView icon;


        public ShareOptionViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            background = view.findViewById(R.id.bg_view);
            icon = view.findViewById(R.id.iv_icon);
        }

    }

    @Override
    public int getItemCount() {
        return titles.length;
    }


    /**
     * Returns false only when getPackageInfo throws NameNotFoundException, and the returned info
     * is discarded. On Android 11 and later, a package this app is not allowed to see also throws,
     * so it reads as not installed.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            return false;
        }
    }

    /**
     * A null packageName leaves the intent open, so the chooser lists every app that accepts
     * image/png. A package name narrows the chooser to that app.
     */
    public final void shareToApp(String packageName) {
        String urlAppShare = activity.getResources().getString(R.string.app_url);
        Intent shareWithOpt = new Intent(Intent.ACTION_SEND);
        if (packageName != null)
            shareWithOpt.setPackage(packageName);

        // The app link goes in as text only while AppControllerZ.adFree is false; the image is
        // attached either way.
        if (!AppControllerZ.adFree)
            shareWithOpt.putExtra(Intent.EXTRA_TEXT, urlAppShare);
        shareWithOpt.setType("image/png");
        shareWithOpt.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(shareWithOpt, "Share to"));
    }

    /**
     * Must be called on a thread with a Looper, such as the main thread, or new Handler() throws.
     * The cancel is posted 1500 ms ahead, which hides the toast before LENGTH_SHORT would end.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        new Handler().postDelayed(new ToastCancelRunnable2(toast), 1500);
        if (toast != null)
            toast.show();

    }

}
