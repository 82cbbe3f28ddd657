package models;

/**
 * One entry of the dashboard's "otherapps" list (raw all_dashboard_data): another app of the
 * maker, shown with its icon and rating and opened through its store link.
 */
public class OtherAppItem {
    public String appTitle;
    public String appIconPath;
    public String appUrl;
    /**
     * Kept as text. Nothing here parses it as a number.
     */
    public String appRating;
}
