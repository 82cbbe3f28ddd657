package models;

/**
 * A quotes category card: its title, which is also the author key of the quotes data, and its
 * icon's drawable id.
 */
public class Category {
    /**
     * Changing the title also changes which author's quotes the card opens.
     */
    public String title;
    public int iconRes;

    public Category(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
