/*
 * Shows training programs as a RecyclerView list in which some rows carry a category header with a
 * title and an image. The constructor pairs each name in container_category_names with the
 * drawable at the same index in container_category_images. onBindViewHolder decides for each row
 * whether it gets a header, using the fixed leading rows and the categoryChanges positions, and
 * highlights the selected row. Tapping a row passes its program to the listener, records the row
 * as selected and redraws the whole list.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection.fragment;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import java.util.ArrayList;
import java.util.List;

public class ProgramSelectionContainerAdapter extends RecyclerView.Adapter<ProgramSelectionContainerAdapter.ProgramContainerViewHolder> {
    private List<TrainingProgram> mTrainingPrograms = new ArrayList<>();
    /**
     * Positions where a new category begins, shifted back by the number of fixed leading rows;
     * onBindViewHolder tests contains(position - offset).
     */
    private List<Integer> mCategoryChanges = new ArrayList<>();
    private List<CategoryAsset> mCategoryAssets = new ArrayList<>();
    private ProgramContainerSelectionListener mListener;
    /**
     * Starts at 0, so the first row is highlighted, or at -1 during onboarding, so no row is
     * highlighted until a tap.
     */
    private Integer mSelected = 0;
    private Resources mResources;
    private boolean mIsDefaultProgram;
    private boolean mIsOnboarding;

    public ProgramSelectionContainerAdapter(List<TrainingProgram> trainingPrograms, List<Integer> categoryChanges, ProgramContainerSelectionListener listener,
                                            Resources resources, boolean isDefaultProgram, boolean isOnboarding) {
        mTrainingPrograms = trainingPrograms;
        mCategoryChanges = categoryChanges;
        mListener = listener;
        mResources = resources;
        String[] names = mResources.getStringArray(R.array.container_category_names);
        TypedArray images = mResources.obtainTypedArray(R.array.container_category_images);
        for (int i=0; i<names.length; i++) {
            // An entry that is not a resource yields id 0, which the matching loop in
            // onBindViewHolder passes over.
            mCategoryAssets.add(new CategoryAsset(names[i], images.getResourceId(i, 0)));
        }
        // The ids have been copied out, so the TypedArray is recycled and not read again.
        images.recycle();
        mIsDefaultProgram = isDefaultProgram;
        mIsOnboarding = isOnboarding;
        if (mIsOnboarding) mSelected = -1;
    }

    @NonNull
    @Override
    public ProgramContainerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_program_container, parent, false);
        return new ProgramContainerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramContainerViewHolder holder, int position) {
        TrainingProgram program = mTrainingPrograms.get(holder.getAdapterPosition());

        holder.mCategoryHeader.setVisibility(View.GONE);
        // offset counts the fixed leading rows: 1 when the current program is the default, 2
        // otherwise. Example: offset 2 and categoryChanges [0, 3] add headers at rows 2 and 5,
        // besides rows 0 and 1.
        int offset = mIsDefaultProgram ? 1 : 2;
        // With an empty categoryChanges, every program that has a non-null type gets a header.
        if (holder.getAdapterPosition() == 0 || (!mIsDefaultProgram && holder.getAdapterPosition() == 1) ||
                mCategoryChanges.contains(holder.getAdapterPosition() - offset) || (mCategoryChanges.isEmpty() && program.getTrainingProgramType() != null)) {

            holder.mCategoryHeader.setVisibility(View.VISIBLE);
            holder.mCategoryImage.setVisibility(View.VISIBLE);

            String category;
            // Row 0 is titled as the current program unless onboarding. The second fixed row, or
            // row 0 during onboarding, gets the default header. Other rows show the program type.
            if (holder.getAdapterPosition() == 0 && !mIsOnboarding) {
                category = mResources.getString(R.string.program_selection_title_current);
            } else if ((!mIsDefaultProgram && holder.getAdapterPosition() == 1) || (mIsOnboarding && holder.getAdapterPosition() == 0)) {
                category = mResources.getString(R.string.program_selection_header_default);
            } else {
                category = program.getTrainingProgramType();
            }
            holder.mCategory.setText(category);

            // The fixed leading rows keep their title but hide the image.
            if (holder.getAdapterPosition() == 0 || (!mIsDefaultProgram && holder.getAdapterPosition() == 1)) {
                holder.mCategoryImage.setVisibility(View.GONE);
            }
            // The first asset whose name equals the program type wins. Assets with id 0 are passed
            // over; without a match the row's earlier image is cleared.
            holder.mCategoryImage.setImageDrawable(null);
            for (CategoryAsset asset : mCategoryAssets) {
                if (asset.getName().equals(program.getTrainingProgramType()) && asset.getResourceId() != 0) {
                    holder.mCategoryImage.setImageResource(asset.getResourceId());
                    break;
                }
            }
        } else {
            holder.mCategoryHeader.setVisibility(View.GONE);
        }

        holder.mProgramName.setText(program.getTitle());

        // The adapter position is read at tap time. notifyDataSetChanged rebinds every row, so the
        // old highlight is cleared.
        holder.itemView.setOnClickListener(view -> {
            mListener.onClick(program);
            mSelected = holder.getAdapterPosition();
            notifyDataSetChanged();
        });

        // The bind position is compared with mSelected; a value of -1 matches no row.
        if (mSelected != null && position == mSelected) {
            holder.mProgramName.setSelected(true);
        } else {
            holder.mProgramName.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return mTrainingPrograms.size();
    }

    class ProgramContainerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.program_container_header) LinearLayout mCategoryHeader;
        @BindView(R.id.program_container_category) TextView mCategory;
        @BindView(R.id.program_name) TextView mProgramName;
        @BindView(R.id.program_container_category_image) ImageView mCategoryImage;

        ProgramContainerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface ProgramContainerSelectionListener {
        void onClick(TrainingProgram program);
    }

    /**
     * Pairs a category name with its drawable resource id, or 0 when there is none.
     */
    class CategoryAsset {
        String mName;
        int mResourceId;

        CategoryAsset(String name, int resourceId) {
            mName = name;
            mResourceId = resourceId;
        }

        String getName() {
            return mName;
        }

        int getResourceId() {
            return mResourceId;
        }
    }

}
