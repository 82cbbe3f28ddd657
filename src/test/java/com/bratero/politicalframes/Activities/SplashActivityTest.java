/*
 * Robolectric tests cover the splash launch counters and the ad-free state that a restored or
 * bought purchase sets. Purchases come from BillingClient test hooks, which the @After method
 * clears so that a purchase granted in one test does not leak into the next. HomeStart helpers run
 * the splash and dashboard screens and idle the looper. The results are read from
 * AppControllerZ.adFree, the default preference "is_in_app_purchased" and the dashboard's banner
 * container.
 */
package com.bratero.politicalframes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingClient;
import com.bratero.politicalframes.Ads.AppControllerZ;
import com.za.bannermaker.flexmaker.postermaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void forgetPurchases() {
        // The handed purchases are static, so each test starts with none.
        BillingClient.clearPurchasesForTest();
    }

    @Test
    public void splashCountsTheLaunchResetsTheCountersAndOpensTheDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds the counters that the splash should update: pr2 at 5 and the rating counter at 2.
        app.getSharedPreferences("count2", Context.MODE_PRIVATE).edit().putInt("pr2", 5).commit();
        app.getSharedPreferences("mpPref", Context.MODE_PRIVATE).edit().putInt("ratingDialogFirstTimeCounter", 2).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash adds one to the rating counter (2 becomes 3) and resets pr2 to 0 (5 becomes
        // 0).
        assertEquals(3, app.getSharedPreferences("mpPref", Context.MODE_PRIVATE).getInt("ratingDialogFirstTimeCounter", 0));
        assertEquals(0, app.getSharedPreferences("count2", Context.MODE_PRIVATE).getInt("pr2", -1));

        // No ad ever fills, so the tick timer opens the dashboard after about 7 s.
        Intent next = HomeStart.splashUntilNext(splash);
        // splashUntilNext runs the splash until it starts its next screen, which is the dashboard,
        // and the splash finishes itself.
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void restoreOfAPurchaseSetsAdFreeAndTheDashboardDropsItsBanner() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the product whose ID is in the PRODUCT_ID string resource, so the restore that
        // runs while the dashboard opens finds it.
        BillingClient.handPurchaseForTest(app.getString(R.string.PRODUCT_ID));

        DashboardActivity dashboard = HomeStart.dashboard();

        assertTrue(AppControllerZ.adFree);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_in_app_purchased", false));
        // With ad-free set, the banner container has no children; without a purchase it holds
        // exactly one (see the next test).
        assertEquals(0, ((FrameLayout) dashboard.findViewById(R.id.ad_view_container)).getChildCount());
    }

    @Test
    public void withoutAPurchaseRestoreChangesNothingAndTheBannerStays() {
        DashboardActivity dashboard = HomeStart.dashboard();

        assertFalse(AppControllerZ.adFree);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("is_in_app_purchased", false));
        assertEquals(1, ((FrameLayout) dashboard.findViewById(R.id.ad_view_container)).getChildCount());
    }

    @Test
    public void thePurchaseFlowSetsAdFreeOnlyWhenTheStoreSellsTheProduct() {
        DashboardActivity dashboard = HomeStart.dashboard();
        // navigate(dashboard) runs the purchase flow; with no purchase granted yet, adFree stays
        // false.
        dashboard.navigate(dashboard);
        HomeStart.idle(1);
        assertFalse(AppControllerZ.adFree);

        // This time the grant uses AppControllerZ.productId, so the next run of the flow finds the
        // product and sets both flags.
        BillingClient.handPurchaseForTest(AppControllerZ.productId);
        dashboard.navigate(dashboard);
        HomeStart.idle(1);
        assertTrue(AppControllerZ.adFree);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(dashboard).getBoolean("is_in_app_purchased", false));
    }
}
