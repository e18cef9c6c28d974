/*
 * RecyclerView adapter over the filters, holding its own changeable list of chosen ids. Binding
 * checks each box from that list. A tap adds or removes the id and passes the whole list to the
 * presenter to save.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * One check box per filter, checked when the filter is chosen; a tap toggles it and has the
 * presenter save the choice.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private final List<Data.Filter> mFilters;
    private final List<Integer> mSelectedIds;
    private final FilterContract.Presenter mPresenter;

    FilterAdapter(List<Data.Filter> filters, List<Integer> selectedIds, FilterContract.Presenter presenter) {
        mFilters = filters;
        // Copied, so toggles never change the list the caller passed in.
        mSelectedIds = new ArrayList<>(selectedIds);
        mPresenter = presenter;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder((CheckBox) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        Data.Filter filter = mFilters.get(position);
        holder.mCheckBox.setText(filter.getName());
        // Recycled holders keep their old state, so both the check and the listener are set again
        // on every bind.
        holder.mCheckBox.setChecked(mSelectedIds.contains(filter.getId()));
        holder.mCheckBox.setOnClickListener(view -> {
            // Integer.valueOf picks remove(Object), since remove(int) would drop by index. For id
            // 3 in [3, 7] a tap gives [7]; a second tap finds nothing to remove and appends,
            // giving [7, 3].
            if (!mSelectedIds.remove(Integer.valueOf(filter.getId()))) {
                mSelectedIds.add(filter.getId());
            }
            // The check box has already toggled itself on the click, so the view and the list
            // agree without a rebind.
            mPresenter.saveSelectedFilters(mSelectedIds);
        });
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final CheckBox mCheckBox;

        FilterViewHolder(CheckBox itemView) {
            super(itemView);
            mCheckBox = itemView;
        }
    }
}
