/*
 * Handles a tap on frame option 3. The edit activity updates the choice with the six other option
 * views, then renders its current frameBitmap and shows it in the result view. Unlike options 1, 2
 * and 4, the selection number here is 3 but the code passed to applyFrame is 6. frameBitmap is
 * read on each click, not captured when the listener is built.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.EditFrameActivity;

public final class FrameSelect3ClickListener implements View.OnClickListener {
    public final EditFrameActivity editActivity;
    public final ImageView mgResult;
    public final ImageView m_ImagLayoutFrame1;
    public final ImageView m_ImagLayoutFrame2;
    public final ImageView m_ImagLayoutFrame4;
    public final ImageView m_ImagLayoutFrame6;
    public final ImageView m_ImagLayoutFrame8;
    public final ImageView m_ImagLayoutFrame9;


    /**
     * The fifth view is stored as m_ImagLayoutFrame9 and the sixth as m_ImagLayoutFrame8, and
     * onClick passes them on in that same order, so selectFrame sees the views as the constructor
     * received them.
     */
    public FrameSelect3ClickListener(EditFrameActivity editFrameActivity, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        this.editActivity = editFrameActivity;
        this.m_ImagLayoutFrame1 = imageView;
        this.m_ImagLayoutFrame2 = imageView2;
        this.m_ImagLayoutFrame4 = imageView3;
        this.m_ImagLayoutFrame6 = imageView4;
        this.m_ImagLayoutFrame9 = imageView5;
        this.m_ImagLayoutFrame8 = imageView6;
        this.mgResult = imageView7;
    }

    @Override
    public final void onClick(View view) {
        EditFrameActivity editFrameActivity = this.editActivity;
        ImageView imageView = this.m_ImagLayoutFrame1;
        ImageView imageView2 = this.m_ImagLayoutFrame2;
        ImageView imageView3 = this.m_ImagLayoutFrame4;
        ImageView imageView4 = this.m_ImagLayoutFrame6;
        ImageView imageView5 = this.m_ImagLayoutFrame9;
        ImageView imageView6 = this.m_ImagLayoutFrame8;
        ImageView imageView7 = this.mgResult;
        editFrameActivity.selectFrame(3, imageView, imageView2, imageView3, imageView4, imageView5, imageView6);
        // Selection 3 maps to frame code 6 here.
        imageView7.setImageBitmap(editFrameActivity.applyFrame(editFrameActivity.frameBitmap, 6));
    }
}
