package callbacks;

import models.OptionItem;

/**
 * Tells an editor screen which entry of an option list was tapped.
 */
public interface OptionClickListener {
    /**
     * Receives the tapped entry itself, not its position.
     */
    void onOptionSelected(OptionItem option);
}
