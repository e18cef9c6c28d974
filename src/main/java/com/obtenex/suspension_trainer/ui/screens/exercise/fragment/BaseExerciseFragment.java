/*
 * Drives one screen of one set. onCreate reads the position and set from the arguments, and
 * initializeUi fills the views from the injected presenter, then starts the get-ready text, the
 * countdown or a pause. A single Handler carries both the countdown tick and the end of the
 * get-ready, so pause can cancel either and onDestroyView clears both at once. Subclasses take
 * over in setCountdownDone and end a set through finishExercise, which reports to the host
 * NavigationListener. The arrows, quit, info, video and settings buttons go straight to the host
 * or to other activities.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.details.DetailsAdapter;
import com.obtenex.suspension_trainer.ui.screens.details.DetailsCallback;
import com.obtenex.suspension_trainer.ui.screens.details.ExerciseInfoPagerAdapter;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsActivity;
import com.obtenex.suspension_trainer.ui.screens.video.VideoPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.video.YouTubeOverlayActivity;
import com.obtenex.suspension_trainer.utils.AnimationUtils;
import com.obtenex.suspension_trainer.utils.DetailsContext;
import com.obtenex.suspension_trainer.utils.ImageUtils;
import com.obtenex.suspension_trainer.utils.StringUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Base of the exercise screens. A screen shows one set of one exercise: after a short "get ready"
 * (in layouts that have it) a 3-2-1 countdown runs, then the subclass runs its timer or waits for
 * Done. A screen reached by an arrow starts paused. Pausing holds the screen until the pause
 * button is pressed again, which counts down once more and goes on from where it stopped.
 */
public abstract class BaseExerciseFragment extends ObtenexFragment implements FadeListener, DetailsCallback {

    /**
     * Three gives 3, 2, 1: the tick runs four times one second apart, the fourth hiding the
     * display and calling setCountdownDone, three seconds after the first.
     */
    private static final int COUNTDOWN_SECONDS = 3;
    /**
     * With the three-second countdown, the set starts about 4.5 seconds after a screen that shows
     * the get-ready text.
     */
    private static final long TRANSITION_MILLIS = 1500L;
    /**
     * Protected so subclasses can use the same fade length; crossfadeOut gets it here.
     */
    protected static final int FADE_MILLIS = 1000;

    /**
     * Package-private so the members injector can set it; it stays null until injected, which
     * onViewCreated, onPause and onDestroyView check.
     */
    @Inject
    ExerciseFragmentContract.Presenter mPresenter;

    /**
     * Nullable views exist only in some layouts, and each use checks for null except showInfo.
     */
    @Nullable @BindView(R.id.exercise_list_single) RecyclerView mRecyclerView;
    @BindView(R.id.exercise_left_arrow) ImageView mLeftArrow;
    @BindView(R.id.exercise_right_arrow) ImageView mRightArrow;
    @BindView(R.id.exercise_set) TextView mExerciseSetText;
    @Nullable @BindView(R.id.exercise_transition_text) TextView mTransitionText;
    @Nullable @BindView(R.id.preview_animation) SimpleDraweeView mAnimation;
    @Nullable @BindView(R.id.exercise_overlay_normal) RelativeLayout mOverlayNormal;
    @Nullable @BindView(R.id.exercise_overlay_options) RelativeLayout mOverlayOptions;
    @Nullable @BindView(R.id.exercise_name) TextView mName;
    @Nullable @BindView(R.id.exercise_directive) TextView mDirective;
    @BindView(R.id.exercise_countdown_timer) TextView mCountdownTimerDisplay;
    @BindView(R.id.exercise_pause_button) ImageView mPauseButton;

    @BindColor(android.R.color.transparent) int mTransparent;
    @BindColor(R.color.text_primary) int mTextBlack;

    /**
     * Set in onAttach when the host implements NavigationListener, as ExerciseActivity does.
     */
    NavigationListener mNavListener;

    /**
     * Read from the arguments in onCreate; the set number counts from 1 up to mSetTotal, which
     * isLastExercise relies on.
     */
    int mExercisePosition;
    int mSetNumber;
    int mSetTotal;

    /**
     * True while the "get ready" text stands in the middle of the screen.
     */
    boolean mIsTransitioning;
    /**
     * True when an arrow led here: the screen then starts paused.
     */
    boolean mFromSkip;

    /**
     * True from pause until startCountdownTimer; it lets onTransitionFinished skip the countdown.
     */
    private boolean mIsPaused;
    /**
     * Flipped through toggleIsFading by the FadeListener passed to crossfadeOut; showOptions
     * ignores taps while it is true.
     */
    private boolean mIsFading;
    /**
     * The next number to show; reaching 0 ends the countdown.
     */
    private int mCountdown;
    /**
     * Shared by both runnables, so removeCallbacksAndMessages(null) stops everything this screen
     * has pending.
     */
    private final Handler mHandler = new Handler();

    private final Runnable mCountdownTick = new Runnable() {
        @Override
        public void run() {
            if (mCountdown == 0) {
                mCountdownTimerDisplay.setVisibility(View.GONE);
                setCountdownDone();
            } else {
                mCountdownTimerDisplay.setText(String.valueOf(mCountdown));
                // The presenter is asked for 3, 2 and 1 only, never 0, matching its one-to-three
                // cues.
                mPresenter.playRemainingAudio(mCountdown);
                mCountdown--;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Kept as a field so pause can remove exactly this pending callback.
     */
    private final Runnable mTransitionEnd = new Runnable() {
        @Override
        public void run() {
            onTransitionFinished();
        }
    };

    /**
     * What the exercise screens ask of their host.
     */
    public interface NavigationListener {
        /**
         * The set is done and the workout goes on.
         */
        void onExerciseFinished();

        /**
         * ExerciseActivity moves to the first set of the following exercise, with no rest.
         */
        void goToNext();

        /**
         * ExerciseActivity moves to the first set of the exercise before, with no rest.
         */
        void goToPrevious();

        /**
         * Called after the last set of the last exercise.
         */
        void finishWorkout();
    }

    /**
     * Must be called before the view is created, since initializeUi reads the flag once; it is not
     * kept in the arguments, so a re-created screen has false.
     */
    public void setFromSkip(boolean fromSkip) {
        mFromSkip = fromSkip;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NavigationListener) {
            mNavListener = (NavigationListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A key missing from the arguments reads as 0; the arguments themselves must be set.
        mExercisePosition = getArguments().getInt("exercisePosition");
        mSetNumber = getArguments().getInt("exerciseSetNumber");
        mSetTotal = getArguments().getInt("exerciseSetTotal");
    }

    /**
     * Null unless the host is an ExerciseActivity.
     */
    public ExerciseComponent getComponent() {
        return getActivity() instanceof ExerciseActivity ? ((ExerciseActivity) getActivity()).getComponent() : null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a component nothing was injected or bound.
        if (mPresenter != null) {
            initializeUi();
        }
    }

    protected void initializeUi() {
        // Must come first: getExercise and the later presenter calls refer to this position.
        mPresenter.setExercisePosition(mExercisePosition);
        ExerciseGroupExercise exercise = mPresenter.getExercise();
        // For the second of three sets the string gets 2 and 3.
        mExerciseSetText.setText(getString(R.string.exercise_set, mSetNumber, mSetTotal));
        if (mName != null) {
            mName.setText(exercise.getExercise().getName());
        }
        if (mDirective != null) {
            mDirective.setText(StringUtils.getDirectiveText(getResources(), exercise));
        }
        if (mAnimation != null) {
            mAnimation.setHierarchy(ImageUtils.getScaledHierarchy(getResources()));
            // Needs the exercise to have at least one ExerciseInfo; the first one's URL is played
            // as the animation.
            mAnimation.setController(ImageUtils.getGifController(exercise.getExercise().getExerciseInfos().get(0).getUrl()));
        }
        // As in the workout preview's DetailsAdapter: without a YouTube id an empty video URL hides
        // the video button.
        View video = getView().findViewById(R.id.video_button);
        if (video != null) {
            // The URL is read only when the YouTube id is null; an empty id with a URL still shows
            // the button, and onPlayVideo then falls back to the URL.
            video.setVisibility(exercise.getExercise().getYouTubeId() != null
                    || !exercise.getExercise().getVideoUrl().isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (mRecyclerView != null) {
            // One row for this exercise; this fragment answers its expand, collapse and video
            // callbacks.
            DetailsAdapter adapter = new DetailsAdapter(getResources(), Collections.singletonList(exercise), DetailsContext.EXERCISE);
            adapter.setCallback(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(adapter);
        }
        // INVISIBLE keeps the arrows' space. With five exercises, position 0 hides the left one
        // and position 4 the right one; a single exercise hides both.
        mLeftArrow.setVisibility(mExercisePosition > 0 ? View.VISIBLE : View.INVISIBLE);
        mRightArrow.setVisibility(mExercisePosition < mPresenter.getExerciseCount() - 1 ? View.VISIBLE : View.INVISIBLE);

        // A skip pauses at once, with neither get-ready nor countdown; a layout with the get-ready
        // text shows it first; otherwise the countdown starts now.
        if (mFromSkip) {
            pause();
        } else if (mTransitionText != null) {
            mIsTransitioning = true;
            hideMidText();
            mTransitionText.setVisibility(View.VISIBLE);
            // mTransitionEnd is set only here, after mTransitionText proved non-null, which makes
            // onTransitionFinished safe to dereference it.
            mHandler.postDelayed(mTransitionEnd, TRANSITION_MILLIS);
        } else {
            startCountdownTimer();
        }
    }

    /**
     * Ends the "get ready"; the countdown follows unless the screen was paused meanwhile.
     */
    public void onTransitionFinished() {
        mIsTransitioning = false;
        mTransitionText.setVisibility(View.GONE);
        // When pause ended the get-ready early, mIsPaused is already true, so nothing counts down.
        if (!mIsPaused) {
            startCountdownTimer();
        }
    }

    protected void startCountdownTimer() {
        mIsPaused = false;
        mPauseButton.setImageResource(R.drawable.pause_dark);
        // Always restarts at 3, so resuming after a pause in the middle of the countdown counts
        // the whole 3, 2, 1 again.
        mCountdown = COUNTDOWN_SECONDS;
        mCountdownTimerDisplay.setVisibility(View.VISIBLE);
        // Removing first keeps a second start from running two ticks at once, which would count
        // down two numbers a second.
        mHandler.removeCallbacks(mCountdownTick);
        mHandler.post(mCountdownTick);
    }

    protected void setCountdownDone() {
        // Runs when the tick reaches 0; here it only plays the start cue.
        mPresenter.playStartAudio();
    }

    /**
     * On the last set of the last exercise this finishes the workout.
     */
    protected void finishExercise() {
        // Both the last position and the last set are needed: with four exercises, position 3 on
        // set 3 of 3 finishes the workout, while set 2 of 3 goes to onExerciseFinished, a rest and
        // then set 3.
        if (isLastExercise()) {
            mNavListener.finishWorkout();
        } else {
            mNavListener.onExerciseFinished();
        }
    }

    protected boolean isLastExercise() {
        return mExercisePosition == mPresenter.getExerciseCount() - 1 && mSetNumber == mSetTotal;
    }

    @OnClick(R.id.exercise_right_arrow)
    void goToNext() {
        mNavListener.goToNext();
    }

    @OnClick(R.id.exercise_left_arrow)
    void goToPrevious() {
        mNavListener.goToPrevious();
    }

    @OnClick(R.id.exercise_pause_button)
    void pauseTimer() {
        toggleIsPaused();
    }

    protected void toggleIsPaused() {
        // A second press resumes through a fresh countdown, not straight into the timer.
        if (mIsPaused) {
            startCountdownTimer();
        } else {
            pause();
        }
    }

    /**
     * Holds the screen: stops the countdown, or ends the "get ready" early without counting down.
     */
    protected void pause() {
        // Set before onTransitionFinished so that ending the get-ready early does not start the
        // countdown.
        mIsPaused = true;
        mHandler.removeCallbacks(mCountdownTick);
        mPauseButton.setImageResource(R.drawable.play);
        if (mIsTransitioning) {
            mHandler.removeCallbacks(mTransitionEnd);
            onTransitionFinished();
        }
    }

    /**
     * A tap on the animation shows the options over it, or fades them out again.
     */
    @OnClick(R.id.preview_animation) @Optional
    void showOptions() {
        // Does nothing in layouts without both overlays or while a fade runs.
        if (mOverlayOptions == null || mOverlayNormal == null || mIsFading) {
            return;
        }
        if (mOverlayOptions.getVisibility() == View.VISIBLE) {
            overlayCrossfadeOut();
        } else {
            overlayCrossfadeIn();
        }
    }

    protected void overlayCrossfadeIn() {
        AnimationUtils.crossfadeIn(mOverlayNormal, mOverlayOptions);
    }

    protected void overlayCrossfadeOut() {
        AnimationUtils.crossfadeOut(mOverlayNormal, mOverlayOptions, FADE_MILLIS, this);
    }

    @Override
    public void toggleIsFading() {
        mIsFading = !mIsFading;
    }

    protected abstract void clearAnimations();

    /**
     * Hides the time or reps while the "get ready" shows.
     */
    protected abstract void hideMidText();

    @OnClick(R.id.video_button) @Optional
    void playVideo() {
        Exercise exercise = mPresenter.getExercise().getExercise();
        onPlayVideo(exercise.getYouTubeId(), exercise.getVideoUrl());
    }

    @OnClick(R.id.exercise_quit_button) @Optional
    void quit() {
        // No result is set here, so unless one was set earlier the host leaves with the default
        // RESULT_CANCELED, not the RESULT_OK of finishWorkout.
        getActivity().finish();
    }

    /**
     * Shows or hides the exercise's details; showing them pauses.
     */
    @OnClick(R.id.exercise_info_button) @Optional
    void showInfo() {
        // Layouts with the info button must also have the list, which is used here without a null
        // check.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // Showing the details pauses first; hiding them leaves the screen paused.
            pause();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.exercise_settings_button) @Optional
    void showSettingsFromLandscape() {
        // ExerciseActivity re-applies the orientation in onRestart, so a change made here shows on
        // return.
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    /**
     * Leaving the screen, for another app, another exercise or the rest, pauses it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            // Skipped when nothing was injected, since pause touches views bound only for an
            // injected screen.
            pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending tick or get-ready end, so neither runs against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onExpand(ViewGroup drawer, int position, ViewPager pager, CirclePageIndicator indicator) {
        // The pager is filled before the drawer expands, so it opens with the content in place.
        onUpdateAdapter(position, pager, indicator);
        AnimationUtils.expand(drawer);
    }

    @Override
    public void onCollapse(ViewGroup drawer, int position) {
        AnimationUtils.collapse(drawer);
    }

    @Override
    public void onUpdateAdapter(int position, ViewPager pager, CirclePageIndicator indicator) {
        // The position is ignored: the list has a single row, the presenter's exercise.
        pager.setAdapter(new ExerciseInfoPagerAdapter(mPresenter.getExercise().getExercise().getExerciseInfos()));
        indicator.setViewPager(pager);
    }

    @Override
    public void onPlayVideo(String youTubeId, String videoUrl) {
        // The YouTube id wins over the URL; when both are empty or null, nothing starts.
        if (!TextUtils.isEmpty(youTubeId)) {
            startActivity(YouTubeOverlayActivity.getNewIntent(getContext(), youTubeId));
        } else if (!TextUtils.isEmpty(videoUrl)) {
            startActivity(VideoPlayerActivity.getNewIntent(getContext(), videoUrl));
        }
    }

    /**
     * Rows of the exercise screen are never locked.
     */
    @Override
    public void onNotSubscribed() {
    }
}
