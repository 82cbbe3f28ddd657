/*
 * Holds the views of one video row. Each is looked up once by id when the holder is created, so
 * binding code can reach them as fields without searching again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.politicalframes.CustomUi.CustomPopupButton;
import com.za.bannermaker.flexmaker.postermaker.R;

public class VideoRowHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView titleView;

    public RelativeLayout rowLayout;
    public ImageView likeButton;
    public ImageView saveButton;
    public ImageView copyButton;
    public ImageView shareButton;
    /**
     * Only nextButton is a CustomPopupButton; the constructor's cast fails if the layout's view
     * with that id has another type.
     */
    public CustomPopupButton nextButton;
    public ImageView listButton;
    public ImageView loadButton;
    public ImageView editButton;
    public RelativeLayout waterMarkLayout;

    public VideoRowHolder(View v) {
        // Each lookup is cast to its field's type, so the row layout must declare these ids with
        // matching view types. An id absent from the layout leaves its field null.
        super(v);
        thumbnail = (ImageView) v.findViewById(R.id.iv_row_vi);
        titleView = (TextView) v.findViewById(R.id.tv_row_vi);

        rowLayout = (RelativeLayout) v.findViewById(R.id.rl_row_vi);
        waterMarkLayout = (RelativeLayout) v.findViewById(R.id.rel_water_mark);
        likeButton = (ImageView) v.findViewById(R.id.btn1_like_row_vi);
        saveButton = (ImageView) v.findViewById(R.id.btn2_save_row_vi);
        copyButton = (ImageView) v.findViewById(R.id.btn3_copy_row_vi);
        shareButton = (ImageView) v.findViewById(R.id.btn4_share_row_vi);
        nextButton = (CustomPopupButton) v.findViewById(R.id.btn5_next_row_vi);
        listButton = (ImageView) v.findViewById(R.id.btn6_list_row_vi);
        loadButton = (ImageView) v.findViewById(R.id.btn7_load_row_vi);
        editButton = (ImageView) v.findViewById(R.id.btn8_edit_row_vi);

    }

}
