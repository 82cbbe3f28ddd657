package util;

/**
 * Joins an asset root such as "file:///android_asset/" and a path under it.
 */
public final class AssetPaths {

    public static String concat(String root, String path) {
        // No separator is added, so root must end with a slash.
        return root + path;
    }
}
