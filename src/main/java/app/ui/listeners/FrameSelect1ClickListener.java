/*
 * Handles a tap on frame option 1 in the editor. The edit activity first updates the frame choice
 * with the six other option views, then the frame bitmap is rendered with frame code 1 and shown
 * in the result view. The activity's frameBitmap is read at click time, so the result uses
 * whichever bitmap the activity holds then.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.EditFrameActivity;

public final class FrameSelect1ClickListener implements View.OnClickListener {
    public final EditFrameActivity editActivity;
    public final ImageView mgResult;
    public final ImageView m_ImagLayoutFrame10;
    public final ImageView m_ImagLayoutFrame2;
    public final ImageView m_ImagLayoutFrame3;
    public final ImageView m_ImagLayoutFrame4;
    public final ImageView m_ImagLayoutFrame5;
    public final ImageView m_ImagLayoutFrame6;


    /**
     * The six option views are passed to selectFrame in the same order the constructor took them,
     * and the seventh view receives the rendered result.
     */
    public FrameSelect1ClickListener(EditFrameActivity editFrameActivity, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        this.editActivity = editFrameActivity;
        this.m_ImagLayoutFrame2 = imageView;
        this.m_ImagLayoutFrame3 = imageView2;
        this.m_ImagLayoutFrame4 = imageView3;
        this.m_ImagLayoutFrame5 = imageView4;
        this.m_ImagLayoutFrame6 = imageView5;
        this.m_ImagLayoutFrame10 = imageView6;
        this.mgResult = imageView7;
    }

    @Override
    public final void onClick(View view) {
        EditFrameActivity editFrameActivity = this.editActivity;
        ImageView imageView = this.m_ImagLayoutFrame2;
        ImageView imageView2 = this.m_ImagLayoutFrame3;
        ImageView imageView3 = this.m_ImagLayoutFrame4;
        ImageView imageView4 = this.m_ImagLayoutFrame5;
        ImageView imageView5 = this.m_ImagLayoutFrame6;
        ImageView imageView6 = this.m_ImagLayoutFrame10;
        ImageView imageView7 = this.mgResult;
        editFrameActivity.selectFrame(1, imageView, imageView2, imageView3, imageView4, imageView5, imageView6);
        // Here the selection number and the applyFrame code are both 1.
        imageView7.setImageBitmap(editFrameActivity.applyFrame(editFrameActivity.frameBitmap, 1));
    }
}
