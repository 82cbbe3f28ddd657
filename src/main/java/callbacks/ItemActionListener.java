package callbacks;

/**
 * The type under which QuotesActivity keeps its quote list adapter (saveListener), to hand a picked
 * image to the adapter's row.
 */
public interface ItemActionListener {
}
