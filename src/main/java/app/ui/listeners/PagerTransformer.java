package app.ui.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer for a {@link ViewPager2}.
 */
public final class PagerTransformer implements ViewPager2.PageTransformer {
    public final int pageMarginPx;
    public final float minScale;
    public final float startAlpha;

    /**
     * The margin moves each page per step away from the centre (a negative one pulls the
     * neighbours in); side pages shrink toward minScale and fade toward startAlpha.
     */
    public PagerTransformer(int pageMarginPx, float minScale, float startAlpha) {
        this.pageMarginPx = pageMarginPx;
        this.minScale = minScale;
        this.startAlpha = startAlpha;
    }

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and -1/1 for its neighbours.
        float distance = Math.min(1f, Math.abs(position));
        page.setTranslationX(pageMarginPx * position);
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - startAlpha) * distance);
    }
}
