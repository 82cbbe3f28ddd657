/*
 * Holds attribute id arrays for reading styled attributes, where each array's order fixes the
 * index of every attribute in the result. It also has a helper that sets an AtomicReference only
 * if it is still null.
 */
package ui.support;

import com.karumi.dexter.R;

import java.util.concurrent.atomic.AtomicReference;

public final class StyleableAttrs
{
	/**
	 * Returns true only if this call moved the reference from null to x. The loop retries only
	 * while the reference still reads null, so once another thread has stored a value the call
	 * returns false and leaves that value in place. Passing a null x succeeds at once and leaves
	 * the reference null.
	 */
	public static boolean trySetOnce(AtomicReference value, Object x)
	{
		do
		{
			if (value.compareAndSet(null, x))
			{
				return true;
			}
		}
		while (value.get() == null);
		return false;
	}
	/**
	 * Framework color, alpha and lStar take indices 0 to 2, then alpha and lStar from two
	 * different R classes take 3 and 4.
	 */
	public static final int[] colorStateListItemAttrs = new int[]{android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, com.za.bannermaker.flexmaker.postermaker.R.attr.lStar};
	/**
	 * Six font provider attributes come from one R class, and the system font family attribute at
	 * index 6 comes from the other.
	 */
	public static final int[] fontFamilyProviderAttrs = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, com.za.bannermaker.flexmaker.postermaker.R.attr.fontProviderSystemFontFamily};
	/**
	 * Indices 0 to 4 are framework attributes and 5 to 9 come from an R class; the two groups list
	 * font, style, weight and ttcIndex in different orders.
	 */
	public static final int[] fontFamilyFontAttrs = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.cantSaveState, android.R.attr.ttcIndex, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
	/**
	 * Twelve framework gradient attributes: startColor is 0, endColor is 1, and centerColor sits
	 * at 7 after tileMode.
	 */
	public static final int[] gradientColorAttrs = new int[]{android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
	public static final int[] gradientColorItemAttrs = new int[]{android.R.attr.color, android.R.attr.offset};
	public static final int[] maskViewAttrs = new int[]{com.za.bannermaker.flexmaker.postermaker.R.attr.anti_aliasing, com.za.bannermaker.flexmaker.postermaker.R.attr.mask, com.za.bannermaker.flexmaker.postermaker.R.attr.porterduffxfermode};
	/**
	 * The shadow attributes, stroke join and miter come from one R class, while strokeColor (8)
	 * and strokeWidth (11) come from the other.
	 */
	public static final int[] shadowAttrs = new int[]{com.za.bannermaker.flexmaker.postermaker.R.attr.innerShadowColor, com.za.bannermaker.flexmaker.postermaker.R.attr.innerShadowDx, com.za.bannermaker.flexmaker.postermaker.R.attr.innerShadowDy, com.za.bannermaker.flexmaker.postermaker.R.attr.innerShadowRadius, com.za.bannermaker.flexmaker.postermaker.R.attr.outerShadowColor, com.za.bannermaker.flexmaker.postermaker.R.attr.outerShadowDx, com.za.bannermaker.flexmaker.postermaker.R.attr.outerShadowDy, com.za.bannermaker.flexmaker.postermaker.R.attr.outerShadowRadius, R.attr.strokeColor, com.za.bannermaker.flexmaker.postermaker.R.attr.strokeJoinStyle, com.za.bannermaker.flexmaker.postermaker.R.attr.strokeMiter, R.attr.strokeWidth};
	public static final int[] photoAttrs = new int[]{com.za.bannermaker.flexmaker.postermaker.R.attr.photo_src};
	public static final int[] thumbAttrs = new int[]{com.za.bannermaker.flexmaker.postermaker.R.attr.thub_circleColor, com.za.bannermaker.flexmaker.postermaker.R.attr.thub_circleColorOhHold, com.za.bannermaker.flexmaker.postermaker.R.attr.thub_circleGap, com.za.bannermaker.flexmaker.postermaker.R.attr.thub_ringColor, com.za.bannermaker.flexmaker.postermaker.R.attr.thub_ringStrokeWidth};
	/**
	 * Nineteen attributes in name order; for example, scv_crop_mode is index 4 and
	 * scv_touch_padding is index 18.
	 */
	public static final int[] scvAttrs = new int[]{com.za.bannermaker.flexmaker.postermaker.R.attr.scv_animation_duration, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_animation_enabled, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_background_color, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_crop_enabled, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_crop_mode, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_frame_color, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_frame_stroke_weight, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_guide_color, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_guide_show_mode, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_guide_stroke_weight, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_handle_color, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_handle_shadow_enabled, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_handle_show_mode, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_handle_size, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_img_src, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_initial_frame_scale, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_min_frame_size, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_overlay_color, com.za.bannermaker.flexmaker.postermaker.R.attr.scv_touch_padding};
}
