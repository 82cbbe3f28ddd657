/*
 * Handles a tap on a font option in a nested list, where each ChildSelectAdapter list sits inside
 * a RowSelectAdapter row. It saves the tapped item's path to preferences and toggles the tapped
 * option. It clears the previous choice in the same list. When the choice moves to another parent
 * row, it clears that row's flags and refreshes it. Fields on both adapters carry the selection
 * state from one click to the next.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import models.AssetItem;
import models.BackgroundSection;
import prefs.PreferenceStore;

public class FontOptionClickListener implements View.OnClickListener {

    public final ChildSelectAdapter adapter;
    public final AssetItem fontGroup;
    public final BackgroundSection group;
    public final ChildSelectAdapter.ChildViewHolder holder;
    public final PreferenceStore prefs;

    public FontOptionClickListener(ChildSelectAdapter adapter, AssetItem fontGroup, BackgroundSection group, ChildSelectAdapter.ChildViewHolder holder, PreferenceStore prefs) {
        this.adapter = adapter;
        this.fontGroup = fontGroup;
        this.group = group;
        this.holder = holder;
        this.prefs = prefs;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view) {

            // A locked group ignores taps, so neither the saved path nor the selection changes.
            if (fontGroup.locked) return;

            adapter.lastPath = group.items.get(holder.getAdapterPosition()).path;

            prefs.editor.putString("str", adapter.lastPath);
            prefs.editor.commit();

            adapter.lastSelected = adapter.selectedIndex;

            if (adapter.lastSelected >= 0)
                adapter.lastRow = adapter.items.get(adapter.lastSelected);

            // The index comes from the clicked view's tag, which must hold an Integer. The holder
            // position is used only for the path above.
            adapter.selectedIndex = (Integer) view.getTag();

            adapter.pendingRow = adapter.items.get(adapter.selectedIndex);

            // Tapping the selected option deselects it. Example: with the selection at 2, a tap on
            // 5 clears 2 and selects 5. A second tap on 5 deselects it, though selectedIndex stays
            // 5.
            if (adapter.pendingRow != null && adapter.pendingRow.selected) {

                adapter.pendingRow.selected = false;

                if (adapter.parentAdapter != null) adapter.parentAdapter.selectedPos = -1;

                adapter.notifyItemChanged(adapter.selectedIndex);

            } else {

                if (adapter.lastSelected != -1 && adapter.lastRow != null) {

                    adapter.lastRow.selected = false;
                    adapter.notifyItemChanged(adapter.lastSelected);

                }

                if (adapter.pendingRow != null) adapter.pendingRow.selected = true;

                adapter.notifyItemChanged(adapter.selectedIndex);

                RowSelectAdapter rowAdapter = adapter.parentAdapter;

                if (rowAdapter != null) {

                    int SelectedParentPos = adapter.parentPosition;

                    // Only a different parent row that still has a selection needs clearing. Its
                    // child list is taken as child 1 of that row's LinearLayout, and any failure
                    // there is logged and skipped.
                    if (rowAdapter.selectedPos != SelectedParentPos &&
                            rowAdapter.selectedPos != -1) {

                        for (int i = 0; i < rowAdapter.rows.get(rowAdapter.selectedPos).groups.size(); i++) {

                            rowAdapter.rows.get(rowAdapter.selectedPos).groups.get(i).selected = false;

                        }

                        if (rowAdapter.recycler.getLayoutManager() != null) {

                            try {

                                LinearLayout v = (LinearLayout) rowAdapter.recycler.getLayoutManager().findViewByPosition(rowAdapter.selectedPos);

                                ChildSelectAdapter ca = v != null
                                        ? (ChildSelectAdapter) ((RecyclerView) v.getChildAt(1)).getAdapter()
                                        : null;

                                if (ca != null) ca.notifyItemChanged(ca.selectedIndex);

                            } catch (Exception e) {

                                e.printStackTrace();

                            }

                        }

                    }

                    rowAdapter.selectedPos = SelectedParentPos;

                }

            }

            if (adapter.fab != null) adapter.fab.extend();

        }
}
