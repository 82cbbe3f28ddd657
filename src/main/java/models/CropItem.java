package models;

/**
 * One crop ratio choice: its label, the icon file under assets/crop/, an optional card size (0 keeps
 * the layout's) and the mode number that CropRatioClickListener maps to a CropMode.
 */
public class CropItem {
    public String label;
    public String fileName;
    /**
     * A width or height of 0 keeps the layout's own card size.
     */
    public int width;
    public int height;
    public int mode;

    public CropItem(String label, String fileName, int width, int height, int mode) {
        this.label = label;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
        this.mode = mode;
    }
}
