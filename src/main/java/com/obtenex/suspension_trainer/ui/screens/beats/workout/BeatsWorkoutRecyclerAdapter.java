/*
 * Binds the workouts of one AudioWorkouts object to item_beat_workout rows with image, title,
 * duration and lock icon. The subscription flag is fixed at construction, so a change of
 * subscription needs a new adapter. The listener may be set or replaced at any time; a
 * subscriber's tap while none is set does nothing.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;

/**
 * Rows of the audio workouts of a category. Every row is locked for a non-subscriber: a tap on it
 * opens the paywall; a subscriber's tap goes to the listener.
 */
public class BeatsWorkoutRecyclerAdapter extends RecyclerView.Adapter<BeatsWorkoutRecyclerAdapter.WorkoutViewHolder> {

    private final Context mContext;
    /**
     * Its list is read on each bind and count, so later changes to it show only after a notify
     * call; getAudioWorkouts() must not return null.
     */
    private final AudioWorkouts mWorkouts;
    private final boolean mIsSubscribed;
    private OnItemClickedListener mListener;

    public BeatsWorkoutRecyclerAdapter(Context context, AudioWorkouts workouts, boolean isSubscribed) {
        mContext = context;
        mWorkouts = workouts;
        mIsSubscribed = isSubscribed;
    }

    public void setListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new WorkoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beat_workout, parent, false));
    }

    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        AudioWorkouts.AudioWorkout workout = mWorkouts.getAudioWorkouts().get(position);
        holder.mImage.setImageURI(workout.getImageUrl());
        holder.mTitle.setText(workout.getTitle());
        // The workout's minutes fill the format argument of R.string.beats_duration.
        holder.mDuration.setText(mContext.getString(R.string.beats_duration, workout.getDurationMinutes()));
        holder.mLock.setVisibility(mIsSubscribed ? View.GONE : View.VISIBLE);
        // A new click listener per bind captures this row's workout; the position passed on is
        // read at tap time through getAdapterPosition, which is -1 (NO_POSITION) while the row is
        // being removed.
        holder.itemView.setOnClickListener(v -> {
            if (!mIsSubscribed) {
                mContext.startActivity(PaywallActivity.newIntent(mContext));
            } else if (mListener != null) {
                mListener.onItemClicked(workout.getId(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWorkouts.getAudioWorkouts().size();
    }

    public interface OnItemClickedListener {
        void onItemClicked(String id, int position);
    }

    /**
     * Looks up the four row views once per inflated row, so each bind only sets their content.
     */
    static class WorkoutViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView mImage;
        final TextView mTitle;
        final TextView mDuration;
        final ImageView mLock;

        WorkoutViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_beat_workout_image);
            mTitle = itemView.findViewById(R.id.item_beat_workout_title);
            mDuration = itemView.findViewById(R.id.item_beat_workout_duration);
            mLock = itemView.findViewById(R.id.item_beat_workout_lock);
        }
    }
}
