/*
 * Drives QuotesActivity under Robolectric with native graphics. It opens the screen either plainly
 * or with the liked extra, then idles the main looper so the list is bound before anything is
 * checked. Each test reads the activity's exposed fields (quotes, backgrounds, quotesRecycler,
 * quotesAdapter, emptyText) and its row holders to check the list order, ad placement, liking,
 * copying, saving, sharing and background changes. The liked preferences are seeded and read
 * directly. Background changes are checked by polling a thumbnail's centre pixel until the
 * expected colour arrives.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bratero.politicalframes.Utils.ImagePickerActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import app.ui.QuoteAdapter;
import app.ui.VideoRowHolder;
import app.ui.listeners.NativeAdLoadListener;
import models.Quote;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesActivityTest {

    /**
     * This runs before every test. If the library has no such field, getDeclaredField throws
     * NoSuchFieldException and fails every test here.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps the roots of the first test's folders in a static cache.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so access is forced before its static value is read with a null
        // target.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
    // quotes_data.json holds fifteen quotes, shown last first; backgrounds bg1..bg3 are blue, red, green
    private static final String LAST_QUOTE = "Keep working when no one is watching; the results will speak for you.";
    /**
     * The file's first quote. Because the list is reversed, it sits at quotes index 14 and is
     * shown in the last row.
     */
    private static final String FIRST_QUOTE = "Never give up, whatever the odds against you.";
    /**
     * Full-alpha ARGB values. centreColour compares against them exactly, so only an unaltered
     * flat background matches.
     */
    private static final int BLUE = 0xFF1E88E5, RED = 0xFFE53935, GREEN = 0xFF43A047;

    /**
     * The application context is used so the preferences and clipboard read here are those the
     * activity writes to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the screen as the dashboard's quotes button does, or in liked mode as its menu does. */
    private QuotesActivity open(boolean liked) {
        // The extra's key and value are both "Liked". theLikedMenuItemOpensTheLikedMode expects
        // the activity to send the same pair.
        Intent intent = new Intent(context, QuotesActivity.class);
        if (liked) {
            intent.putExtra("Liked", "Liked");
        }
        // setup() takes the activity through create, start and resume. Idling afterwards runs
        // posted work such as the list's first layout, so rows exist for
        // findViewHolderForAdapterPosition.
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The host has no media store: the next images inserted get these streams. */
    private static ByteArrayOutputStream mediaStore(Activity activity) {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Robolectric's resolver hands this buffer to whoever opens the registered URI. The URI
        // with id 1 matches the row the first insert into the images table returns, so the saved
        // JPEG lands in the returned buffer.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), written);
        return written;
    }

    private static VideoRowHolder row(QuotesActivity activity, int position) {
        // Returns null when the position is not laid out, so callers scroll or idle first. The
        // cast assumes a quote row, not an ad row.
        return (VideoRowHolder) activity.quotesRecycler.findViewHolderForAdapterPosition(position);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms each, about five seconds. Each round idles the main
        // looper so work posted from other threads is delivered.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held within the polling window.
        assertTrue(done.getAsBoolean());
    }

    private static int centreColour(ImageView view) {
        Drawable drawable = view.getDrawable();
        // With no bitmap yet, 0 is returned. It never equals the opaque colours, so await keeps
        // waiting.
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // For the 40x40 picked photo this reads pixel (20, 20).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private HashSet<String> likedSet() {
        // Copies the stored set into a fresh HashSet so assertEquals uses plain set equality. A
        // missing key yields the empty default.
        return new HashSet<>(context.getSharedPreferences("liked", Context.MODE_PRIVATE)
                .getStringSet("like", Collections.emptySet()));
    }

    @Test
    public void theListShowsTheQuotesOfTheDataLastFirstOnTheirBackgrounds() throws Exception {
        QuotesActivity activity = open(false);

        // No ad rows are counted at this point, so the item count equals the fifteen quotes.
        assertEquals(15, activity.quotesRecycler.getAdapter().getItemCount());
        VideoRowHolder first = row(activity, 0);
        assertEquals(LAST_QUOTE, first.titleView.getText().toString());
        // quotes holds the file order reversed: row 0 shows the file's last quote, and index 14
        // holds its first.
        assertEquals(FIRST_QUOTE, activity.quotes.get(14).text);
        // the quote at file index i gets the i-th file of assets/backgrounds
        assertEquals("file:///android_asset/backgrounds/bg1.png", activity.backgrounds.get(0));
        for (int i = 0; i < 15; i++) {
            // Index i of backgrounds pairs with quotes index 14 - i. For example, the file's first
            // quote, at index 14, gets backgrounds index 0, which is bg1.png.
            assertEquals(activity.backgrounds.get(i), activity.quotes.get(14 - i).imagePath);
        }
    }

    @Test
    public void adsLoadedBeforeALastFailedAttemptGoBetweenTheQuotesAndEveryQuoteStillShows() {
        QuotesActivity activity = open(false);
        activity.adCounter = 0; // the stand-in's two no-fills are counted; the ad network answers again
        // The listener is built directly with an empty list and fed one loaded ad, then one
        // failure, so the activity's ad handling runs as if the network answered.
        NativeAdLoadListener listener = new NativeAdLoadListener(activity, new ArrayList<>());
        // A minimal NativeAd whose media content is null.
        listener.onNativeAdLoaded(new NativeAd() {
            @Override
            public MediaContent getMediaContent() {
                return null;
            }
        });
        // A no-fill failure ends this loading round. The test expects the ads gathered before it
        // to be placed into the list.
        listener.onNativeAdFailed(new AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "stand-in"));
        shadowOf(Looper.getMainLooper()).idle();

        // fifteen quotes with an ad before the sixth and the eleventh
        QuoteAdapter adapter = activity.quotesAdapter;
        // 17 is 15 quotes plus 2 ad rows. Quotes 0-4 fill positions 0-4 and the first ad is at 5.
        // Quotes 5-9 fill 6-10, the second ad is at 11, and quotes 10-14 fill 12-16.
        assertEquals(17, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(5));
        // View type 1 is a quote row. Binding position 16, the last, must show the file's first
        // quote, which shows that no quote was pushed out by the ads.
        VideoRowHolder last = (VideoRowHolder) adapter.createViewHolder(activity.quotesRecycler, 1);
        adapter.bindViewHolder(last, 16);
        assertEquals(FIRST_QUOTE, last.titleView.getText().toString());
        // setQuoteImage takes an adapter position. Position 6 is quotes index 5 because one ad row
        // precedes it.
        adapter.setQuoteImage("/picked.jpg", 6);
        assertEquals("/picked.jpg", activity.quotes.get(5).imagePath);
    }

    @Test
    public void likeAddsTheQuoteToTheLikedListAndUnlikeRemovesIt() {
        QuotesActivity activity = open(false);
        VideoRowHolder first = row(activity, 0);

        // A click toggles the like. The first click stores the row's text in the "like" set of the
        // "liked" preferences, and the second removes it again.
        first.likeButton.performClick();
        assertEquals(new HashSet<>(Collections.singleton(LAST_QUOTE)), likedSet());

        first.likeButton.performClick();
        assertTrue(likedSet().isEmpty());
    }

    @Test
    public void likedModeShowsOnlyTheLikedQuotesAndTheEmptyViewOnceNoneAreLeft() {
        // commit() writes synchronously, so the activity created next reads the seeded set.
        context.getSharedPreferences("liked", Context.MODE_PRIVATE).edit()
                .putStringSet("like", new HashSet<>(Collections.singleton(FIRST_QUOTE))).commit();
        QuotesActivity activity = open(true);

        assertEquals(1, activity.quotesRecycler.getAdapter().getItemCount());
        assertEquals(FIRST_QUOTE, row(activity, 0).titleView.getText().toString());
        assertEquals(View.GONE, activity.emptyText.getVisibility());

        // Unliking in liked mode drops the row. After the posted update runs, the adapter is empty
        // and the list gives way to the empty text.
        row(activity, 0).likeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.quotesRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.quotesRecycler.getVisibility());
    }

    @Test
    public void theLikedMenuItemOpensTheLikedMode() {
        QuotesActivity activity = open(false);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the item's handler as a tap would, and flags 0 add no
        // behaviour.
        toolbar.getMenu().performIdentifierAction(R.id.liked, 0);
        // Robolectric records started intents instead of launching them, so the liked-mode request
        // is read back here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Liked", started.getStringExtra("Liked"));
    }

    @Test
    public void copyPutsTheQuoteTextOnTheClipboard() {
        QuotesActivity activity = open(false);

        row(activity, 0).copyButton.performClick();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Item 0 of the primary clip holds the plain quote text.
        assertEquals(LAST_QUOTE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void saveWritesTheQuoteCardAsAJpegToTheGalleryFolder() {
        QuotesActivity activity = open(false);
        // Registered before the click so the stream is ready when the save opens it.
        ByteArrayOutputStream written = mediaStore(activity);

        row(activity, 0).saveButton.performClick();

        // The first insert's ContentValues carry the MediaStore columns.
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/BannerFlex", values.getAsString("relative_path"));
        assertEquals("image/jpeg", values.getAsString("mime_type"));
        // The name must be "lq", eight digits, an underscore, six digits and ".JPG", for example
        // lq12345678_123456.JPG.
        assertTrue(values.getAsString("_display_name").matches("lq\\d{8}_\\d{6}\\.JPG"));
        byte[] jpeg = written.toByteArray();
        // JPEG data begins with the bytes 0xFF 0xD8. The length check guards both index reads.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        // the watermark shows only while the card is captured
        assertEquals(View.INVISIBLE, row(activity, 0).waterMarkLayout.getVisibility());
    }

    @Test
    public void shareSendsTheQuoteCardAsAnImageWithTheAppLink() {
        QuotesActivity activity = open(false);
        // A stream is registered for the card's write, but only the presence of EXTRA_STREAM is
        // checked.
        mediaStore(activity);

        row(activity, 0).shareButton.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser. The inner ACTION_SEND carries the image stream and
        // the app_url string as text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(context.getString(R.string.app_url), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nextBackgroundPutsTheFollowingBackgroundBehindTheQuote() throws Exception {
        QuotesActivity activity = open(false);
        // Quote index 14 is shown at position 14 and starts on bg1. Scrolling and then idling lays
        // out that row.
        Quote quote = activity.quotes.get(14);
        activity.quotesRecycler.scrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idle();
        VideoRowHolder shown = row(activity, 14);
        // Waiting for blue first ensures the later red check measures the change, not the initial
        // load.
        await(() -> centreColour(shown.thumbnail) == BLUE);

        shown.nextButton.performClick();
        // One second of looper time lets delayed work started by the button run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("file:///android_asset/backgrounds/bg2.png", quote.imagePath);
        await(() -> centreColour(shown.thumbnail) == RED);
    }

    @Test
    public void theBackgroundListPutsTheChosenBackgroundBehindTheQuote() throws Exception {
        QuotesActivity activity = open(false);
        VideoRowHolder holder = row(activity, 0);

        // The list button opens a dialog with one entry per background. Idling lays out its rows
        // before they are counted.
        holder.listButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_background_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.backgrounds.size(), list.getAdapter().getItemCount());
        // Position 2 is the third background, bg3.png.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertEquals("file:///android_asset/backgrounds/bg3.png", activity.quotes.get(0).imagePath);
        assertFalse(dialog.isShowing());
        await(() -> centreColour(holder.thumbnail) == GREEN);
    }

    @Test
    public void aPickedPhotoBecomesTheQuoteBackground() throws Exception {
        QuotesActivity activity = open(false);
        // The first loaded drawable is kept so the final wait can tell a new bitmap from the old
        // one.
        ImageView thumbnail = row(activity, 0).thumbnail;
        await(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        Drawable before = thumbnail.getDrawable();

        row(activity, 0).loadButton.performClick();
        // The load button starts ImagePickerActivity for a result with request code 100.
        // receiveResult later replays a result against that same request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(100, picker.requestCode);

        // A 40x40 green PNG is written to the cache dir and returned as a file URI in the "path"
        // extra.
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("path", Uri.fromFile(photo)));

        // the photo is kept as a JPEG in the uploads folder and shown behind the quote
        Quote quote = activity.quotes.get(0);
        assertTrue(quote.hasImage);
        File upload = new File(quote.imagePath);
        assertEquals(new File(activity.getExternalCacheDir(), "uploads"), upload.getParentFile());
        try (FileInputStream in = new FileInputStream(upload)) {
            // The stored upload starts with the JPEG marker even though a PNG was picked, so the
            // photo is re-encoded.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertTrue(activity.backgrounds.contains(quote.imagePath));
        // The holder is fetched again after idling, since rebinding may give position 0 a
        // different holder.
        shadowOf(Looper.getMainLooper()).idle();
        VideoRowHolder holder = row(activity, 0);
        await(() -> holder.thumbnail.getDrawable() instanceof BitmapDrawable
                && holder.thumbnail.getDrawable() != before);
    }
}
