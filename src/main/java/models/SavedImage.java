package models;

/**
 * One image file in the app's saved folder, as the saved-images grid and slider show it.
 */
public class SavedImage {
    public String id;
    public String path;
    public boolean checked;

    public SavedImage(String id, String path, boolean checked) {
        this.id = id;
        this.path = path;
        this.checked = checked;
    }
}
