package models;

import java.util.List;

/**
 * One row of the backgrounds screen: a category name from raw backgrounds_data and its sections,
 * one per background cell.
 */
public class BackgroundCategory {
    public String title;
    /**
     * One section per background cell, so the list's length is the row's cell count.
     */
    public List<BackgroundSection> groups;

    public BackgroundCategory(String title, List<BackgroundSection> groups) {
        this.title = title;
        this.groups = groups;
    }
}
