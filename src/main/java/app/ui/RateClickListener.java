/*
 * On tap, increments the adapter's progress counter, saves it under "pr2" with a synchronous
 * commit, then opens the item's URL in an app that handles ACTION_VIEW.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import models.OtherAppItem;
import prefs.PreferenceStore;

public final class RateClickListener implements View.OnClickListener {
    public final OtherAppsAdapter host;
    public final PreferenceStore prefs;
    public final OtherAppItem item;

    @Override
    public final void onClick(View view) {
        OtherAppsAdapter adapter = host;
        PreferenceStore prefs = this.prefs;
        OtherAppItem item = this.item;
        // The increment happens before the save, so a counter at 2 becomes 3 and 3 is stored. If
        // no app handles the URL, startActivity throws after the count is already saved.
        int count = ++adapter.progress;
        prefs.editor.putInt("pr2", count);
        prefs.editor.commit();
        String url = item.appUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        adapter.context.startActivity(intent);
    }

    public RateClickListener(OtherAppsAdapter host, PreferenceStore prefs, OtherAppItem item) {
        this.host = host;
        this.prefs = prefs;
        this.item = item;
    }
}
