package com.bratero.politicalframes.CustomUi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.za.bannermaker.flexmaker.postermaker.R;

import editor.EditorState;
import editor.ImageSource;

/**
 * The user's image on the frame editor. One finger drags it, two fingers scale and rotate it, a tap
 * selects or deselects it and reports that (as SHAPE) to its EditorState. While disabled (locked)
 * it gets no touches.
 */
public class CustomZoomImageView extends AppCompatImageView implements View.OnTouchListener, View.OnClickListener {
    public final EditorState editorState;
    /** True while the image is not selected: the next tap selects it. */
    public boolean clicked = true;
    /** The frame over the image; it is dimmed while the image is selected. */
    public ImageView iv_card;
    public final GestureDetector gestureDetector;

    private float lastX, lastY;
    private float startDistance, startAngle, startScale, startRotation;
    private boolean pinching;

    public CustomZoomImageView(Activity activity, EditorState editorState) {
        super(activity);
        this.editorState = editorState;
        this.gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return true;
            }
        });
    }

    public void setIv_card(ImageView iv_card) {
        this.iv_card = iv_card;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /** Tells the EditorState that this image is (de)selected. */
    public void updateSelection(EditorState state, boolean selected, View view) {
        if (state != null) {
            state.onEditorItemSelected(selected, ImageSource.SHAPE, view);
        }
    }

    @Override
    public void onClick(View v) {
        if (clicked) {
            clicked = false;
            setBackgroundResource(R.drawable.bg_editor_text);
            if (iv_card != null) {
                iv_card.setAlpha(0.5F);
            }
            updateSelection(editorState, true, this);
        } else {
            clicked = true;
            setBackgroundResource(0);
            if (iv_card != null) {
                iv_card.setAlpha(1F);
            }
            updateSelection(editorState, false, this);
        }
    }

    public Bitmap getBitmapResource() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private static float[] toParent(View view, MotionEvent event, int pointer) {
        float[] point = {event.getX(pointer), event.getY(pointer)};
        Matrix matrix = view.getMatrix();
        matrix.mapPoints(point);
        return point;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        gestureDetector.onTouchEvent(parentEvent);
        parentEvent.recycle();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] p = toParent(view, event, 0);
                lastX = p[0];
                lastY = p[1];
                pinching = false;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    float[] a = toParent(view, event, 0);
                    float[] b = toParent(view, event, 1);
                    startDistance = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
                    startAngle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                    lastX = (a[0] + b[0]) / 2;
                    lastY = (a[1] + b[1]) / 2;
                    pinching = startDistance > 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    float[] a = toParent(view, event, 0);
                    float[] b = toParent(view, event, 1);
                    float distance = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
                    float scale = Math.max(0.5f, Math.min(10f, startScale * distance / startDistance));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle - startAngle);
                    float midX = (a[0] + b[0]) / 2;
                    float midY = (a[1] + b[1]) / 2;
                    view.setTranslationX(view.getTranslationX() + midX - lastX);
                    view.setTranslationY(view.getTranslationY() + midY - lastY);
                    lastX = midX;
                    lastY = midY;
                } else if (!pinching) {
                    float[] p = toParent(view, event, 0);
                    view.setTranslationX(view.getTranslationX() + p[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + p[1] - lastY);
                    lastX = p[0];
                    lastY = p[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                break;
        }
        return true;
    }
}
