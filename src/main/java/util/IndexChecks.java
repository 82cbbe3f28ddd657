package util;

/**
 * Argument checks of the read-only collections.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    /**
     * Returns index when 0 <= index < size; else throws IndexOutOfBoundsException naming desc.
     */
    public static int checkElementIndex(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            // A negative size makes every index fail the test above. It is reported here as a bad
            // argument before any index message.
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            if (index < 0) {
                throw new IndexOutOfBoundsException(desc + " (" + index + ") must not be negative");
            }
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
