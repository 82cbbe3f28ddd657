package editor;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.za.bannermaker.flexmaker.postermaker.R;

/**
 * A sticker layer: one image. The layer state is the editor's; the manager adds the layer to it.
 */
public class StickerView extends EditorItem {
    public final ImageView imageView;

    public StickerView(ViewGroup parentLayout, LayerTouchListener touchListener, EditorViewManager manager, LayerState layerState,
                       LayerSelectionListener selectionListener) {
        // EditorItem does the inflating and the touch binding. The layer is not added here.
        super(parentLayout, touchListener, manager, selectionListener, R.layout.layer_sticker, ViewType.STICKER);
        // This is null if the layout has no imgPhotoEditorImage.
        this.imageView = this.rootView.findViewById(R.id.imgPhotoEditorImage);
    }
}
