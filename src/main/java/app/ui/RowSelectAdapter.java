/*
 * Shows background categories as titled rows, each with a nested list driven by a new
 * ChildSelectAdapter over that category's groups. Binding a row creates its child adapter, links
 * it to the row's position and to the outer list's adapter, and stores it in childAdapter. The
 * activity and the extended button are passed down to every child adapter.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.za.bannermaker.flexmaker.postermaker.R;

import java.util.List;

import models.BackgroundCategory;

public class RowSelectAdapter extends RecyclerView.Adapter<RowSelectAdapter.RowViewHolder> {
    public final Activity activity;
    public final RecyclerView recycler;
    public final ExtendedFloatingActionButton fab;
    public final List<BackgroundCategory> rows;
    /**
     * This starts at NO_POSITION and is not read within this class.
     */
    public int selectedPos = RecyclerView.NO_POSITION;
    public ChildSelectAdapter childAdapter;


    public RowSelectAdapter(Activity activity, List<BackgroundCategory> rows, RecyclerView recycler, ExtendedFloatingActionButton fab) {
        this.activity = activity;
        this.rows = rows;
        this.recycler = recycler;
        this.fab = fab;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_select_bg, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        BackgroundCategory row = rows.get(position);
        if (row != null) {
            holder.title.setText(row.title);
            // childAdapter is replaced on every bind, so it points to the most recently bound row.
            // For example, with rows 0, 1 and 2 bound in order, it ends on row 2's adapter.
            childAdapter = new ChildSelectAdapter(activity, fab, row.groups);
            holder.innerRecycler.setNestedScrollingEnabled(false);
            holder.innerRecycler.setAdapter(childAdapter);
            childAdapter.parentPosition = position;
            // The parent link comes from the outer RecyclerView rather than from this object, so
            // it is this adapter only when this adapter is the one attached to recycler.
            childAdapter.parentAdapter = (RowSelectAdapter) recycler.getAdapter();
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }


    public class RowViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView innerRecycler;
        public TextView title;

        public RowViewHolder(@NonNull View itemView) {
            super(itemView);
            innerRecycler = itemView.findViewById(R.id.gridview_row_rv2_dsh);
            title = itemView.findViewById(R.id.tv_row_rv2_dsh);
        }
    }
}
