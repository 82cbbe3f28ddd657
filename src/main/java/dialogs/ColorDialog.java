/*
 * Shows on demand an AlertDialog that holds a colour picker and an OK button, set up from a
 * ColorDialogBuilder's context, initial colour and button titles. show stacks the picker and the
 * button in a vertical layout, builds the dialog with a cancel button that only dismisses it, and
 * wires OK to a ColorClickListener given this dialog, the listener and the picker. alertDialog is
 * assigned before that listener is attached and the dialog shown.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.ColorClickListener;
import top.defaults.colorpicker.ColorPickerView;

/**
 * The custom colour dialog of the colour lists (first swatch): a colour picker with OK and cancel
 * buttons; OK hands the picked colour to the listener.
 */
public class ColorDialog {
    public final ColorDialogBuilder builder;
    /**
     * Null until show is first called; each later call replaces it with a new dialog.
     */
    public AlertDialog alertDialog;

    public ColorDialog(ColorDialogBuilder builder, Object unused) {
        this.builder = builder;
    }

    public void show(View anchor, ColorDialogListener listener) {
        Context context = builder.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ColorPickerView pickerView = new ColorPickerView(context);
        pickerView.setInitialColor(builder.initialColor);
        // The picker fills the width and is a fixed 600 pixels tall, since LayoutParams sizes are
        // in pixels.
        layout.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        Button okButton = new Button(context);
        okButton.setText(builder.okTitle);
        layout.addView(okButton);
        alertDialog = new AlertDialog.Builder(context).setView(layout)
                .setNegativeButton(builder.cancelTitle, null).create();
        okButton.setOnClickListener(new ColorClickListener(this, listener, pickerView, 1));
        alertDialog.show();
    }

    /**
     * show reads its context, initialColor, okTitle and cancelTitle; both titles have defaults.
     */
    public static class ColorDialogBuilder {
        public final Context context;
        /**
         * Left at 0 unless the caller sets it.
         */
        public int initialColor;
        public boolean enableBrightness;
        public boolean enableAlpha;
        public String okTitle = "OK";
        public String cancelTitle = "Cancel";
        public boolean showIndicator;
        public boolean showValue;

        public ColorDialogBuilder(Context context) {
            this.context = context;
        }
    }

    /**
     * onColorSelected receives the picked colour as a packed int.
     */
    public abstract static class ColorDialogListener {
        public abstract void onColorSelected(int color);
    }
}
