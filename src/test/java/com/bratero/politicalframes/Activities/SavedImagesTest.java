/*
 * Sets a fixed external storage root under the JVM temp dir. Before each test it refills
 * Pictures/BannerFlex with three 8x8 PNGs and an empty uploads folder, then drives
 * SavedImageActivity and SavedPreviewActivity under Robolectric. List tests check savedImages,
 * savedRecycler and the empty text. Selection tests use long clicks, row checkboxes, the
 * select-all box and the delete and cancel buttons. Share tests unwrap the chooser intent
 * Robolectric records and check its content URI. Both @Before methods run before any activity
 * opens, so file paths and provider roots agree.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.ui.SavedImagesAdapter;
import models.SavedImage;

/** The saved-images list, its slider and delete/select modes, and sharing from the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedImagesTest {

    /**
     * Runs before every test alongside saveThreeImages. Neither reads the other's state, so their
     * order does not matter.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps the roots of the first test's folders in a static cache.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
    /**
     * A fixed path shared by every test in the JVM, so provider roots cached by any test still
     * point here.
     */
    private static final Path STORAGE = new File(System.getProperty("java.io.tmpdir"), "saved-images-test").toPath();
    /**
     * Pictures/BannerFlex under STORAGE. It is set anew before each test and used to count or
     * delete files.
     */
    private File folder;

    @Before
    public void saveThreeImages() throws Exception {
        // One storage root for all tests, as FileProvider caches its roots: Pictures/ lies under
        // its external-path, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        // The root persists between tests, so anything left in the folder is removed first.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BannerFlex");
        if (folder.exists()) {
            for (File file : folder.listFiles()) {
                file.delete();
            }
        }
        // mkdirs also creates BannerFlex if needed. Afterwards the folder holds uploads plus the
        // three PNGs, four entries in all.
        new File(folder, "uploads").mkdirs();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            // The files are named top_0 to top_2, coloured red, green and blue, and tests refer to
            // them by these names.
            try (FileOutputStream out = new FileOutputStream(new File(folder, "top_" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Started as the dashboard's saved button starts it: a plain intent. */
    private SavedImageActivity openList() {
        // setup() runs the lifecycle to resume, and idling lets the list lay out so rows can be
        // found.
        SavedImageActivity activity = Robolectric.buildActivity(SavedImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SavedImageActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the position has no laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static List<String> paths(SavedImageActivity activity) {
        List<String> paths = new ArrayList<>();
        for (SavedImage image : activity.savedImages) {
            paths.add(image.path);
        }
        return paths;
    }

    /** Taps a thumbnail and returns the slider's page view at that position. */
    private static View openSlider(SavedImageActivity activity, int position) {
        // Taps the thumbnail, not the row, since the thumbnail view carries the click.
        row(activity.savedRecycler, position, R.id.iv_row_saved_quotes).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager2 pager = dialog.findViewById(R.id.viewpager_dialog_saved);
        assertEquals(position, pager.getCurrentItem());
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the page view is
        // found through it.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent sharedIntent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unwraps the chooser's EXTRA_INTENT and checks that it is a send.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private static void assertContentUriOf(Intent send, String fileName) {
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream must come through the app's provider authority, and its path must end in the
        // BannerFlex folder and the file name. The path doubles as the failure message.
        assertEquals("com.za.bannermaker.flexmaker.postermaker.provider1", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/BannerFlex/" + fileName));
    }

    @Test
    public void theListShowsTheImagesOfTheSavedFolder() {
        SavedImageActivity activity = openList();

        assertEquals(3, activity.savedRecycler.getAdapter().getItemCount());
        // The uploads subfolder lies in the folder but is excluded from the list.
        assertFalse(paths(activity).contains(new File(folder, "uploads").getPath()));
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        ImageView thumb = (ImageView) row(activity.savedRecycler, 2, R.id.iv_row_saved_quotes);
        // Up to 50 rounds of idling and yielding give the thumbnail load time to finish.
        for (int i = 0; i < 50 && thumb.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertNotNull(thumb.getDrawable());
    }

    @Test
    public void withoutTheFolderTheEmptyViewShows() {
        // The files and then the folder itself are removed, so the activity finds no folder at
        // all.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        SavedImageActivity activity = openList();

        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.savedRecycler.getVisibility());
    }

    @Test
    public void tappingAnImageOpensItInTheSlider() {
        SavedImageActivity activity = openList();
        View page = openSlider(activity, 1);

        String name = new File(activity.savedImages.get(1).path).getName();
        assertEquals(name, ((TextView) page.findViewById(R.id.tv_title_sq_iv)).getText().toString());
        // Tapping the page shows its item bar.
        page.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rel_items_saved).getVisibility());
    }

    @Test
    public void theSlidersShareSendsTheImageToAnyAppAsAContentUri() {
        SavedImageActivity activity = openList();
        String name = new File(activity.savedImages.get(0).path).getName();
        openSlider(activity, 0).findViewById(R.id.btn_share).performClick();

        Intent send = sharedIntent(activity);
        // No package is set, so the chooser offers every app that accepts it.
        assertNull(send.getPackage());
        assertContentUriOf(send, name);
    }

    @Test
    public void deleteInTheSliderRemovesTheFileAndItsRow() {
        SavedImageActivity activity = openList();
        File file = new File(activity.savedImages.get(1).path);
        openSlider(activity, 1).findViewById(R.id.btn_delete).performClick();

        // Delete removes the file on disk, its entry in savedImages and its adapter row, and shows
        // the "Deleted" toast.
        assertFalse(file.exists());
        assertEquals(2, activity.savedRecycler.getAdapter().getItemCount());
        assertFalse(paths(activity).contains(file.getPath()));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTwoSelectedImagesLeavesTheThird() {
        SavedImageActivity activity = openList();
        RecyclerView list = activity.savedRecycler;
        String kept = activity.savedImages.get(0).path;

        // A long click on row 1 enters select mode with that row checked. Checking row 2 then
        // makes the count "Selected 2".
        row(list, 1, R.id.iv_row_saved_quotes).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.deleteLayout.getVisibility());
        row(list, 2, R.id.checkbox_row_saved).performClick();
        assertEquals("Selected 2", activity.selectAllCheckBox.getText().toString());
        activity.deleteButton.performClick();
        ShadowLooper.idleMainLooper();

        // Only row 0 survives, and leaving select mode hides the checkboxes again.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(kept, activity.savedImages.get(0).path);
        assertTrue(new File(kept).exists());
        assertEquals(2, folder.listFiles().length); // the kept image and "uploads"
        assertEquals(View.GONE, activity.deleteLayout.getVisibility());
        assertEquals(View.GONE, row(list, 0, R.id.checkbox_row_saved).getVisibility());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheList() {
        SavedImageActivity activity = openList();
        row(activity.savedRecycler, 0, R.id.iv_row_saved_quotes).performLongClick();
        ShadowLooper.idleMainLooper();
        // Select all checks every row, and row 2's checked box shows the rows were rebound.
        activity.selectAllCheckBox.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((CheckBox) row(activity.savedRecycler, 2, R.id.checkbox_row_saved)).isChecked());

        activity.deleteButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, activity.savedRecycler.getAdapter().getItemCount());
        assertEquals(1, folder.listFiles().length); // only "uploads"
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.savedRecycler.getVisibility());
    }

    @Test
    public void cancelEndsTheSelectionWithoutDeleting() {
        SavedImageActivity activity = openList();
        row(activity.savedRecycler, 0, R.id.iv_row_saved_quotes).performLongClick();
        ShadowLooper.idleMainLooper();
        activity.cancelButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, activity.deleteLayout.getVisibility());
        assertEquals(View.GONE, row(activity.savedRecycler, 0, R.id.checkbox_row_saved).getVisibility());
        // 4 is the three PNGs plus uploads, so cancel deleted nothing and cleared the checked
        // flag.
        assertFalse(activity.savedImages.get(0).checked);
        assertEquals(4, folder.listFiles().length);
    }

    /** Started as the editor's save starts it, with the saved file's path. */
    private SavedPreviewActivity openPreview(String name) {
        // catName goes along as the editor sends it, but only imagePath is checked here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedPreviewActivity.class)
                .putExtra("imagePath", new File(folder, name).getPath()).putExtra("catName", "Tehreek-e-Insaf");
        SavedPreviewActivity activity = Robolectric.buildActivity(SavedPreviewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tapShareRow(SavedPreviewActivity activity, int position) {
        // Positions in rv_shareOptions map to targets: 0 is any app, while 2 and 3 are listed
        // apps.
        RecyclerView rows = activity.findViewById(R.id.rv_shareOptions);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void thePreviewShowsTheSavedImageAndItsPath() throws Exception {
        SavedPreviewActivity activity = openPreview("top_1.png");

        assertEquals(new File(folder, "top_1.png").getPath(),
                ((TextView) activity.findViewById(R.id.tv_image_path)).getText().toString());
        // Up to 100 rounds of 20 ms each, about two seconds, for the preview bitmap to arrive.
        for (int i = 0; i < 100 && activity.previewImage.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(activity.previewImage.getDrawable());
    }

    @Test
    public void shareToAListedAppSendsTheImageToThatApp() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Registering this package with the package manager makes the row 3 app count as
        // installed, so the send names that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        SavedPreviewActivity activity = openPreview("top_2.png");
        tapShareRow(activity, 3);

        Intent send = sharedIntent(activity);
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals("image/png", send.getType());
        assertContentUriOf(send, "top_2.png");
    }

    @Test
    public void shareToAnyAppSendsTheImageWithoutAPackage() {
        SavedPreviewActivity activity = openPreview("top_0.png");
        tapShareRow(activity, 0);

        Intent send = sharedIntent(activity);
        assertNull(send.getPackage());
        assertContentUriOf(send, "top_0.png");
    }

    @Test
    public void aListedAppThatIsNotInstalledOnlyToasts() {
        SavedPreviewActivity activity = openPreview("top_0.png");
        tapShareRow(activity, 2);

        // The row 2 app is not installed here, so nothing starts and the toast names the missing
        // app.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Failed! Whatsapp app not installed", ShadowToast.getTextOfLatestToast());
    }
}
