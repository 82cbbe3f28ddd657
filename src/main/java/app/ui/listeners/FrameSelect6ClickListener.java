/*
 * Click handler that passes region 6 and six of its views to EditFrameActivity.selectFrame, then
 * fills the result view with the bitmap that applyFrame builds from the activity's frameBitmap and
 * 10.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.Activities.EditFrameActivity;

/**
 * Click handler of the adjust sheet's sixth region button (full): marks it and fades the image on
 * every side.
 */
public final class FrameSelect6ClickListener implements View.OnClickListener {
    public final EditFrameActivity editActivity;
    public final ImageView mgResult;
    public final ImageView m_ImagLayoutFrame1;
    public final ImageView m_ImagLayoutFrame5;
    public final ImageView m_ImagLayoutFrame6;
    public final ImageView m_ImagLayoutFrame7;
    public final ImageView m_ImgBorder2;
    public final ImageView m_ImgBorder3;


    /**
     * The parameters are not stored in order: the second becomes m_ImagLayoutFrame6, the fourth
     * m_ImagLayoutFrame5, the fifth m_ImgBorder3 and the sixth m_ImgBorder2. onClick reads them
     * back in parameter order, so selectFrame receives its views in the order the constructor was
     * called with.
     */
    public FrameSelect6ClickListener(EditFrameActivity editFrameActivity, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        this.editActivity = editFrameActivity;
        this.m_ImagLayoutFrame1 = imageView;
        this.m_ImagLayoutFrame6 = imageView2;
        this.m_ImagLayoutFrame7 = imageView3;
        this.m_ImagLayoutFrame5 = imageView4;
        this.m_ImgBorder3 = imageView5;
        this.m_ImgBorder2 = imageView6;
        this.mgResult = imageView7;
    }

    @Override
    public final void onClick(View view) {
        EditFrameActivity editFrameActivity = this.editActivity;
        ImageView imageView = this.m_ImagLayoutFrame1;
        ImageView imageView2 = this.m_ImagLayoutFrame6;
        ImageView imageView3 = this.m_ImagLayoutFrame7;
        ImageView imageView4 = this.m_ImagLayoutFrame5;
        ImageView imageView5 = this.m_ImgBorder3;
        ImageView imageView6 = this.m_ImgBorder2;
        ImageView imageView7 = this.mgResult;
        editFrameActivity.selectFrame(6, imageView, imageView2, imageView3, imageView4, imageView5, imageView6);
        // Each click builds a new bitmap for the result view; frameBitmap itself is only passed
        // in, not replaced here.
        imageView7.setImageBitmap(editFrameActivity.applyFrame(editFrameActivity.frameBitmap, 10));
    }
}
