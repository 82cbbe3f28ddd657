package com.bratero.politicalframes.CustomUi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that is square (height = width) when it is a grid item.
 */
public class CustomImageView extends AppCompatImageView {
    public boolean isGridItem;

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isGridItem) {
            // Width comes from the parent's spec and the height is forced to match it, so a grid
            // cell is always square.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
}
