package app.ui.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer for a {@link ViewPager2}.
 */
public final class PagerTransformer implements ViewPager2.PageTransformer {

    /**
     * The arguments are accepted but not stored.
     */
    public PagerTransformer(int itemCount, float offset, float scale) {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
