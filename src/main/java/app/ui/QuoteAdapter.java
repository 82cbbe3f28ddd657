/*
 * Shows quotes and native ads in one list. Rows are read from items, a mixed list of Quote and
 * NativeAd objects, and insertAds rebuilds that list with a random ad placed before every fifth
 * entry. The view type, 0 for an ad and 1 for anything else, picks the row layout. Quote rows show
 * the quote's text, like state and background image, and wire per-button listeners that receive
 * this adapter so they can reach its shared state. Helper methods request permissions, refresh the
 * media store for a file path and show brief toasts.
 */
package app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemActionListener;

import com.bumptech.glide.Glide;
import com.bratero.politicalframes.Activities.QuotesActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.za.bannermaker.flexmaker.postermaker.R;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import models.Quote;
import prefs.PreferenceStore;

public class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemActionListener {

    /**
     * Also works as the list of backgrounds: setQuoteImage appends to it, and QuotePopupListener
     * cycles through it and shows it in its dialog.
     */
    public final List<Quote> quotes;
    public final List<String> likedIds;
    public final String filter;
    public final Context context;
    /**
     * Texts of quotes already liked. A quote row shows the filled heart when its text is in this
     * list.
     */
    public final List<String> likedQuotes;

    public final Activity activity;

    public int adSlot = 0;
    /**
     * Set on every ad bind from the ad's media aspect ratio. In this class it is only read by the
     * log line when a view is created.
     */
    public int adType = 0;
    /**
     * Must be assigned before any quote row binds, because every quote bind shows or hides it.
     */
    public FloatingActionButton fab;
    /**
     * Every position lookup in this adapter goes through this list, and insertAds replaces its
     * contents in place.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * Only the Dexter listener in requestStoragePermissions sets this, and it only ever sets it to
     * true.
     */
    public boolean permissionGranted = false;

    public QuoteAdapter(Context context, Activity activity, List<Quote> quotes, List<String> likedIds, String filter, List<String> alreadyLiked){
        this.context = context;
        this.activity = activity;
        this.quotes = quotes;
        this.likedIds = likedIds;
        this.filter = filter;
        this.likedQuotes = alreadyLiked;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Any entry that is not a NativeAd gets type 1 and is later cast to Quote when bound.
        if (!(items.get(position) instanceof NativeAd)) {
            return 1;
        }

        return 0;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        System.out.println("vvvvvvvvvvvvvvvvvvvvvvvt00="+viewType);
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.ad_template_layout, parent, false);
            System.out.println("vvvvvvvvvvvvvvvvvvvvvvvtypeAds0-="+adType);

            return new TemplateViewHolder(v);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_quote_item, parent, false);
            return new VideoRowHolder(view);
        }
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items.get(position) instanceof NativeAd) {
            NativeAd myNativeAd = (NativeAd) items.get(position);

            if (myNativeAd.getMediaContent() != null) {
                MediaContent nativeAdData = myNativeAd.getMediaContent();

                // For a 9:16 creative the ratio is 0.5625, so adType becomes 1. For a 16:9
                // creative the ratio is about 1.78, so adType becomes 0.
                float aspectRatio = nativeAdData.getAspectRatio();

                // An aspect ratio under 0.9 sets adType to 1; a missing ad payload sets 0.
                if (aspectRatio < 0.9) {
                    adType = 1;
                } else {
                    adType = 0;
                }
            } else {
                adType =  0;
            }


            TemplateViewHolder bannerHolder = (TemplateViewHolder) holder;

            // When the holder has no ad view, the ad is not attached and the row stays empty.
            if (bannerHolder.adView != null) {
                bannerHolder.adView.setNativeAd(myNativeAd);
            }

        } else {

            // Whichever quote row binds last decides the button's visibility. Binding position 9
            // or higher shows it, and binding positions 0 to 8 hides it, so scrolling back to the
            // top hides it again.
            if (position > 8) {
                fab.show();
            } else {
                fab.hide();
            }

            VideoRowHolder quoteViewHolder = (VideoRowHolder) holder;
            Quote quote = (Quote) this.items.get(position);

            if (quote == null) {
                return;
            }

            quoteViewHolder.titleView.setText(quote.text);


            // The "Liked" filter always shows a filled heart. Otherwise membership in likedQuotes
            // decides, and if likedQuotes is null the icon is left as it was.
            if (this.filter != null && this.filter.equals("Liked")) {
                quoteViewHolder.likeButton.setImageResource(R.drawable.heart_filled_red);
            } else if (likedQuotes != null) {

                if (likedQuotes.contains(quote.text)) {
                    quoteViewHolder.likeButton.setImageResource(R.drawable.heart_filled_red);
                } else {
                    quoteViewHolder.likeButton.setImageResource(R.drawable.heart_border);
                }
            }

            // A quote with hasImage loads its imagePath. Any other quote shows the primary color
            // instead.
            if (quote.hasImage) {

                Glide.with(context)
                        .load(quote.imagePath)
                        .into(quoteViewHolder.thumbnail);
            } else {
                quoteViewHolder.thumbnail.setImageResource(R.color.primaryColor);
            }


            // Any non-empty imagePath is loaded here even when hasImage is false, so it replaces
            // the color fill. A quote with hasImage set gets the same load twice.
            if (quote.imagePath != null && !quote.imagePath.isEmpty()) {

                Glide.with(context)
                        .load(quote.imagePath)
                        .into(quoteViewHolder.thumbnail);
            }

            // The "liked" preferences are opened on each bind, and their editor is handed to the
            // like listener to persist changes.
            SharedPreferences prefs = this.activity.getSharedPreferences("liked", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // Listeners capture the position as it was when the row was bound.
            quoteViewHolder.likeButton.setOnClickListener(new QuoteLikeListener(this, quote, editor, quoteViewHolder, position));
            quoteViewHolder.saveButton.setOnClickListener(new QuoteShareListener(this, quoteViewHolder, 0));
            quoteViewHolder.copyButton.setOnClickListener(new QuoteSaveListener(this, quote, 0));
            quoteViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, quoteViewHolder, 0));
            // The next button and the list button share one listener type. onButtonClick moves to
            // the following background in likedIds, and onClick opens the dialog that lists all of
            // them.
            quoteViewHolder.nextButton.setOnButtonClickListener(new QuotePopupListener(this, quoteViewHolder, quote));
            quoteViewHolder.listButton.setOnClickListener(new QuotePopupListener(this, quoteViewHolder, quote));

            // A "position" store is created per bind and passed, together with the row's position,
            // to the load button's listener.
            PreferenceStore preferenceStore = new PreferenceStore(context, "position");

            quoteViewHolder.loadButton.setOnClickListener(new QuotePositionListener(this, preferenceStore, position));
            // The edit button gets a shared listener instance.
            quoteViewHolder.editButton.setOnClickListener(QuoteNoopListener.NO_OP);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Adds url to likedIds, so it joins the background cycle, marks the quote at position as
     * having that image and rebinds only that row. The position counts inserted ads, so it must
     * point at a Quote or the cast throws ClassCastException.
     */
    public void setQuoteImage(String url, int position) {
        this.likedIds.add(url);
        ((Quote) this.items.get(position)).imagePath = url;

        ((Quote) this.items.get(position)).hasImage = true;
        notifyItemChanged(position);
        System.out.println("yyyyyyyyyyyyyyyyyy1--="+position);
    }

    /**
     * Does nothing when items is empty or no ads are loaded. With 12 quotes, ads go before indices
     * 5 and 10, giving Q0 to Q4, ad, Q5 to Q9, ad, Q10, Q11: 14 rows. Each ad is picked at random,
     * so the same ad can appear more than once. Calling this again treats the earlier ads as
     * ordinary entries and inserts more.
     */
    public void insertAds(){

        if (items.size() == 0) {
            return;
        }

        if (nativeAds.size() != 0) {
            int lastAdPosition = 0;
            ArrayList<Object> mRecyclerViewItems = new ArrayList<>();

            // Insert a random native ad before every fifth item
            for (int i = 0; i < items.size(); i++) {
                // lastAdPosition counts original indices, so the gap between ads is always five
                // original entries no matter how many ads came before.
                if ((lastAdPosition + 5) == i) {
                    Random random = new Random();
                    int randomAdPosition = random.nextInt(nativeAds.size());
                    lastAdPosition = lastAdPosition + 5;
                    mRecyclerViewItems.add(nativeAds.get(randomAdPosition));

                }
                mRecyclerViewItems.add(items.get(i));
            }

            // The contents are swapped in place because items is final and is the list every other
            // method reads.
            items.clear();
            items.addAll(mRecyclerViewItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Asks for camera and external storage permissions through Dexter. The value returned is the
     * flag as it stands when check() returns. The listener only sets it to true when all
     * permissions are granted, and hands any permanent denial to QuotesActivity's handler with
     * this adapter's activity.
     */
    public boolean requestStoragePermissions() {

        Dexter.withContext(activity)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            permissionGranted = true;
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            // check for permanent denial of any permission
                            QuotesActivity quotesActivity = new QuotesActivity();
                            quotesActivity.handlePermanentDenial(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions, PermissionToken token) {
                        // When a rationale would be shown, the request simply continues without
                        // showing any explanation.
                        token.continuePermissionRequest();
                    }
                })
                .check();
        return permissionGranted;
    }


    /**
     * If the file exists, a media-scanner broadcast asks the system to index it. If it does not
     * exist, the MediaStore image row whose DATA column matches the path is deleted. Failures from
     * that delete are printed and not rethrown.
     */
    public void refreshMediaStore(String path) {
        if (new File(path).exists()) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(path)));
            activity.sendBroadcast(intent);
        } else {
            final ContentResolver resolver = activity.getContentResolver();
            try {
                String where = MediaStore.Images.Media.DATA + "=?";
                resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, new String[]{new File(path).getPath()});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);

        // The Handler is tied to the calling thread's looper, so this must be called on a thread
        // that has one, normally the main thread. The toast is cancelled after 1.5 seconds, which
        // is shorter than its own short duration.
        Handler handler = new Handler();
        handler.postDelayed(toast::cancel, 1500);

        if (toast != null) {
            toast.show();
        }
    }
}
