package com.bratero.politicalframes.CustomUi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.za.bannermaker.flexmaker.postermaker.R;

import editor.LayerSelectionListener;
import editor.ViewType;
import editor.TouchTransform;

/**
 * The user's image on the frame editor. One finger drags it, two fingers scale and rotate it, a tap
 * selects or deselects it and reports that (as SHAPE) to its LayerSelectionListener. While disabled (locked)
 * it gets no touches.
 */
public class CustomZoomImageView extends AppCompatImageView implements View.OnTouchListener, View.OnClickListener {
    public final LayerSelectionListener editorState;
    /** True while the image is not selected: the next tap selects it. */
    public boolean clicked = true;
    /** The frame over the image; it is dimmed while the image is selected. */
    public ImageView cardImageView;
    public final GestureDetector gestureDetector;

    private final TouchTransform transform = new TouchTransform();

    public CustomZoomImageView(Activity activity, LayerSelectionListener editorState) {
        super(activity);
        this.editorState = editorState;
        this.gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap turns into performClick, which runs onClick and so toggles the selection.
                performClick();
                return true;
            }
        });
    }

    public void setCardImageView(ImageView cardImageView) {
        this.cardImageView = cardImageView;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /** Tells the LayerSelectionListener that this image is (de)selected; the view reported is always this image. */
    public void updateSelection(LayerSelectionListener state, boolean selected, View view) {
        if (state != null) {
            state.onEditorItemSelected(selected, ViewType.SHAPE, this);
        }
    }

    @Override
    public void onClick(View v) {
        // When clicked is true the image is unselected. This tap selects it, shows the outline and
        // dims the frame to half so the image under it shows.
        if (clicked) {
            clicked = false;
            setBackgroundResource(R.drawable.bg_editor_text);
            if (cardImageView != null) {
                cardImageView.setAlpha(0.5F);
            }
            updateSelection(editorState, true, this);
        } else {
            clicked = true;
            // Resource 0 removes the outline background.
            setBackgroundResource(0);
            if (cardImageView != null) {
                cardImageView.setAlpha(1F);
            }
            updateSelection(editorState, false, this);
        }
    }

    public Bitmap getBitmapResource() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector gets a copy mapped through the view's matrix, so the tap is measured in
        // parent coordinates even while the view is being moved, scaled or rotated. The copy is
        // recycled and the original event is left as it was.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        gestureDetector.onTouchEvent(parentEvent);
        parentEvent.recycle();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                transform.start(view, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch, so a third finger does not restart it.
                if (event.getPointerCount() == 2) {
                    transform.startPinch(view, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                transform.move(view, event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                transform.end();
                break;
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }
}
