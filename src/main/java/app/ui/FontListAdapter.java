/*
 * Lists the fonts bundled under assets/fonts. Each row shows the font's file name with its
 * extension removed, and renders the shared sample text in that font. A tap hands the font item,
 * with mode 1 and this adapter, to a SaveOrFontClickListener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.SaveOrFontClickListener;

import com.bratero.politicalframes.Editor.MagicZTextView;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import models.FontItem;

public class FontListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FontItem> fonts;
    /**
     * Only stored here; nothing in this class reads it.
     */
    public final MagicZTextView editorView;

    /**
     * The same string is shown in every row, so all fonts can be compared on identical text.
     */
    public final String sampleText;

    public FontListAdapter(Context context, List<FontItem> fonts, String sampleText, MagicZTextView editorView){
        this.context = context;
        this.fonts = fonts;
        this.sampleText = sampleText;
        this.editorView = editorView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_fonts_fragments, parent, false);
        return new FontViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FontViewHolder optionHolder = (FontViewHolder) holder;
        FontItem option = this.fonts.get(position);

        // A null entry returns early, so a recycled row keeps the label, typeface and click
        // listener from the font it showed before.
        if (option == null) {
            return;
        }

        String fontName = option.fileName;

        // Strip the file extension for display
        if (fontName != null && fontName.length() > 0) {
            // Drops the last four characters, which assumes a dot plus a three-letter extension:
            // "Roboto.ttf" becomes "Roboto". Any non-empty name must be at least four characters
            // long.
            fontName = fontName.substring(0, fontName.length() - 4);
        }

        optionHolder.fontLabel.setText(fontName);

        // The typeface is built from the full file name, extension included, and is created again
        // on every bind.
        Typeface typefaceFromAssets = Typeface.createFromAsset(context.getAssets(), "fonts/" + option.fileName);

        optionHolder.sampleTextView.setText(sampleText);
        optionHolder.sampleTextView.setTypeface(typefaceFromAssets);

        // The mode value 1 is passed to the listener along with the tapped font.
        optionHolder.itemView.setOnClickListener(new SaveOrFontClickListener(this, option, 1));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontLabel;
        public TextView sampleTextView;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            fontLabel = itemView.findViewById(R.id.tv_font);
            sampleTextView = itemView.findViewById(R.id.tv_text);
        }
    }
}
