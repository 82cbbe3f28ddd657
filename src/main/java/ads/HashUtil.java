package ads;

/**
 * Hash spreading for the open-addressing tables of the read-only maps.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /**
     * Spreads the bits of a hash code so that nearby codes land in different table slots.
     */
    public static int smear(int hashCode) {
        // The products are taken in long and cast back to int, which keeps the low 32 bits, the
        // same as a wrapping int multiply.
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
