/*
 * Routes one of two unrelated clicks, chosen by kind: 0 sends a back press to a SelectBgActivity,
 * and any other value removes an editor item. Removal first drops the item's view from the
 * manager's parent view and added list and records it as removed. It then tells the manager's
 * callback which view type went and the count read afterwards. Last, it detaches the item's root
 * frame and reports a deselection.
 */
package app.ui.listeners;

import android.view.View;

import com.bratero.politicalframes.Activities.SelectBgActivity;

import editor.EditorItem;
import editor.LayerSelectionListener;
import editor.EditorViewManager;
import editor.EditorListener;

import java.util.List;

public final class BackOrRemoveClickListener implements View.OnClickListener
{
    /**
     * Picks the branch in onClick: 0 needs target to be a SelectBgActivity, any other value needs
     * an EditorItem, and a mismatch throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public BackOrRemoveClickListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                // SelectBgActivity back button listener
                SelectBgActivity activity = (SelectBgActivity) target;
                activity.onBackPressed();
                return;
            }
            default:
            {
                // Remove the editor item's view
                EditorItem holder = (EditorItem) target;
                EditorViewManager manager = holder.manager;

                View removedView = holder.view;
                // Only a view still in the added list is detached and recorded, so a repeated
                // click on the same item does not record it twice or fire onLayerRemoved again.
                boolean isIndexValid = ((List) manager.viewState.addedViews).contains(removedView);

                if (isIndexValid)
                {
                    manager.parentView.removeView(removedView);
                    ((List) manager.viewState.addedViews).remove(removedView);
                    manager.viewState.addRemovedView(removedView);

                    EditorListener listener = manager.callback;
                    if (listener != null)
                    {
                        // The count is read after the list removal and the removed-view record
                        // above, so the callback sees the state after this layer is gone.
                        listener.onLayerRemoved(holder.getViewType(), manager.viewState.getAddedViewCount());
                    }
                }

                // Runs whether or not the view was in the added list, so the item's frame is
                // always detached and the selection listener gets false with a null payload.
                holder.parentLayout.removeView(holder.rootView);
                LayerSelectionListener editorState = holder.selectionListener;
                if (editorState != null)
                {
                    editorState.onEditorItemSelected(false, holder.getViewType(), null);
                }
            }
        }
    }
}
