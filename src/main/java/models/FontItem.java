package models;

/**
 * A font file under assets/fonts/.
 */
public class FontItem {
    /**
     * A bare file name relative to assets/fonts/, not a full path.
     */
    public String fileName;
}
