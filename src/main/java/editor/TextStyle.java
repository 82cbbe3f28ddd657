/*
 * Keeps style attributes in a map keyed by Attribute and applies them to a TextView; the colour is
 * stored as an Integer and applied only when it has been set.
 */
package editor;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Style given to a new text layer.
 */
public class TextStyle {
    public final Map<Attribute, Object> values = new HashMap<>();

    public void setTextColor(int color) {
        values.put(Attribute.COLOR, color);
    }

    public void applyStyle(TextView textView) {
        Object color = values.get(Attribute.COLOR);
        if (color != null) {
            textView.setTextColor((Integer) color);
        }
    }

    public enum Attribute {
        COLOR
    }
}
