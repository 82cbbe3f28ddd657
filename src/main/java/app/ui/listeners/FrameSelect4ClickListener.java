/*
 * Handles a tap on frame option 4. The edit activity updates the choice using the six other option
 * views, then renders its current frameBitmap with frame code 4 and shows it in the result view.
 * selectFrame always runs before applyFrame, and the bitmap is read from the activity on each
 * click rather than held by this listener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.EditFrameActivity;

public final class FrameSelect4ClickListener implements View.OnClickListener {
    public final EditFrameActivity editActivity;
    public final ImageView mgResult;
    public final ImageView m_ImagLayoutFrame1;
    public final ImageView m_ImagLayoutFrame2;
    public final ImageView m_ImagLayoutFrame3;
    public final ImageView m_ImagLayoutFrame6;
    public final ImageView m_ImagLayoutFrame7;
    public final ImageView m_ImagLayoutFrame8;


    /**
     * The first six views reach selectFrame in the order given here, and the seventh receives the
     * rendered result.
     */
    public FrameSelect4ClickListener(EditFrameActivity editFrameActivity, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        this.editActivity = editFrameActivity;
        this.m_ImagLayoutFrame1 = imageView;
        this.m_ImagLayoutFrame2 = imageView2;
        this.m_ImagLayoutFrame3 = imageView3;
        this.m_ImagLayoutFrame6 = imageView4;
        this.m_ImagLayoutFrame7 = imageView5;
        this.m_ImagLayoutFrame8 = imageView6;
        this.mgResult = imageView7;
    }

    @Override
    public final void onClick(View view) {
        EditFrameActivity editFrameActivity = this.editActivity;
        ImageView imageView = this.m_ImagLayoutFrame1;
        ImageView imageView2 = this.m_ImagLayoutFrame2;
        ImageView imageView3 = this.m_ImagLayoutFrame3;
        ImageView imageView4 = this.m_ImagLayoutFrame6;
        ImageView imageView5 = this.m_ImagLayoutFrame7;
        ImageView imageView6 = this.m_ImagLayoutFrame8;
        ImageView imageView7 = this.mgResult;
        editFrameActivity.selectFrame(4, imageView, imageView2, imageView3, imageView4, imageView5, imageView6);
        // The selection number and the applyFrame code are both 4.
        imageView7.setImageBitmap(editFrameActivity.applyFrame(editFrameActivity.frameBitmap, 4));
    }
}
