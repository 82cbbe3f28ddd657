package models;

/**
 * One colour of a colour list (R.array.all_colors).
 */
public class ColorItem {
    public int color;
}
