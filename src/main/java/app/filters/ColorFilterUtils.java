/*
 * Chains four colour matrices into one filter, so each pixel goes through hue, then saturation,
 * then contrast and brightness, in that order.
 */
package app.filters;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour filters of the user-image adjust sheet.
 */
public final class ColorFilterUtils {

    private ColorFilterUtils() {
    }

    /**
     * A filter that shifts brightness (-100..100), contrast (-100..100), saturation (-100..100) and
     * hue (-180..180 degrees).
     */
    public static ColorMatrixColorFilter adjustColor(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix matrix = new ColorMatrix();
        ColorMatrix hueMatrix = new ColorMatrix();
        hueMatrix.setRotate(0, hue);
        hueMatrix.setRotate(1, hue);
        hueMatrix.setRotate(2, hue);
        matrix.postConcat(hueMatrix);
        ColorMatrix saturationMatrix = new ColorMatrix();
        // A saturation of -100 gives a factor of 0, a grey image; 100 gives 2, twice the colour.
        saturationMatrix.setSaturation(1f + saturation / 100f);
        matrix.postConcat(saturationMatrix);
        float scale = 1f + contrast / 100f;
        // Contrast scales around mid-grey 128, and brightness adds at most ±127.5 (100 × 1.275).
        // For example, contrast 50 gives scale 1.5 and translate -64, so 128 × 1.5 - 64 leaves 128
        // unchanged.
        float translate = (1f - scale) * 128f + brightness * 1.275f;
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }
}
