/*
 * Built with a QuoteAdapter, a PreferenceStore and a row position, it records which row started an
 * image pick.
 */
package app.ui;

import android.view.View;

import com.bratero.politicalframes.Activities.QuotesActivity;

import java.util.Objects;

import prefs.PreferenceStore;

/**
 * Stores the tapped position under "cp", then opens the image picker with request code 100.
 */
public final class QuotePositionListener implements View.OnClickListener {
    public final QuoteAdapter host;
    public final PreferenceStore preferenceHolder;
    public final int position;

    @Override
    public final void onClick(View view) {
        QuoteAdapter host = this.host;
        PreferenceStore preferenceHolder = this.preferenceHolder;
        int position = this.position;
        // Throws NullPointerException before anything is stored if no adapter was given.
        Objects.requireNonNull(host);
        preferenceHolder.editor.putInt("cp", position);
        // commit writes synchronously, so the position is saved before the picker starts.
        preferenceHolder.editor.commit();
        (new QuotesActivity()).openImagePicker(host.activity, 100);
    }

    public QuotePositionListener(QuoteAdapter host, PreferenceStore preferenceHolder, int position) {
        this.host = host;
        this.preferenceHolder = preferenceHolder;
        this.position = position;
    }
}
