/*
 * Advances the dashboard banner pager by one page, wraps back to page 0, and then posts the
 * dashboard's autoScrollRunnable on its handler after delayMillis. The scroll repeats only while
 * that posted runnable leads back to run().
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.bratero.politicalframes.Activities.DashboardActivity;

/**
 * Auto-scroll task for the dashboard banner {@link androidx.viewpager2.widget.ViewPager2}.
 */
public final class BannerAutoScrollTask implements Runnable {
    public final DashboardActivity dashboard;
    public final ViewPager2 pager;
    public final int pageCount;
    public final long delayMillis;

    public BannerAutoScrollTask(DashboardActivity dashboard,
                         ViewPager2 pager,
                         int pageCount,
                         long delayMillis) {
        this.dashboard = dashboard;
        this.pager = pager;
        this.pageCount = pageCount;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        int next = pager.getCurrentItem() + 1;
        // With pageCount 3 and current item 2, next becomes 3 and wraps to 0.
        if (next >= pageCount) {
            next = 0;
        }
        // A second wrap applies when next equals the number of banner images. So with 4 pages but
        // 3 images, item 2 moves to 0 instead of 3.
        if (next == dashboard.bannerImages.length) {
            next = 0;
        }
        pager.setCurrentItem(next);
        dashboard.handler.postDelayed(dashboard.autoScrollRunnable, delayMillis);
    }
}
