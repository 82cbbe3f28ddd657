/*
 * Holds a native ad template view found in the row layout and applies a style to it.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.za.bannermaker.flexmaker.postermaker.R;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class TemplateViewHolder extends RecyclerView.ViewHolder {
    public TemplateView adView;

    public TemplateViewHolder(View artView) {

        super(artView);

        adView = artView.findViewById(R.id.ad_template_sm);
        // The style is applied with no attributes set on it.
        NativeTemplateStyle style = new NativeTemplateStyle();

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#e6e6e6"));

        adView.setStyles(style);

    }
}
