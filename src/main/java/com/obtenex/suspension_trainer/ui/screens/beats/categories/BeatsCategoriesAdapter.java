/*
 * Binds each BeatsCategory of the given list to a row showing its title and its image, which the
 * Fresco view loads from its URL. A tap hands that category to the listener. Holders cache the two
 * views so binding does no lookup.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;

import java.util.List;

/**
 * One row per beats category: its image with its title; a tap goes to the listener.
 */
public class BeatsCategoriesAdapter extends RecyclerView.Adapter<BeatsCategoriesAdapter.CategoryViewHolder> {

    /**
     * Kept as passed, not copied. The row count is read from it each time, so a change to it needs
     * a notify call on this adapter.
     */
    private final List<BeatsCategory> mCategories;
    private final OnCategoryClickedListener mListener;

    BeatsCategoriesAdapter(List<BeatsCategory> categories, OnCategoryClickedListener listener) {
        mCategories = categories;
        mListener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beats_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        BeatsCategory category = mCategories.get(position);
        holder.mImage.setImageURI(category.getImageUrl());
        holder.mTitle.setText(category.getTitle());
        // Set again on each bind because holders are reused for other positions. The lambda
        // captures the category at this position.
        holder.itemView.setOnClickListener(v -> mListener.onCategoryClicked(category));
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    /**
     * Package-private, so only code in this package, such as the categories fragment, supplies it.
     */
    interface OnCategoryClickedListener {
        void onCategoryClicked(BeatsCategory category);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView mImage;
        final TextView mTitle;

        CategoryViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_beats_category_image);
            mTitle = itemView.findViewById(R.id.item_beats_category_title);
        }
    }
}
