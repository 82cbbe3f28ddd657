package models;

/**
 * One quote row: its text, the background image shown behind it, and its liked/selected state.
 */
public class Quote {
    public String id;
    public String text;
    public boolean liked;
    public int background;
    public String imagePath;
    public boolean hasImage;
    public boolean selected;

    /**
     * Leaves every field at its default: null text, not liked, background 0.
     */
    public Quote() {
    }

    /**
     * imagePath, hasImage and selected stay at their defaults: null, false, false.
     */
    public Quote(String id, String text, boolean liked, int background) {
        this.id = id;
        this.text = text;
        this.liked = liked;
        this.background = background;
    }
}
