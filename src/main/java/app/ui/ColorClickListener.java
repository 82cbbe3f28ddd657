/*
 * Handles two kinds of color click, chosen by the type code given at construction; the code also
 * fixes how the three untyped objects are cast. Type 0 serves a swatch in SmallTextColorAdapter.
 * Its first swatch opens a ColorDialog whose result goes to ShadowStyleListener. Any other swatch
 * becomes the selection and applies its color to the selected text view, following the adapter's
 * styleName. Any other type closes a ColorDialog and hands the picker's current color to its
 * listener.
 */
package app.ui;

import android.view.View;

import com.za.bannermaker.flexmaker.postermaker.R;

import top.defaults.colorpicker.ColorPickerView;

import dialogs.ColorDialog;
import layers.EditableLayer;
import models.ColorItem;

public final class ColorClickListener implements View.OnClickListener {
    public final int type;
    /**
     * For type 0 these are the SmallTextColorAdapter, its view holder and the row's ColorItem.
     * Otherwise they are the ColorDialog, its listener (may be null) and the ColorPickerView. A
     * mismatch throws ClassCastException in onClick.
     */
    public final Object obj;
    public final Object obj2;
    public final Object obj3;

    public ColorClickListener(Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.obj = obj;
        this.obj2 = obj2;
        this.obj3 = obj3;
    }


    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:

                SmallTextColorAdapter smallTextColorAdapter = (SmallTextColorAdapter) obj;
                SmallTextColorAdapter.SmallTextColorViewHolder smallTextColorViewHolder = (SmallTextColorAdapter.SmallTextColorViewHolder) obj2;
                ColorItem colorItem = (ColorItem) obj3;
                // styleHelper is declared as FilterState, so this cast needs the adapter to have
                // been built with an EditableLayer.
                EditableLayer layer = (EditableLayer) smallTextColorAdapter.styleHelper;

                // Stops when there is no selected text to style. This check lets the branches
                // below call getTextView without their own null test.
                if(layer == null || layer.getSelectedView() == null || layer.getTextView(layer.getSelectedView()) == null)return;

                // The first swatch is the custom-color entry. It opens a picker seeded with white
                // and leaves selectedPosition untouched, so the highlight stays where it was.
                if (smallTextColorViewHolder.getAdapterPosition() == 0) {

                    int initialColor = smallTextColorAdapter.activity.getResources().getColor(R.color.white);

                    ColorDialog.ColorDialogBuilder builder = new ColorDialog.ColorDialogBuilder(smallTextColorAdapter.activity);
                    builder.initialColor = initialColor;
                    builder.enableBrightness = true;
                    builder.enableAlpha = false;
                    builder.okTitle = "Choose";
                    builder.cancelTitle = "Cancel";
                    builder.showIndicator = true;
                    builder.showValue = false;
                    new ColorDialog(builder, null).show(view, new ShadowStyleListener(smallTextColorAdapter, colorItem));

                } else {
                    // Stored so that the full rebind at the end shows the highlight card only on
                    // this row.
                    smallTextColorAdapter.selectedPosition = smallTextColorViewHolder.getAdapterPosition();
                    float borderWidth;
                        // Switching on a null String throws NullPointerException. A name with no
                        // case only moves the selection.
                        switch (smallTextColorAdapter.styleName) {

                            case "shadow":

                                    if (layer.getTextView( layer.getSelectedView()) != null) {
                                        // The current shadow values are cached on the adapter, and
                                        // zeros become 1 so a text with no shadow still gets a
                                        // visible one. Example: radius 0, dx 3, dy 0 gives radius
                                        // 1, dx 3, dy 1.
                                        smallTextColorAdapter.shadowRadius = layer.getTextView( layer.getSelectedView()).getShadowRadius();
                                        smallTextColorAdapter.shadowDx = layer.getTextView( layer.getSelectedView()).getShadowDx();
                                        smallTextColorAdapter.shadowDy = layer.getTextView( layer.getSelectedView()).getShadowDy();

                                        if (smallTextColorAdapter.shadowDx == 0) {
                                            smallTextColorAdapter.shadowDx = 1;
                                        }

                                        if (smallTextColorAdapter.shadowDy == 0) {
                                            smallTextColorAdapter.shadowDy = 1;
                                        }

                                        if (smallTextColorAdapter.shadowRadius == 0) {
                                            smallTextColorAdapter.shadowRadius = 1;
                                        }
                                        layer.getTextView( layer.getSelectedView()).setShadowLayer(smallTextColorAdapter.shadowRadius, smallTextColorAdapter.shadowDx, smallTextColorAdapter.shadowDy, colorItem.color);
                                }
                                break;
                            case "stroke":
                                // A text with no stroke gets width 2. An existing width is kept,
                                // and only the color changes.
                                borderWidth = layer.getTextView( layer.getSelectedView()).getStrokeWidth();
                                if (borderWidth == 0) {
                                    borderWidth = 2;
                                }
                                layer.getTextView( layer.getSelectedView()).setStroke(borderWidth, colorItem.color);
                                break;
                            case "neon":

                                if (layer.getTextView( layer.getSelectedView()) != null) {

                                    smallTextColorAdapter.shadowRadius  = layer.getTextView( layer.getSelectedView()).getShadowRadius();

                                    if (smallTextColorAdapter.shadowRadius == 0) {
                                        smallTextColorAdapter.shadowRadius = 1;
                                    }

                                    // Neon is a glow with zero offset plus a width-1 stroke, both
                                    // in the chosen color; a radius of 0 becomes 1.
                                    layer.getTextView( layer.getSelectedView()).setShadowLayer(smallTextColorAdapter.shadowRadius, 0, 0, colorItem.color);
                                    layer.getTextView( layer.getSelectedView()).setStroke(1, colorItem.color);

                                }
                                break;
                            case "textBg":
                                layer.getTextView( layer.getSelectedView()).setBackgroundColor(colorItem.color);
                                break;
                        }
                        smallTextColorAdapter.notifyDataSetChanged();
                }

                break;

            default:

                ColorDialog colorDialog = (ColorDialog) obj;
                ColorDialog.ColorDialogListener colorDialogListener = (ColorDialog.ColorDialogListener) obj2;
                ColorPickerView colorPickerView = (ColorPickerView) obj3;

                // The dialog closes before the callback runs, and the color is read from the
                // picker at that moment.
                colorDialog.alertDialog.dismiss();
                if (colorDialogListener != null){
                    colorDialogListener.onColorSelected(colorPickerView.getColor());
                }
                break;
        }

    }
}
