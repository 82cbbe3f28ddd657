package models;

/**
 * A resize preset from raw edit_options_data ("ResizeBg"): its label, its icon under
 * assets/options/ and the aspect-ratio style the resize listener switches on.
 */
public class BackgroundOption {
    public String title;
    public String iconPath;
    public int styleType;
}
