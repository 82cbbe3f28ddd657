/*
 * Opens the party detail screen for one party, passing its title and Urdu title as extras. Before
 * that it counts the click, saving the adapter's incremented counter under "pr2".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bratero.politicalframes.Activities.ViewPartyActivity;

import models.PartyItem;
import prefs.PreferenceStore;

public final class PartyClickListener implements View.OnClickListener {
    public final PartiesAdapter adapter;
    public final PreferenceStore prefs;
    public final PartyItem party;

    public PartyClickListener(PartiesAdapter adapter, PreferenceStore prefs, PartyItem party) {
        this.adapter = adapter;
        this.prefs = prefs;
        this.party = party;
    }

    @Override
    public final void onClick(View view) {

        // The count lives on the adapter, so clicks on every row add to one total. commit saves it
        // synchronously.
        adapter.progress++;

        prefs.editor.putInt("pr2", adapter.progress);
        prefs.editor.commit();

        Intent intent = new Intent(adapter.context, ViewPartyActivity.class);
        intent.putExtra("partyName", party.title);
        intent.putExtra("partyNameUrdu", party.urduTitle);
        adapter.context.startActivity(intent);


    }
}
