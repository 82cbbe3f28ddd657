package models;

/**
 * One asset entry: a party or profile frame card (from raw all_dashboard_data), or a sticker or
 * background file picked from an asset list.
 */
public class AssetItem {
    public String id;
    public String catId;
    public String catName;
    public String framePath;
    public String iconPath;
    /**
     * Held as a string. Nothing here parses it.
     */
    public String imgGravity;
    public String path;
    public int frameType;
    public boolean locked;
}
