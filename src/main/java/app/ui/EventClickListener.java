/*
 * Handles a tap on an upcoming-event row. It increments the adapter's shared click counter, saves
 * it under the key "pr2", then opens the event screen with the event's two names passed as extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bratero.politicalframes.Activities.ViewEventScreen;

import models.EventItem;
import prefs.PreferenceStore;

public final class EventClickListener implements View.OnClickListener {
    public final UpcomingEventAdapter adapter;
    public final PreferenceStore prefs;
    public final EventItem event;

    public EventClickListener(UpcomingEventAdapter upcomingEventAdapter, PreferenceStore preferenceStore, EventItem event) {
        this.adapter = upcomingEventAdapter;
        this.prefs = preferenceStore;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        // This is a pre-increment, so if the bind loaded a stored 4, the first click saves 5. The
        // counter lives on the adapter, so every row adds to the same number.
        int count = ++this.adapter.clickCount;
        this.prefs.editor.putInt("pr2", count);
        // commit writes synchronously, so the new count is stored before the event screen is
        // started.
        this.prefs.editor.commit();

        Intent intent = new Intent(this.adapter.context, ViewEventScreen.class);
        intent.putExtra("eventName", this.event.name);
        intent.putExtra("eventNameUrdu", this.event.nameUrdu);

        this.adapter.context.startActivity(intent);
    }
}
