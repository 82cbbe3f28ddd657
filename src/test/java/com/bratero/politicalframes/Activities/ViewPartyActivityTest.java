/*
 * Robolectric tests open the party frame list for a party name or for the profile type and follow
 * the taps on its cards. cards() gives Glide time to load and forces a 1080x1920 layout, so that
 * card views exist and their lock overlays can be read. A free card starts EditFrameActivity with
 * an asset URL and category extras, while a locked card shows a purchase dialog and starts
 * nothing.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewPartyActivityTest {

    /** Started as PartyClickListener starts it from a dashboard party tile. */
    private ViewPartyActivity party(String name) {
        // partyName selects the frames and becomes the toolbar title, and partyNameUrdu goes along
        // as the dashboard tile sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPartyActivity.class)
                .putExtra("partyName", name).putExtra("partyNameUrdu", "تحریک انصاف");
        return Robolectric.buildActivity(ViewPartyActivity.class, intent).setup().get();
    }

    /** Lets Glide load the card images and the rows lay out. */
    private RecyclerView cards(ViewPartyActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // 50 rounds of 50 ms (about 2.5 s); each round drains the looper and then measures and
        // lays out the list at a fixed 1080x1920, so that children exist with no window drawing.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list;
    }

    @Test
    public void thePartyScreenListsThePartysFramesWithTheLockOnLockedOnes() throws InterruptedException {
        ViewPartyActivity activity = party("Tehreek-e-Insaf");
        RecyclerView list = cards(activity);

        assertEquals("Tehreek-e-Insaf", ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("frames/pti/frame_1.png", activity.cards.get(0).framePath);
        // The lock overlay is hidden on the first card and shown on the third, which the premium
        // test taps.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rl_locked).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.rl_locked).getVisibility());
    }

    @Test
    public void tappingAFreeFrameOpensTheEditorWithTheFrame() throws InterruptedException {
        ViewPartyActivity activity = party("Peoples Party");
        cards(activity).getChildAt(0).findViewById(R.id.mcvParent).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditFrameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("file:///android_asset/frames/ppp/frame_1.png", started.getStringExtra("framePath"));
        assertEquals("Peoples Party", started.getStringExtra("catName"));
        // The party screen sends frame type 3 and an explicit isDashboard of false; the getter's
        // default of true would fail if the extra were missing.
        assertEquals(3, started.getIntExtra("frameType", 0));
        assertEquals(false, started.getBooleanExtra("isDashboard", true));
    }

    @Test
    public void aPremiumFrameShowsThePurchaseDialogAndNotTheEditor() throws InterruptedException {
        ViewPartyActivity activity = party("Tehreek-e-Insaf");
        cards(activity).getChildAt(2).findViewById(R.id.mcvParent).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.purchaseButton));
        // Tapping a locked card only opens the dialog; no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theProfileMakerListsTheProfileFramesAndOpensOneInTheEditor() throws InterruptedException {
        // With type "profile" and no party name, the screen lists the profile frames instead of a
        // party's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPartyActivity.class).putExtra("type", "profile");
        ViewPartyActivity activity = Robolectric.buildActivity(ViewPartyActivity.class, intent).setup().get();
        RecyclerView list = cards(activity);

        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.mcvParent).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The second card's asset path under frames/profiles, turned into an asset URL.
        assertEquals("file:///android_asset/frames/profiles/pti_dp_2.png", started.getStringExtra("framePath"));
    }
}
