/*
 * Shows a list of ExerciseGroupExercise items as cards, each with an animated preview, a title, an
 * optional video button and an expandable info drawer that holds a pager. Binding reads the item
 * at the given position and fills the card differently for the WORKOUT and EXERCISE contexts. Taps
 * on the video button, the tab or the preview go to a DetailsCallback. The adapter and its holders
 * share a position-keyed map of open rows, and the subscription flag decides whether a tap acts or
 * reports onNotSubscribed. Each holder copies the callback when it is created, so setCallback
 * needs to run before the list first lays out.
 */
package com.obtenex.suspension_trainer.ui.screens.details;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.utils.DetailsContext;
import com.obtenex.suspension_trainer.utils.ImageUtils;
import com.obtenex.suspension_trainer.utils.StringUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder> {
    private Resources mResources;
    private List<ExerciseGroupExercise> mGroupExercises;
    private DetailsCallback mCallback;
    private DetailsContext mDetailsContext;
    /**
     * Holds the positions of expanded rows: a position is present only while its drawer is open,
     * and a missing key reads as false.
     */
    private SparseBooleanArray mIsExpandedMap = new SparseBooleanArray();
    /**
     * Starts false. The constructor unlocks every context other than WORKOUT, and setSubscribed can
     * change it later.
     */
    private boolean mIsSubscribed = false;

    public DetailsAdapter(Resources resources, List<ExerciseGroupExercise> exercises, DetailsContext context) {
        mResources = resources;
        mGroupExercises = exercises;
        mDetailsContext = context;

        // Only workout details are gated behind a subscription
        if (mDetailsContext != DetailsContext.WORKOUT) {
          mIsSubscribed = true;
        }
    }

    public void setCallback(DetailsCallback callback) {
        mCallback = callback;
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_item, parent, false);
        return new DetailsViewHolder(view, mCallback);
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, final int position) {
        // Position 0 hides the top shadow and every later position, such as 3, shows it; both
        // branches are set because a reused holder keeps the visibility from its last bind.
        if (position == 0) {
            holder.mTopShadow.setVisibility(View.GONE);
        } else {
            holder.mTopShadow.setVisibility(View.VISIBLE);
        }

        // With an empty list none of the steps below run, so only the shadow is set.
        if (!mGroupExercises.isEmpty()) {
            final ExerciseGroupExercise groupExercise = mGroupExercises.get(position);
            final Exercise exercise = groupExercise.getExercise();

            // WORKOUT cards show the directive text built by StringUtils plus the exercise name,
            // while EXERCISE cards put the name in the directive slot and hide the name view; any
            // other context leaves both text views as they were.
            if (mDetailsContext == DetailsContext.WORKOUT) {
                holder.mDirective.setText(StringUtils.getDirectiveText(mResources, groupExercise));
                holder.mName.setText(exercise.getName());
            }
            else if (mDetailsContext == DetailsContext.EXERCISE) {
                holder.mDirective.setText(exercise.getName());
                holder.mName.setVisibility(View.GONE);
            }

            holder.mAnimation.setHierarchy(ImageUtils.getScaledHierarchy(mResources));
            // The first exercise info supplies the GIF URL, so each exercise needs at least one
            // info entry.
            holder.mAnimation.setController(ImageUtils.getGifController(exercise.getExerciseInfos().get(0).getUrl()));

            // Either source is enough to show the button: a null YouTube id with a non-empty video
            // URL still shows it, while a null id with an empty URL hides it.
            if ((exercise.getYouTubeId() != null) || (!exercise.getVideoUrl().isEmpty())) {
                holder.mVideoButton.setVisibility(View.VISIBLE);
                holder.mVideoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is read when the button is tapped, not when the row is bound.
                        if (mIsSubscribed) {
                            mCallback.onPlayVideo(exercise.getYouTubeId(), exercise.getVideoUrl());
                        } else {
                            mCallback.onNotSubscribed();
                        }
                    }
                });
            }
            else {
                holder.mVideoButton.setVisibility(View.GONE);
            }

            // A holder can be reused for another position, so the drawer's visibility is set from
            // the map on every bind; for an open row, the callback refills the pager and indicator
            // for this position.
            if (mIsExpandedMap.get(position)) {
                holder.mDrawer.setVisibility(View.VISIBLE);
                mCallback.onUpdateAdapter(position, holder.mPager, holder.mIndicator);
            }
            else {
                holder.mDrawer.setVisibility(View.GONE);
            }

            // The lock overlay covers the card only while the user is not subscribed.
            if (mIsSubscribed) {
                holder.mLock.setVisibility(View.GONE);
            } else {
                holder.mLock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the list outright and rebinds every row; the expanded positions in the map stay as
     * they are.
     */
    public void setExercises(List<ExerciseGroupExercise> groupExercises) {
        mGroupExercises = groupExercises;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the lock overlays and tap handling match the new flag.
     */
    public void setSubscribed(boolean isSubscribed) {
        mIsSubscribed = isSubscribed;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mGroupExercises.size();
    }

    /**
     * An inner class, so onClick can read and update the adapter's subscription flag and expansion
     * map.
     */
    class DetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.preview_animation) SimpleDraweeView mAnimation;
        @BindView(R.id.exercise_directive) TextView mDirective;
        @BindView(R.id.video_button) ImageView mVideoButton;
        @BindView(R.id.top_shadow) View mTopShadow;
        @BindView(R.id.exercise_name) TextView mName;
        @BindView(R.id.info_drawer_tab) ImageView mTab;
        @BindView(R.id.info_drawer) ViewGroup mDrawer;
        @BindView(R.id.info_pager) ViewPager mPager;
        @BindView(R.id.info_pager_indicator) CirclePageIndicator mIndicator;
        @BindView(R.id.preview_lock) RelativeLayout mLock;

        private DetailsCallback mCallback;

        DetailsViewHolder(View view, DetailsCallback callback) {
            super(view);
            ButterKnife.bind(this, view);

            mCallback = callback;
        }

        /**
         * Toggles the drawer: an open position calls onCollapse and is removed from the map, and a
         * closed one calls onExpand and is stored as true. Without a subscription nothing toggles,
         * and onNotSubscribed is reported instead.
         */
        @OnClick({R.id.info_drawer_tab, R.id.preview_animation})
        void onClick() {
            if (mIsSubscribed) {
                if (mIsExpandedMap.get(getAdapterPosition())) {
                    mCallback.onCollapse(mDrawer, getAdapterPosition());
                    mIsExpandedMap.delete(getAdapterPosition());
                } else {
                    mCallback.onExpand(mDrawer, getAdapterPosition(), mPager, mIndicator);
                    mIsExpandedMap.put(getAdapterPosition(), true);
                }
            } else {
                mCallback.onNotSubscribed();
            }
        }
    }
}
