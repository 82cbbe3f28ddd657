package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.Activities.ViewEventScreen;

import models.EventItem;
import models.Quote;

/**
 * Action 0 needs a QuoteAdapter owner and a Quote item, and copies the quote text to the
 * clipboard. Any other action needs an EventListAdapter owner and an EventItem: on the events list it
 * opens that event's frames, on an event's frames it opens that frame in the editor.
 */
public final class QuoteSaveListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object item;


    public QuoteSaveListener(RecyclerView.Adapter owner, Object item, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action){
            case 0:
                QuoteAdapter host = (QuoteAdapter)this.owner;
                Quote item = (Quote)this.item;
                ClipboardManager clipboard = (ClipboardManager)host.context.getSystemService("clipboard");
                clipboard.setPrimaryClip(ClipData.newPlainText("TrueLove", item.text));
                // For the text Hi the toast reads "\" Hi \"", a newline, then "  Copied".
                String msg = "\" "+item.text+" \""+"\n  Copied";
                host.showToast(msg);
                break;

            default:
                EventListAdapter adapter = (EventListAdapter) this.owner;
                EventItem event = (EventItem) this.item;
                Intent intent;
                if (adapter.activity instanceof ViewEventScreen) {
                    intent = new Intent().setClassName(adapter.activity, "com.bratero.politicalframes.Activities.EditFrameActivity");
                    intent.putExtra("framePath", "file:///android_asset/" + event.imagePath);
                    intent.putExtra("catName", event.catName);
                } else {
                    intent = new Intent(adapter.activity, ViewEventScreen.class);
                    intent.putExtra("eventName", event.name);
                    intent.putExtra("eventNameUrdu", event.nameUrdu);
                }
                adapter.activity.startActivity(intent);
                break;
        }
    }
}
