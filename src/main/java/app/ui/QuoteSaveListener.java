package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import models.Quote;

/**
 * Action 0 needs a QuoteAdapter owner and a Quote item, and copies the quote text to the
 * clipboard. Any other action needs an EventListAdapter owner and a String URL, which Glide loads
 * as a bitmap into BitmapTarget2.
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
                String url = (String) this.item;
                Glide.with(adapter.activity)
                        .asBitmap()
                        .load(url)
                        .into(new BitmapTarget2(adapter));
                break;
        }
    }
}
