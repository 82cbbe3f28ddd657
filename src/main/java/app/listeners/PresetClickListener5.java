/*
 * On click, marks preset 5 among six slot image views through the activity's selectFrame. It then
 * renders the activity's sourceImage with frame style 8 and shows the returned bitmap in the
 * preview view. The constructor only stores the activity, the six slots in order and the preview.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.bratero.politicalframes.MainActivity;

public final class PresetClickListener5 implements View.OnClickListener {
    public final MainActivity mainActivity;
    /**
     * slot1 to slot6 reach selectFrame in this order, so the constructor's argument order fixes
     * which slot is which.
     */
    public final ImageView slot1;
    public final ImageView slot2;
    public final ImageView slot3;
    public final ImageView slot4;
    public final ImageView slot5;
    public final ImageView slot6;
    /**
     * Replaced on every click with whatever applyFrame returns for sourceImage and style 8.
     */
    public final ImageView preview;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity2 = this.mainActivity;
        ImageView imageView = this.slot1;
        ImageView imageView2 = this.slot2;
        ImageView imageView3 = this.slot3;
        ImageView imageView4 = this.slot4;
        ImageView imageView5 = this.slot5;
        ImageView imageView6 = this.slot6;
        ImageView imageView7 = this.preview;
        // The preset index passed here (5) is not the style passed to applyFrame below (8); keep
        // the two in step when editing.
        mainActivity2.selectFrame(5, imageView, imageView2, imageView3, imageView4, imageView5, imageView6);
        // Renders from sourceImage on every click, so a null sourceImage reaches applyFrame
        // unchanged.
        imageView7.setImageBitmap(mainActivity2.applyFrame(mainActivity2.sourceImage, 8));
    }

    public PresetClickListener5(MainActivity mainActivity2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7) {
        this.mainActivity = mainActivity2;
        this.slot1 = imageView;
        this.slot2 = imageView2;
        this.slot3 = imageView3;
        this.slot4 = imageView4;
        this.slot5 = imageView5;
        this.slot6 = imageView6;
        this.preview = imageView7;
    }
}
