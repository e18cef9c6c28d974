/*
 * Recycler adapter for the trainer selection list. onCreateViewHolder inflates item_trainer and
 * keeps its image and name views in a TrainerViewHolder. onBindViewHolder fills them from the
 * trainer at that position and sets a click listener that passes that trainer to the
 * TrainerClickListener. The list is held by reference, so changes made to it elsewhere appear only
 * after a RecyclerView notify call.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Trainer;

import java.util.List;

/**
 * One row per trainer: picture and name. A tap reports the trainer.
 */
public class TrainerAdapter extends RecyclerView.Adapter<TrainerAdapter.TrainerViewHolder> {

    private final List<Trainer> mTrainers;
    private final TrainerClickListener mListener;

    TrainerAdapter(List<Trainer> trainers, TrainerClickListener listener) {
        mTrainers = trainers;
        mListener = listener;
    }

    @NonNull
    @Override
    public TrainerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrainerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trainer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TrainerViewHolder holder, int position) {
        Trainer trainer = mTrainers.get(position);
        holder.mName.setText(trainer.getName());
        // Fresco's SimpleDraweeView loads the image from the url string.
        holder.mImage.setImageURI(trainer.getImageUrl());
        // A new listener is set on every bind, so a recycled row reports its current trainer and
        // not the one it showed before.
        holder.itemView.setOnClickListener(v -> mListener.onTrainerClicked(trainer));
    }

    @Override
    public int getItemCount() {
        return mTrainers.size();
    }

    public interface TrainerClickListener {
        void onTrainerClicked(Trainer trainer);
    }

    static class TrainerViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mImage;
        TextView mName;

        TrainerViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_trainer_image);
            mName = itemView.findViewById(R.id.item_trainer_name);
        }
    }
}
