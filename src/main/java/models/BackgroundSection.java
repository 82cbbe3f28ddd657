package models;

import java.util.List;

/**
 * One cell of a background row: the category's backgrounds and whether this cell is the one
 * selected.
 */
public class BackgroundSection {
    public List<AssetItem> items;
    /**
     * True for at most one cell of a row: the one selected.
     */
    public boolean selected;
}
