/*
 * Checks that MagicZTextView reads its stroke from layout attributes built with Robolectric. A red
 * colour, join value "1" and width "4px" come back as 0xFFFF0000, Paint.Join.BEVEL and 4f, while
 * an attribute set with no stroke colour leaves getStrokeColor null.
 */
package com.bratero.politicalframes.Editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Paint;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagicZTextViewTest {

    @Test
    public void strokeComesFromTheLayoutAttributesOnlyWhenItsColourIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet stroked = Robolectric.buildAttributeSet()
                .addAttribute(com.karumi.dexter.R.attr.strokeColor, "#FF0000")
                .addAttribute(com.za.bannermaker.flexmaker.postermaker.R.attr.strokeJoinStyle, "1")
                .addAttribute(com.karumi.dexter.R.attr.strokeWidth, "4px")
                .build();
        MagicZTextView view = new MagicZTextView(activity, stroked);
        assertEquals(0xFFFF0000, view.getStrokeColor().intValue());
        // The test expects the attribute value "1" to come back as BEVEL.
        assertEquals(Paint.Join.BEVEL, view.getStrokeJoin());
        assertEquals(4f, view.getStrokeWidth(), 0f);

        // With no attributes at all there is no stroke colour, and the getter gives null rather
        // than a default.
        MagicZTextView plain = new MagicZTextView(activity, Robolectric.buildAttributeSet().build());
        assertNull(plain.getStrokeColor());
    }
}
