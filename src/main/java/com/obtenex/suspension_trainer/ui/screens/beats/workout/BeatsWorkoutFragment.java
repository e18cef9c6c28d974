/*
 * Shows the workouts of one beats category in a list over a category background and opens the
 * loading screen for the workout the user taps. The category id travels in the fragment arguments
 * under "beats_category_id" and is read back for the title, the background, the workout fetch, the
 * crash log and the outgoing intent. After injection the presenter is attached, and then
 * initializeUi asks it for the subscription state and the workouts. The presenter answers through
 * updateForSubscription, addWorkouts or onDataError, which set the flags that gate the back button
 * and item taps.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.ui.screens.beats.BeatsModule;
import com.obtenex.suspension_trainer.ui.screens.beats.DaggerBeatsComponent;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;

import javax.inject.Inject;

public class BeatsWorkoutFragment extends ObtenexFragment implements BeatsWorkoutContract.View {

    @Inject public BeatsWorkoutPresenter mPresenter;

    @BindView(R.id.fragment_beat_workouts_toolbar) Toolbar mToolbar;
    @BindView(R.id.fragment_beat_workouts_toolbar_title) TextView mToolbarTitle;

    @BindView(R.id.fragment_beat_workouts_background) SimpleDraweeView mBackground;
    @BindView(R.id.fragment_beat_workouts_list) RecyclerView mRecyclerView;

    /**
     * Set after a tap starts the loading screen so that more taps are ignored; onResume clears it
     * when the user comes back.
     */
    private boolean mClicked;
    /**
     * Copied into each adapter when it is built, so only a value that arrives before addWorkouts
     * affects the list.
     */
    private boolean mIsSubscribed;
    /**
     * Stays false from initializeUi until the workouts are shown or the fetch fails, and the
     * toolbar back arrow does nothing while it is false.
     */
    private boolean mRecyclerReady;

    /**
     * The category id is the only argument, and every later lookup reads it back from the
     * arguments by the same key.
     */
    public static BeatsWorkoutFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("beats_category_id", category);
        BeatsWorkoutFragment fragment = new BeatsWorkoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beat_workouts, container, false);
        // The component is built and injected before binding and attaching, because mPresenter is
        // null until inject runs.
        DaggerBeatsComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .beatsModule(new BeatsModule(this, (ObtenexActivity) getActivity()))
                .build()
                .inject(this);
        setUnbinder(ButterKnife.bind(this, view));
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi(view);
    }

    private void initializeUi(View view) {
        mRecyclerReady = false;
        setToolbar();
        mPresenter.checkIsSubscribed();
        mBackground.setImageURI(mPresenter.getBackgroundImage(getArguments().getString("beats_category_id")));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mPresenter.getWorkouts(getArguments().getString("beats_category_id"));
    }

    private void setToolbar() {
        mToolbarTitle.setText(mPresenter.getWorkoutTitle(getArguments().getString("beats_category_id")));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The back arrow only finishes the activity once the load has ended, either with a
                // list or with an error.
                if (mRecyclerReady) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void addWorkouts(AudioWorkouts workouts) {
        try {
            BeatsWorkoutRecyclerAdapter adapter = new BeatsWorkoutRecyclerAdapter(getContext(), workouts, mIsSubscribed);
            adapter.setListener(new BeatsWorkoutRecyclerAdapter.OnItemClickedListener() {
                @Override
                public void onItemClicked(String id, int position) {
                    // A second tap before onResume would otherwise start a second loading screen
                    // on top of the first.
                    if (!mClicked) {
                        // The category id is passed as the categoryId parameter and the tapped
                        // item's id as the audioId parameter.
                        Intent intent = BottleActivity.getNewIntent(getContext(), getArguments().getString("beats_category_id"), id);
                        startActivity(intent);
                        mClicked = true;
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
            mRecyclerReady = true;
        } catch (Exception e) {
            Crashlytics.log("Change image exception. Workout: " + getArguments().getString("beats_category_id"));
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDataError() {
        Toast.makeText(getContext(), getString(R.string.error_network), Toast.LENGTH_SHORT).show();
        // The flag is also set on error so that the user can still leave with the back arrow.
        mRecyclerReady = true;
    }

    @Override
    public void updateForSubscription(boolean isSubscribed) {
        mIsSubscribed = isSubscribed;
    }

    @Override
    public void onResume() {
        super.onResume();
        mClicked = false;
    }
}
