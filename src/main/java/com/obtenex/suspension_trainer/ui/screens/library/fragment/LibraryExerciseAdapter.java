/*
 * Adapter that shows each exercise's name in a single TextView row. updateExercises swaps in a new
 * list and redraws every row.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Exercise;

import java.util.List;

/**
 * The library's exercise rows. A tap hands the exercise's video URL to the listener.
 */
public class LibraryExerciseAdapter extends RecyclerView.Adapter<LibraryExerciseAdapter.ExerciseViewHolder> {

    /**
     * Not final, because updateExercises replaces it; it must be non-null, since getItemCount
     * reads its size.
     */
    private List<Exercise> mExercises;
    private final LibraryExerciseClickListener mListener;

    public LibraryExerciseAdapter(List<Exercise> exercises, LibraryExerciseClickListener listener) {
        mExercises = exercises;
        mListener = listener;
    }

    public void updateExercises(List<Exercise> exercises) {
        mExercises = exercises;
        // Redraws all rows, because the new list gives no hint of which items changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExerciseViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_library_exercise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseViewHolder holder, int position) {
        Exercise exercise = mExercises.get(position);
        holder.mName.setText(exercise.getName());
        // Captures this row's exercise, and is set on each bind because a recycled row would
        // otherwise keep the old listener.
        holder.mName.setOnClickListener(view -> mListener.onClick(exercise.getVideoUrl()));
    }

    @Override
    public int getItemCount() {
        return mExercises.size();
    }

    public interface LibraryExerciseClickListener {
        /**
         * Receives the tapped exercise's video URL.
         */
        void onClick(String mediaUrl);
    }

    static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;

        ExerciseViewHolder(TextView itemView) {
            super(itemView);
            mName = itemView;
        }
    }
}
