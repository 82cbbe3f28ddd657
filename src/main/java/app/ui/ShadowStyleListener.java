/*
 * Applies a color chosen in the ColorDialog to the selected text view. The owning adapter's
 * styleName picks shadow, stroke, neon glow or background. Current shadow and stroke values are
 * read back from the text view and cached on the adapter. Zeros are replaced with defaults so the
 * effect shows.
 */
package app.ui;

import java.util.Objects;

import dialogs.ColorDialog;
import layers.EditableLayer;
import models.ColorItem;

public class ShadowStyleListener extends ColorDialog.ColorDialogListener {


    public final SmallTextColorAdapter owner;
    /**
     * Kept from the swatch that opened the dialog; onColorSelected uses the dialog's color
     * instead.
     */
    public final ColorItem item;

    public ShadowStyleListener(SmallTextColorAdapter owner, ColorItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onColorSelected(int color) {

        float borderWidth = 0;

        String styleName = owner.styleName;
        // Throws NullPointerException at once when no style name was given.
        Objects.requireNonNull(styleName);
        // The adapter's styleHelper must be an EditableLayer, or this cast throws.
        EditableLayer layer = (EditableLayer) owner.styleHelper;
        switch (styleName) {

            case "neon":

                if (layer.getTextView( layer.getSelectedView()) != null) {

                    owner.shadowRadius = layer.getTextView( layer.getSelectedView()).getShadowRadius();

                    // Here neon defaults to radius 2; a direct swatch tap uses 1.
                    if (owner.shadowRadius == 0) {
                        owner.shadowRadius = 2;
                    }

                    System.out.println("rrrrrrrrrrrrrrrrrrrrrrds02-=" + owner.shadowRadius);


                     // A glow with no offset plus a width-1 stroke, both in the same color.
                     layer.getTextView(layer.getSelectedView()).setShadowLayer(owner.shadowRadius, 0, 0, color);
                    layer.getTextView( layer.getSelectedView()).setStroke(1, color);

                }
                break;
            case "shadow":

                if (layer.getTextView( layer.getSelectedView()) != null) {
                    owner.shadowRadius = layer.getTextView( layer.getSelectedView()).getShadowRadius();
                    owner.shadowDx = layer.getTextView( layer.getSelectedView()).getShadowDx();
                    owner.shadowDy = layer.getTextView( layer.getSelectedView()).getShadowDy();

                    // Zero offsets and a zero radius each become 1. Example: dx 0, dy 4, radius 0
                    // gives 1, 4, 1.
                    if (owner.shadowDx == 0) {
                        owner.shadowDx = 1;
                    }

                    if (owner.shadowDy == 0) {
                        owner.shadowDy = 1;
                    }

                    if (owner.shadowRadius == 0) {
                        owner.shadowRadius = 1;
                    }

                     layer.getTextView(layer.getSelectedView()).setShadowLayer(owner.shadowRadius, owner.shadowDx, owner.shadowDy, color);

                }


                break;

            case "stroke":

                if (layer.getTextView( layer.getSelectedView()) != null) {
                    borderWidth = layer.getTextView( layer.getSelectedView()).getStrokeWidth();
                    // Width 0 means no stroke yet, so 2 is used. An existing width is kept.
                    if (borderWidth == 0) {
                        borderWidth = 2;
                    }

                    layer.getTextView( layer.getSelectedView()).setStroke(borderWidth, color);
                }

                break;
            case "textBg":
                if (layer.getTextView( layer.getSelectedView()) != null) {
                    layer.getTextView( layer.getSelectedView()).setBackgroundColor(color);
                }
                break;

        }

    }
}
