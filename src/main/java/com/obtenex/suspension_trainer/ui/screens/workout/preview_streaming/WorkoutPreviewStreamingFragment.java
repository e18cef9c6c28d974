/*
 * Shows the current workout's exercise list. onCreateView injects the presenter through the host's
 * WorkoutComponent, binds the recycler and builds a DetailsAdapter over the presenter's exercises,
 * with this fragment as its callback. The adapter calls back to expand or collapse a row's info
 * drawer, fill its pager, play a video or open the paywall. updateExercises reloads the rows and
 * stopPlayer halts previews, and onResume passes the subscription state to the adapter each time
 * the fragment returns.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.details.DetailsAdapter;
import com.obtenex.suspension_trainer.ui.screens.details.DetailsCallback;
import com.obtenex.suspension_trainer.ui.screens.details.ExerciseInfoPagerAdapter;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.video.VideoPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.video.YouTubeOverlayActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.BaseWorkoutFragment;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutComponent;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutContract;
import com.obtenex.suspension_trainer.utils.AnimationUtils;
import com.obtenex.suspension_trainer.utils.DetailsContext;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

/**
 * The workout preview: the current workout's exercises with their directives and animated
 * previews. A row's info drawer pages through the exercise's infos.
 */
public class WorkoutPreviewStreamingFragment extends BaseWorkoutFragment implements DetailsCallback {

    @Inject
    WorkoutContract.Presenter mPresenter;

    @BindView(R.id.workout_preview_list)
    RecyclerView mRecycler;

    /**
     * Null when no component was available, so each use checks it first.
     */
    private DetailsAdapter mAdapter;

    public static WorkoutPreviewStreamingFragment newInstance() {
        // The argument bundle is empty; the fragment reads its data from the presenter.
        Bundle args = new Bundle();
        WorkoutPreviewStreamingFragment fragment = new WorkoutPreviewStreamingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_preview, container, false);
        // Without a WorkoutActivity host there is no component: nothing is injected or bound.
        WorkoutComponent component = getComponent();
        if (component != null) {
            // Injection comes before the adapter is built because the adapter's list is read from
            // mPresenter.
            component.inject(this);
            // The unbinder is handed to the base fragment so the bound recycler can be released
            // later.
            setUnbinder(ButterKnife.bind(this, view));

            mAdapter = new DetailsAdapter(getResources(), mPresenter.getExerciseGroupExercises(),
                    DetailsContext.WORKOUT);
            // The callback must be set before the first row is created.
            mAdapter.setCallback(this);
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecycler.setAdapter(mAdapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on every return also restarts previews that stopPlayer stopped.
        if (mAdapter != null) {
            mAdapter.setSubscribed(mPresenter.isSubscribed());
        }
    }

    /**
     * Reloads the rows from the current workout.
     */
    public void updateExercises() {
        if (mAdapter != null) {
            // Hands the adapter a freshly read list; this does nothing before the view and adapter
            // exist.
            mAdapter.setExercises(mPresenter.getExerciseGroupExercises());
        }
    }

    /**
     * Stops the animated previews shown, rows and info pages alike.
     */
    public void stopPlayer() {
        if (getView() != null) {
            // Does nothing before the view is created or after it is destroyed.
            stopAnimations(getView());
        }
    }

    private void stopAnimations(View view) {
        // A drawee is treated as a leaf. Only a controller that is an AbstractDraweeController
        // exposes an animatable here, and a null animatable is skipped.
        if (view instanceof SimpleDraweeView) {
            SimpleDraweeView drawee = (SimpleDraweeView) view;
            if (drawee.getController() instanceof AbstractDraweeController) {
                Animatable animatable =
                        ((AbstractDraweeController) drawee.getController()).getAnimatable();
                if (animatable != null) {
                    animatable.stop();
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion reaches drawees at any depth, for example a drawee in a pager page inside
            // a recycler row.
            for (int i = 0; i < group.getChildCount(); i++) {
                stopAnimations(group.getChildAt(i));
            }
        }
    }

    @Override
    public void onExpand(ViewGroup drawer, int position, ViewPager pager,
            CirclePageIndicator indicator) {
        // The pager is filled before the drawer expands, so the drawer opens with the exercise's
        // pages in place.
        onUpdateAdapter(position, pager, indicator);
        AnimationUtils.expand(drawer);
        // The selection is reported only when the host is a WorkoutActivity; under any other host
        // the drawer still expands.
        if (getActivity() instanceof WorkoutActivity) {
            ((WorkoutActivity) getActivity()).updateExerciseSelected(position);
        }
    }

    @Override
    public void onCollapse(ViewGroup drawer, int position) {
        // Collapsing leaves the pager and its adapter as they are.
        AnimationUtils.collapse(drawer);
    }

    @Override
    public void onUpdateAdapter(int position, ViewPager pager, CirclePageIndicator indicator) {
        // Reads the list again from the presenter, so position must index the list the adapter
        // currently shows.
        pager.setAdapter(new ExerciseInfoPagerAdapter(mPresenter.getExerciseGroupExercises()
                .get(position).getExercise().getExerciseInfos()));
        // The indicator needs the pager's adapter set first. A recycled row has the indicator on
        // this pager already, so its page is set back to the first too.
        indicator.setViewPager(pager, 0);
    }

    @Override
    public void onPlayVideo(String youTubeId, String videoUrl) {
        // A YouTube id wins when present; a null or empty id falls back to the direct video URL.
        if (!TextUtils.isEmpty(youTubeId)) {
            startActivity(YouTubeOverlayActivity.getNewIntent(getContext(), youTubeId));
        } else {
            startActivity(VideoPlayerActivity.getNewIntent(getContext(), videoUrl));
        }
    }

    @Override
    public void onNotSubscribed() {
        // Opens the paywall as its own activity on top of the current one.
        startActivity(PaywallActivity.newIntent(getContext()));
    }
}
