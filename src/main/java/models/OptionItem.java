package models;

/**
 * One entry of an editor option list: its name (also shown as its title) and its icon file under
 * assets/options/.
 */
public class OptionItem {
    /**
     * Also used as the shown title, so renaming it changes the visible text.
     */
    public String name;
    public String file;
    public boolean unlocked;
}
