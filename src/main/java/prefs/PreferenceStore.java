package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file with one editor that its users write through and commit.
 */
public class PreferenceStore {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One editor is shared by all writers. Their edits stay pending until one of them commits.
        this.editor = this.preferences.edit();
    }
}
