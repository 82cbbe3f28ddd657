/*
 * Custom ImageView that fits a bitmap drawable into its padded content area, turns it in 90-degree
 * steps and draws a darkened overlay with a movable crop frame, guides and corner handles. Layout
 * and rotation both end in setupLayout, which computes the scale, the drawing matrix, the
 * on-screen image bounds and the frame, in that order. Touch handling then moves or resizes the
 * frame inside those bounds. cropImage maps the frame back to source pixels and saveBitmap writes
 * the result; postError hands failures to the main thread.
 */
package com.bratero.politicalframes.CropPlugin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import anim.AnimationCallback;
import app.crop.CropAnimationListener;
import app.crop.ErrorNotifyTask;
import callbacks.ErrorCallback;
import ui.support.StyleableAttrs;

/**
 * Shows an image turned by {@link #angle} and fitted to the view, with a crop frame of the chosen
 * {@link CropMode} that can be moved and resized by its corners. Cropping and saving run on
 * {@link #executor}; their results are posted to {@link #handler} (LoadImageTask, SaveResultTask).
 */
public class CropImageView extends ImageView {

    /** The ratio choices; a ratio of 0 follows the image (FIT_IMAGE) or the frame (FREE). */
    public enum CropMode {
        /**
         * The crop-mode attribute is read as an ordinal, so reordering the constants changes which
         * mode a layout value selects. FB_1_91 is the only ratio that is not a whole number.
         */
        FREE(0, 0), FIT_IMAGE(0, 0), INSTA_1_1(1, 1), INSTA_4_5(4, 5), INSTA_9_16(9, 16),
        RATIO_5_4(5, 4), RATIO_3_4(3, 4), RATIO_4_3(4, 3), FB_1_91(1.91f, 1), FB_16_9(16, 9),
        PIN_2_3(2, 3), RATIO_3_2(3, 2), RATIO_9_16(9, 16), RATIO_16_9(16, 9), RATIO_1_2(1, 2),
        YTB_16_9(16, 9), TWT_3_1(3, 1), TWT_16_8(16, 8), SQUARE(1, 1), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1);

        public final float ratioX;
        public final float ratioY;

        CropMode(float ratioX, float ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    // rotateImage(int) takes 1 to 6 for these turns.
    private static final int[] ROTATE_DEGREES = {90, 180, 270, -90, -180, -270};
    // Guide and handle show modes, as in the scv_*_show_mode attributes.
    private static final int SHOW_ALWAYS = 1;
    /**
     * Any other show-mode value hides guides or handles entirely, because onDraw draws them only
     * for these two values.
     */
    private static final int SHOW_ON_TOUCH = 2;

    /**
     * Records which part of the frame the current gesture holds. touchAreaAt sets it on
     * ACTION_DOWN, and up or cancel clears it.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;

    /**
     * While true, onDraw shows only the image and onTouchEvent refuses gestures.
     */
    public boolean isAnimating;
    /** Set to redraw after every crop. */
    public boolean shouldInvalidate;
    /**
     * Degrees the image is turned. rotateImage only adds multiples of 90, which rotatedWidth and
     * rotatedHeight rely on when they swap sides.
     */
    public float angle;
    public float scale = 1.0f;
    /**
     * Content size without padding, set in onMeasure. Both stay 0 until the first measure, and
     * setupLayout does nothing while either is 0.
     */
    public int viewWidth;
    public int viewHeight;
    /** A requested output size; 0 keeps the cropped size. */
    public int outputWidth;
    public int outputHeight;
    /** The frame to start from after a layout; null fits the frame to the image. */
    public RectF animationState;
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public final AtomicBoolean isSaving = new AtomicBoolean(false);
    /** When set, cropping reads the image from here instead of the shown bitmap. */
    public Uri sourceUri;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single worker runs crop and save jobs one at a time, in the order they are submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Maps image pixels to view coordinates. applyTransform rebuilds it, and it is used both to
     * draw the bitmap and to place imageRect.
     */
    private final Matrix matrix = new Matrix();
    private final PointF center = new PointF();
    /**
     * Axis-aligned bounds of the turned image in view coordinates. frameRect uses the same
     * coordinates, and moveFrame and resizeFrame keep it inside these bounds.
     */
    private RectF imageRect;
    private RectF frameRect;
    /**
     * Intrinsic size of the drawable, written as a side effect of calcScale. A drawable with no
     * intrinsic size takes the view's size instead.
     */
    private float imgWidth;
    private float imgHeight;
    /**
     * False until setupLayout has run with a non-zero size; until then onDraw draws only the
     * background and touches are refused.
     */
    private boolean initialized;
    private CropMode cropMode = CropMode.FIT_IMAGE;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 100;
    private ValueAnimator animator;

    private int animationDuration = 100;
    private boolean animationEnabled = true;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cropEnabled = true;
    private int frameColor = Color.WHITE;
    private float frameStrokeWeight;
    private int guideColor = 0xBBFFFFFF;
    private int guideShowMode = SHOW_ALWAYS;
    private float guideStrokeWeight;
    private int handleColor = Color.WHITE;
    private boolean handleShadowEnabled = true;
    private int handleShowMode = SHOW_ALWAYS;
    private float handleSize;
    /**
     * Fraction of the largest fitting frame that calcFrameRect starts with: 1 fills it, and 0.8
     * leaves a 10 percent margin on each side.
     */
    private float initialFrameScale = 1.0f;
    private float minFrameSize;
    private int overlayColor = 0xBB000000;
    private float touchPadding;

    private final Paint paintBitmap = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchArea = TOUCH_NONE;
    /**
     * lastX and lastY hold the previous event position, so each move applies only the step since
     * that event.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Density-based defaults are set before the attributes are read, so any attribute
        // overrides them. At density 2 the handle radius is 28 px, the minimum frame 100 px and
        // the touch padding 16 px.
        float density = getResources().getDisplayMetrics().density;
        frameStrokeWeight = density;
        guideStrokeWeight = density;
        handleSize = 14 * density;
        minFrameSize = 50 * density;
        touchPadding = 8 * density;
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.scvAttrs, defStyle, 0);
        animationDuration = ta.getInt(0, animationDuration);
        animationEnabled = ta.getBoolean(1, animationEnabled);
        backgroundColor = ta.getColor(2, backgroundColor);
        cropEnabled = ta.getBoolean(3, cropEnabled);
        // An out-of-range mode value is ignored, and FIT_IMAGE stays.
        int mode = ta.getInt(4, cropMode.ordinal());
        if (mode >= 0 && mode < CropMode.values().length) {
            cropMode = CropMode.values()[mode];
        }
        frameColor = ta.getColor(5, frameColor);
        frameStrokeWeight = ta.getDimension(6, frameStrokeWeight);
        guideColor = ta.getColor(7, guideColor);
        guideShowMode = ta.getInt(8, guideShowMode);
        guideStrokeWeight = ta.getDimension(9, guideStrokeWeight);
        handleColor = ta.getColor(10, handleColor);
        handleShadowEnabled = ta.getBoolean(11, handleShadowEnabled);
        handleShowMode = ta.getInt(12, handleShowMode);
        handleSize = ta.getDimension(13, handleSize);
        Drawable src = ta.getDrawable(14);
        initialFrameScale = ta.getFloat(15, initialFrameScale);
        minFrameSize = ta.getDimension(16, minFrameSize);
        overlayColor = ta.getColor(17, overlayColor);
        touchPadding = ta.getDimension(18, touchPadding);
        ta.recycle();
        // The drawable is applied only after every attribute has been read. The view is still
        // unmeasured here, so setupLayout returns early and the frame is first built on layout.
        if (src != null) {
            setImageDrawable(src);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        initialized = false;
        angle = 0;
        super.setImageDrawable(drawable);
        if (drawable != null) {
            setupLayout(viewWidth, viewHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        viewWidth = width - getPaddingLeft() - getPaddingRight();
        viewHeight = height - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass rebuilds the matrix, the image bounds and the frame, so a frame the
        // user moved is replaced unless animationState holds one.
        if (getDrawable() != null) {
            setupLayout(viewWidth, viewHeight);
        }
    }

    /** Fits the turned image into the view and puts the frame of the crop mode on it. */
    public void setupLayout(int viewW, int viewH) {
        if (viewW == 0 || viewH == 0) {
            return;
        }
        center.set(getPaddingLeft() + viewW * 0.5f, getPaddingTop() + viewH * 0.5f);
        scale = calcScale(viewW, viewH, angle);
        // calcScale has to run first, because it also refreshes imgWidth and imgHeight, which
        // applyTransform and the next line read.
        applyTransform();
        imageRect = new RectF(0f, 0f, imgWidth, imgHeight);
        // For a quarter turn mapRect returns the swapped bounds: a 2000x1000 image at scale 0.4
        // becomes a 400x800 rectangle.
        matrix.mapRect(imageRect);
        // The copy keeps later frame moves from changing animationState.
        frameRect = animationState != null ? new RectF(animationState) : calcFrameRect(imageRect);
        initialized = true;
        invalidate();
    }

    /** Builds the matrix that draws the image: centred, scaled, then turned by angle. */
    public void applyTransform() {
        matrix.reset();
        // Example: content 1000x800, image 2000x1000, angle 0, scale 0.5. The translate puts the
        // image centre on (500, 400), and scaling about that centre makes the image span x 0..1000
        // and y 150..650. The rotation comes last and turns the fitted image about the same
        // centre.
        matrix.setTranslate(center.x - imgWidth * 0.5f, center.y - imgHeight * 0.5f);
        matrix.postScale(scale, scale, center.x, center.y);
        matrix.postRotate(angle, center.x, center.y);
    }

    private float calcScale(int viewW, int viewH, float angle) {
        Drawable drawable = getDrawable();
        imgWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
        imgHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
        if (imgWidth <= 0) imgWidth = viewW;
        if (imgHeight <= 0) imgHeight = viewH;
        // Fits the turned image inside the view. A 2000x1000 image in a 1000x800 view has ratio 2
        // against 1.25, so the scale is 1000/2000 = 0.5. Turned 90 degrees it is 1000x2000 with
        // ratio 0.5, so the scale is 800/2000 = 0.4.
        float viewRatio = (float) viewW / (float) viewH;
        float imgRatio = rotatedWidth(angle, imgWidth, imgHeight) / rotatedHeight(angle, imgWidth, imgHeight);
        if (imgRatio >= viewRatio) {
            return viewW / rotatedWidth(angle, imgWidth, imgHeight);
        }
        return viewH / rotatedHeight(angle, imgWidth, imgHeight);
    }

    private static float rotatedWidth(float angle, float width, float height) {
        // A multiple of 180, including negatives such as -180, keeps the sides as they are; any
        // other angle swaps them, as for a quarter turn.
        return angle % 180 == 0 ? width : height;
    }

    private static float rotatedHeight(float angle, float width, float height) {
        return angle % 180 == 0 ? height : width;
    }

    /**
     * FIT_IMAGE takes the image's own proportions and FREE takes the size it is given, so
     * calcFrameRect returns the whole image for both. resizeFrame's ratio lock for FIT_IMAGE uses
     * the image's ratio.
     */
    private float ratioX(float w) {
        if (cropMode == CropMode.FIT_IMAGE) return imageRect.width();
        if (cropMode == CropMode.FREE) return w;
        return cropMode.ratioX;
    }

    private float ratioY(float h) {
        if (cropMode == CropMode.FIT_IMAGE) return imageRect.height();
        if (cropMode == CropMode.FREE) return h;
        return cropMode.ratioY;
    }

    /** The largest frame of the mode's ratio inside the image, scaled by the initial frame scale. */
    private RectF calcFrameRect(RectF image) {
        // Example: a 1000x500 image in INSTA_4_5 has a frame ratio of 0.8, below the image's 2, so
        // the height stays 500 and the width becomes 400. At initial scale 1 the frame is the
        // centred 400x500 box.
        float frameRatio = ratioX(image.width()) / ratioY(image.height());
        float imgRatio = image.width() / image.height();
        float w = image.width();
        float h = image.height();
        if (frameRatio >= imgRatio) {
            h = w / frameRatio;
        } else {
            w = h * frameRatio;
        }
        float sw = w * initialFrameScale * 0.5f;
        float sh = h * initialFrameScale * 0.5f;
        return new RectF(image.centerX() - sw, image.centerY() - sh, image.centerX() + sw, image.centerY() + sh);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        // Before the first layout there is no image rectangle; setupLayout then builds the frame
        // with the new mode.
        if (imageRect != null) {
            frameRect = calcFrameRect(imageRect);
            invalidate();
        }
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    /** Turns the image by 1: +90, 2: +180, 3: +270, 4: -90, 5: -180 or 6: -270 degrees. */
    public void rotateImage(int degrees) {
        // Cancelling also fires onAnimationEnd, so the previous callback's onFinish runs before
        // the new start values are read.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        float currentAngle = angle;
        // A value outside 1..6 throws ArrayIndexOutOfBoundsException.
        float newAngle = angle + ROTATE_DEGREES[degrees - 1];
        float currentScale = scale;
        float newScale = calcScale(viewWidth, viewHeight, newAngle);
        if (!animationEnabled) {
            // Wrapping keeps the angle within one turn: 270 plus 90 becomes 0.
            angle = newAngle % 360;
            scale = newScale;
            setupLayout(viewWidth, viewHeight);
            return;
        }
        // The callback gets the start values, the deltas to scale by the decelerating 0..1
        // progress, and the final angle and scale to settle on.
        final AnimationCallback callback = new CropAnimationListener(this, currentAngle, newAngle - currentAngle,
                currentScale, newScale - currentScale, newAngle, newScale);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                callback.onUpdate((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onFinish();
            }
        });
        animator.start();
    }

    private Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        // Any other drawable type gives null, so nothing is drawn, and cropping without sourceUri
        // fails.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The frame's part of the image (from sourceUri when set), turned by angle, at the source's scale. */
    public static Bitmap cropImage(CropImageView view) throws IOException {
        Bitmap source;
        if (view.sourceUri != null) {
            // Decoding from sourceUri reads the whole file, so the crop is taken at the source's
            // resolution rather than at the shown bitmap's.
            InputStream in = view.getContext().getContentResolver().openInputStream(view.sourceUri);
            try {
                source = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) in.close();
            }
        } else {
            source = view.getBitmap();
        }
        // A failed decode, a missing bitmap and a crop before the first layout all end here.
        if (source == null || view.frameRect == null) {
            throw new IllegalStateException("No image to crop");
        }
        Matrix rotate = new Matrix();
        rotate.setRotate(view.angle, source.getWidth() / 2f, source.getHeight() / 2f);
        // Rotating about the centre gives the turned image's bounding box; for quarter turns that
        // is the source with its sides swapped, which matches calcCropRect.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
        Rect cropRect = view.calcCropRect(source.getWidth(), source.getHeight());
        Bitmap cropped = Bitmap.createBitmap(rotated, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        if (view.cropMode == CropMode.CIRCLE) {
            cropped = circle(cropped);
        }
        // A width request wins. With outputWidth 1080 and ratio 0.8 the height is 1350 and
        // outputHeight is ignored; with only outputHeight 1350 the width is 1080.
        if (view.outputWidth > 0 || view.outputHeight > 0) {
            float ratio = view.ratioX(view.frameRect.width()) / view.ratioY(view.frameRect.height());
            int w = view.outputWidth > 0 ? view.outputWidth : Math.round(view.outputHeight * ratio);
            int h = view.outputWidth > 0 ? Math.round(view.outputWidth / ratio) : view.outputHeight;
            cropped = Bitmap.createScaledBitmap(cropped, w, h, true);
        }
        return cropped;
    }

    /** The frame in the pixels of the turned source image. */
    private Rect calcCropRect(int sourceWidth, int sourceHeight) {
        // View-to-source factor: a 2000-pixel-wide source shown 1000 wide gives 2, so a frame edge
        // 100 px right of the image's left edge becomes source column 200.
        float toSource = rotatedWidth(angle, sourceWidth, sourceHeight) / imageRect.width();
        int left = Math.round((frameRect.left - imageRect.left) * toSource);
        int top = Math.round((frameRect.top - imageRect.top) * toSource);
        int right = Math.round((frameRect.right - imageRect.left) * toSource);
        int bottom = Math.round((frameRect.bottom - imageRect.top) * toSource);
        int imageW = Math.round(rotatedWidth(angle, sourceWidth, sourceHeight));
        int imageH = Math.round(rotatedHeight(angle, sourceWidth, sourceHeight));
        // Clamping keeps rounding from pushing the rectangle past the turned image, which
        // createBitmap would reject.
        return new Rect(Math.max(left, 0), Math.max(top, 0), Math.min(right, imageW), Math.min(bottom, imageH));
    }

    private static Bitmap circle(Bitmap square) {
        Bitmap output = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The diameter is the shorter side, and SRC_IN then keeps the bitmap only where the circle
        // was drawn, leaving the corners transparent. Only CIRCLE gets this mask; CIRCLE_SQUARE
        // keeps square pixels and differs only in the drawn overlay.
        canvas.drawCircle(square.getWidth() / 2f, square.getHeight() / 2f,
                Math.min(square.getWidth(), square.getHeight()) / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(square, 0, 0, paint);
        return output;
    }

    /** Delivers the error to the callback on the view's handler. */
    public static void postError(CropImageView view, ErrorCallback callback, Throwable th) {
        // Without a callback the error is dropped. With one, onError runs later on the main
        // thread, not on the calling worker.
        if (callback == null) {
            return;
        }
        view.handler.post(new ErrorNotifyTask(view, callback, th));
    }

    /** Writes the bitmap to the uri in the view's compress format and quality. */
    public static void saveBitmap(CropImageView view, Bitmap bitmap, Uri uri) throws IOException {
        OutputStream out = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? new FileOutputStream(uri.getPath()) : view.getContext().getContentResolver().openOutputStream(uri);
        try {
            bitmap.compress(view.compressFormat, view.compressQuality, out);
        } finally {
            // The stream is closed even when compress throws.
            if (out != null) out.close();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is painted before the early return, so an empty or unready view still
        // shows it.
        canvas.drawColor(backgroundColor);
        Bitmap bitmap = getBitmap();
        if (!initialized || bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paintBitmap);
        if (!cropEnabled || isAnimating) {
            return;
        }
        boolean round = cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE;
        // With even-odd filling, the image rectangle minus the frame, or minus the frame's
        // inscribed circle in round modes, is darkened, leaving the crop area clear.
        Path overlay = new Path();
        overlay.setFillType(Path.FillType.EVEN_ODD);
        overlay.addRect(imageRect, Path.Direction.CW);
        if (round) {
            overlay.addCircle(frameRect.centerX(), frameRect.centerY(),
                    Math.min(frameRect.width(), frameRect.height()) / 2f, Path.Direction.CW);
        } else {
            overlay.addRect(frameRect, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(overlayColor);
        canvas.drawPath(overlay, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(frameColor);
        paint.setStrokeWidth(frameStrokeWeight);
        canvas.drawRect(frameRect, paint);

        boolean touching = touchArea != TOUCH_NONE;
        if (guideShowMode == SHOW_ALWAYS || (guideShowMode == SHOW_ON_TOUCH && touching)) {
            paint.setColor(guideColor);
            paint.setStrokeWidth(guideStrokeWeight);
            // Two vertical and two horizontal lines split the frame into thirds.
            float w3 = frameRect.width() / 3f;
            float h3 = frameRect.height() / 3f;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(frameRect.left + w3 * i, frameRect.top, frameRect.left + w3 * i, frameRect.bottom, paint);
                canvas.drawLine(frameRect.left, frameRect.top + h3 * i, frameRect.right, frameRect.top + h3 * i, paint);
            }
        }
        if (handleShowMode == SHOW_ALWAYS || (handleShowMode == SHOW_ON_TOUCH && touching)) {
            paint.setStyle(Paint.Style.FILL);
            float[] corners = {frameRect.left, frameRect.top, frameRect.right, frameRect.top,
                    frameRect.left, frameRect.bottom, frameRect.right, frameRect.bottom};
            for (int i = 0; i < corners.length; i += 2) {
                // The shadow circle is drawn 1 px lower and first, so the handle covers all of it
                // but its lower edge.
                if (handleShadowEnabled) {
                    paint.setColor(0x66000000);
                    canvas.drawCircle(corners[i], corners[i + 1] + 1, handleSize, paint);
                }
                paint.setColor(handleColor);
                canvas.drawCircle(corners[i], corners[i + 1], handleSize, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false hands the gesture to the parent while nothing can be edited.
        if (!initialized || !cropEnabled || isAnimating || isLoading.get() || isSaving.get()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                touchArea = touchAreaAt(lastX, lastY);
                if (touchArea != TOUCH_NONE) {
                    // Stops a scrolling parent from taking over the gesture once a corner or the
                    // frame is grabbed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                // Claiming the down event only when something was hit is what makes the following
                // MOVE events arrive here.
                return touchArea != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // lastX and lastY advance even when moveFrame or resizeFrame holds the frame
                // still, so the frame never jumps later to catch up with the finger.
                if (touchArea == TOUCH_MOVE) {
                    moveFrame(dx, dy);
                } else if (touchArea != TOUCH_NONE) {
                    resizeFrame(dx, dy);
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = TOUCH_NONE;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    private int touchAreaAt(float x, float y) {
        // At density 2 the reach is 28 + 16 = 44 px from each edge. Corners are tested before the
        // inside, and among corners left-top wins ties, then right-top, left-bottom and
        // right-bottom.
        float reach = handleSize + touchPadding;
        boolean left = Math.abs(x - frameRect.left) <= reach;
        boolean right = Math.abs(x - frameRect.right) <= reach;
        boolean top = Math.abs(y - frameRect.top) <= reach;
        boolean bottom = Math.abs(y - frameRect.bottom) <= reach;
        if (left && top) return TOUCH_LEFT_TOP;
        if (right && top) return TOUCH_RIGHT_TOP;
        if (left && bottom) return TOUCH_LEFT_BOTTOM;
        if (right && bottom) return TOUCH_RIGHT_BOTTOM;
        return frameRect.contains(x, y) ? TOUCH_MOVE : TOUCH_NONE;
    }

    private void moveFrame(float dx, float dy) {
        // Clamps the step so the frame stays inside the image: with the frame's left edge 10 px
        // right of the image's, dx can be no smaller than -10.
        dx = Math.max(imageRect.left - frameRect.left, Math.min(dx, imageRect.right - frameRect.right));
        dy = Math.max(imageRect.top - frameRect.top, Math.min(dy, imageRect.bottom - frameRect.bottom));
        frameRect.offset(dx, dy);
    }

    /** Moves the touched corner; outside FREE the horizontal move sets both sides to keep the ratio. */
    private void resizeFrame(float dx, float dy) {
        boolean left = touchArea == TOUCH_LEFT_TOP || touchArea == TOUCH_LEFT_BOTTOM;
        boolean top = touchArea == TOUCH_LEFT_TOP || touchArea == TOUCH_RIGHT_TOP;
        if (cropMode != CropMode.FREE) {
            // Under the ratio lock, left-top and right-bottom move both edges the same way and the
            // other two corners move them in opposite ways, so dragging outward grows both sides.
            // In 4:5 a dx of 8 gives a dy of 10.
            dy = dx * ratioY(frameRect.height()) / ratioX(frameRect.width()) * (left == top ? 1 : -1);
        }
        RectF rect = new RectF(frameRect);
        if (left) rect.left += dx; else rect.right += dx;
        if (top) rect.top += dy; else rect.bottom += dy;
        // A step that would break the minimum size or leave the image is dropped whole, so the
        // frame stops rather than bending the ratio.
        if (rect.width() >= minFrameSize && rect.height() >= minFrameSize && imageRect.contains(rect)) {
            frameRect.set(rect);
        }
    }
}
