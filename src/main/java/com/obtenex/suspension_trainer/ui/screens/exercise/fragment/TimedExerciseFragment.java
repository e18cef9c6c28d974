/*
 * Runs a timed exercise screen by animating a progress bar from its current progress up to its
 * max. Each animation frame works out the time left, updates the clock text, starts a colour fade
 * in landscape near the end, and asks the presenter for countdown and halfway-switch audio.
 * Pausing cancels the animators but keeps the bar's progress, so resuming starts a new animation
 * from that point over only the time still left. setTimerLength and loadTimerText take the length
 * and starting text, and both double them for repeating exercises. Portrait and landscape layouts
 * bind different optional views, so most view work checks for null first.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseComponent;
import com.obtenex.suspension_trainer.utils.AnimationUtils;

import java.util.Locale;

public class TimedExerciseFragment extends BaseExerciseFragment implements ExerciseFragmentContract.View {

    @BindView(R.id.exercise_timed_progress) ProgressBar mProgressBar;
    @Nullable @BindView(R.id.exercise_seconds) TextView mSecondsText;
    @Nullable @BindView(R.id.exercise_time_full) TextView mTimeFull;
    @Nullable @BindView(R.id.exercise_time_remaining) TextView mTimeSecondsOnly;
    @Nullable @BindView(R.id.exercise_time_full_landscape) TextView mTimeFullLandscape;
    @Nullable @BindView(R.id.exercise_timed_landscape_pause) TextView mPauseLandscape;

    @BindColor(R.color.action_main) protected int mActionBlue;
    @BindColor(R.color.exercise_text_paused) protected int mPauseGray;

    private ObjectAnimator mProgressAnimation;
    private ValueAnimator mTextColorAnimation;

    /**
     * Play position of the text colour fade, saved at pause and restored when the fade starts
     * again; zero means start from the beginning, and clearProgress resets it.
     */
    private long mCurrentPlayTime;

    /**
     * Set from a pause until the next resume; the progress animator's end listener reads it so
     * that the cancel done on pause does not finish the exercise.
     */
    private boolean mIsTimerPaused;
    /**
     * Set between startCountdownTimer and setCountdownDone; while set, overlay fades leave the
     * landscape pause button hidden.
     */
    private boolean mIsCountingDown;

    /**
     * Packs the position and set counters into the fragment's arguments under fixed keys, so the
     * keys must match wherever they are read.
     */
    public static TimedExerciseFragment newInstance(int position, int setNumber, int totalSets) {
        final Bundle args = new Bundle();
        final TimedExerciseFragment fragment = new TimedExerciseFragment();
        args.putInt("exercisePosition", position);
        args.putInt("exerciseSetNumber", setNumber);
        args.putInt("exerciseSetTotal", totalSets);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.exercise_timed_fragment, container, false);
        // Injection, binding and presenter attachment all depend on the component; without it the
        // fields stay null. Views are bound before attachView, so any view callback made from then
        // on finds them.
        ExerciseComponent component = getComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, root));
            mPresenter.attachView(this);
        }
        return root;
    }

    @Override protected void initializeUi() {
        super.initializeUi();
        // During a transition the duration request waits until onTransitionFinished.
        if (!mIsTransitioning) {
            mPresenter.getDurationTime();
        }
        // Resets the bar to zero so the first animation starts from the beginning.
        clearProgress();
    }

    @Override protected void startCountdownTimer() {
        // Hides the clock by making the text transparent instead of removing the views, so the
        // layout does not shift during the countdown.
        mIsCountingDown = true;
        if (mSecondsText != null &&
                mTimeSecondsOnly != null &&
                mTimeFull != null) {
            mSecondsText.setTextColor(mTransparent);
            mTimeSecondsOnly.setTextColor(mTransparent);
            mTimeFull.setTextColor(mTransparent);
        }
        if (mPauseLandscape != null) {
            mPauseLandscape.setVisibility(View.GONE);
            mPauseLandscape.setClickable(false);
        }
        super.startCountdownTimer();
    }

    /**
     * Ends the countdown and starts the timer: the clock text becomes visible again and the
     * progress animation resumes from wherever the bar stands.
     */
    @Override protected void setCountdownDone() {
        mIsCountingDown = false;
        if (mSecondsText != null &&
                mTimeSecondsOnly != null &&
                mTimeFull != null) {
            mSecondsText.setTextColor(mTextBlack);
            mTimeSecondsOnly.setTextColor(mTextBlack);
            mTimeFull.setTextColor(mTextBlack);
        }
        if (mOverlayOptions != null) {
            if (mOverlayOptions.getVisibility() == View.VISIBLE) {
                // The pause button only appears if the options overlay is already showing;
                // otherwise overlayCrossfadeIn shows it later.
                showLandscapePauseButton();
            }
        }
        if (mPauseLandscape != null) {
            mPauseLandscape.setText(R.string.pause);
        }
        resumeProgressAnimation();
        super.setCountdownDone();
    }

    /**
     * The flag must be set before clearAnimations, because cancelling a ValueAnimator also calls
     * onAnimationEnd, which would otherwise finish the exercise.
     */
    private void stopProgressAnimation() {
        mIsTimerPaused = true;
        mProgressBar.setProgressDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.timer_progress_paused));
        if (mTextColorAnimation != null) {
            // Saves the fade position before cancelling it, because startTextTransition restarts
            // the fade and seeks back to this point.
            mCurrentPlayTime = mTextColorAnimation.getCurrentPlayTime();
        }
        clearAnimations();
    }

    private void resumeProgressAnimation() {
        mIsTimerPaused = false;
        // The bar keeps its progress through a pause, so the new run covers only the rest of the
        // length.
        animateProgress(mProgressBar.getProgress(), mProgressBar.getMax());
    }

    private void showLandscapePauseButton() {
        if (mPauseLandscape != null) {
            mPauseLandscape.setVisibility(View.VISIBLE);
            mPauseLandscape.setClickable(true);
            mPauseLandscape.setAlpha(1f);
        }
    }

    /**
     * Progress and max are in milliseconds, and the run lasts only the gap between them: for
     * example, max 30000 and progress 12000 animates 12000 to 30000 over 18000 ms. The end
     * listener finishes the exercise unless the run was stopped by a pause.
     */
    private void animateProgress(int progress, int durationInMillis) {
        mProgressBar.setProgressDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.timer_progress_active));
        mProgressAnimation = ObjectAnimator.ofInt(mProgressBar, "progress", progress, durationInMillis);
        mProgressAnimation.setDuration(durationInMillis - progress);
        mProgressAnimation.setInterpolator(new LinearInterpolator());
        mProgressAnimation.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) { }
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mIsTimerPaused) {
                    finishExercise();
                }
            }
            @Override public void onAnimationCancel(Animator animation) { }
            @Override public void onAnimationRepeat(Animator animation) { }
        });
        // Local to each run, so it only stops a cue repeating within one animation; slots 0 to 2
        // are countdown seconds and slot 4 is the switch cue.
        final SparseBooleanArray hasPlayed = new SparseBooleanArray();
        mProgressAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                // Time is measured against this run's own duration. A 30000 ms run at play time
                // 1500 gives 28500 ms left, which rounds up to 29 seconds, shown as 0:29.
                long millisRemaining = animation.getDuration() - animation.getCurrentPlayTime();
                long secondsRemaining = millisRemaining / 1000 + 1;
                long minutes = secondsRemaining / 60;
                long seconds = secondsRemaining % 60;
                // The first second of each run leaves the text alone, so the value set by
                // loadTimerText or by the pause stays on screen.
                if (millisRemaining < animation.getDuration() - 1000) {
                    updateTimerText((int) minutes, (int) seconds);
                    if (mTimeFullLandscape != null) {
                        // In landscape the fade starts once the time left is a tenth of the full
                        // max or less, e.g. at 3000 ms for a 30000 ms max, and lasts that long.
                        if (millisRemaining <= durationInMillis / 10 &&
                                (mTextColorAnimation == null || !mTextColorAnimation.isRunning())) {
                            startTextTransition((int) millisRemaining);
                        }
                    }
                }
                if (millisRemaining < 3000) {
                    // 2500 ms left gives index 2 and cue 3, then 1500 gives cue 2, and 500 gives
                    // cue 1.
                    int index = (int) millisRemaining / 1000;
                    if (!hasPlayed.get(index)) {
                        mPresenter.playRemainingAudio(index + 1);
                        hasPlayed.append(index, true);
                    }
                }
                if (mPresenter.getIsRepeating(mExercisePosition)) {
                    // Repeating exercises have a doubled length (see setTimerLength), so this cue
                    // marks the halfway switch of the full length, in the run that starts before it.
                    if (progress < durationInMillis / 2 && millisRemaining < durationInMillis / 2) {
                        if (!hasPlayed.get(4)) {
                            mPresenter.playSwitchAudio();
                            hasPlayed.append(4, true);
                        }
                    }
                }
            }
        });
        mProgressAnimation.start();
    }

    /**
     * The fade is built once, with the length given on the first call, and is reused on later
     * calls. start() rewinds it, so setCurrentPlayTime must come after it to jump back to the
     * position saved at pause.
     */
    private void startTextTransition(int millisRemaining) {
        if (mTextColorAnimation == null) {
            mTextColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), mActionBlue, mPauseGray);
            mTextColorAnimation.setDuration(millisRemaining);
            mTextColorAnimation.addUpdateListener(animator -> {
                if (mTimeFullLandscape != null) {
                    mTimeFullLandscape.setTextColor((Integer) animator.getAnimatedValue());
                }
            });
        }
        mTextColorAnimation.start();
        if (mCurrentPlayTime > 0) {
            mTextColorAnimation.setCurrentPlayTime(mCurrentPlayTime);
        }
    }

    @Override public void loadTimerText(int minutes, int seconds) {
        // Repeating exercises show double the time. Seconds below 60 double to below 120, so one
        // carry is enough: 1:45 becomes 2 and 90, then 3:30.
        if (mPresenter.getIsRepeating(mExercisePosition)) {
            minutes = minutes * 2;
            seconds = seconds * 2;
            if (seconds >= 60) {
                seconds = seconds % 60;
                minutes += 1;
            }
        }
        updateTimerText(minutes, seconds);
    }
    
    /**
     * Landscape always shows mm:ss. Portrait shows m:ss while minutes remain, and otherwise a bare
     * seconds number with a plural label.
     */
    private void updateTimerText(int minutes, int seconds) {
        if (mTimeFullLandscape != null) {
            mTimeFullLandscape.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
        } else if (mSecondsText != null &&
                mTimeSecondsOnly != null &&
                mTimeFull != null) {
            if (minutes != 0) {
                // During a transition the text is still updated, but hidden views are not made
                // visible.
                if (!mIsTransitioning) {
                    mTimeFull.setVisibility(View.VISIBLE);
                }
                mTimeFull.setText(String.format(Locale.getDefault(), "%d:%02d", minutes, seconds));
                mTimeSecondsOnly.setVisibility(View.GONE);
                mSecondsText.setVisibility(View.GONE);
            } else {
                mTimeFull.setVisibility(View.GONE);
                if (!mIsTransitioning) {
                    mTimeSecondsOnly.setVisibility(View.VISIBLE);
                }
                if (!mIsTransitioning) {
                    mSecondsText.setVisibility(View.VISIBLE);
                }
                mTimeSecondsOnly.setText(String.valueOf(seconds));
                mSecondsText.setText(getResources().getQuantityText(R.plurals.second, seconds));
            }
        }
    }

    @Override public void setRepsText(int count) {
        // Timed exercises show no rep count
    }

    /**
     * The bar is reset before the base class moves on, so the next exercise does not inherit this
     * progress.
     */
    @Override void goToNext() {
        clearProgress();
        super.goToNext();
    }

    @Override void goToPrevious() {
        clearProgress();
        super.goToPrevious();
    }

    @Override public void onResume() {
        super.onResume();
        // After a skip, the screen shows a paused state: a play icon in portrait, or in landscape
        // the round button hidden and the text button labelled Resume.
        if (mFromSkip) {
            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mPauseButton.setImageResource(R.drawable.play);
            } else {
                mPauseButton.setVisibility(View.GONE);
                if (mPauseLandscape != null) {
                    mPauseLandscape.setText(R.string.settings_resume);
                }
            }
        }
    }

    /**
     * The reset is posted to the main looper, so it runs after the current work; the saved fade
     * position is cleared right away.
     */
    private void clearProgress() {
        new Handler().post(() -> {
            if (mProgressBar != null) {
                mProgressBar.setProgress(0);
            }
        });
        mCurrentPlayTime = 0;
    }

    /**
     * A repeating exercise is run twice, so the bar's max is twice the duration, and the halfway
     * switch cue depends on that.
     */
    @Override public void setTimerLength(int duration) {
        if (mPresenter.getIsRepeating(mExercisePosition)) {
            duration = duration * 2;
        }
        mProgressBar.setMax(duration);
    }

    @Override protected void toggleIsPaused() {
        // Stops the animation only if it is running and exists, then hands the paused state to the
        // base class.
        if (!mIsTimerPaused) {
            if (mProgressAnimation != null) {
                stopProgressAnimation();
            }
        }
        if (mPauseLandscape != null) {
            mPauseLandscape.setText(R.string.settings_resume);
        }
        super.toggleIsPaused();
    }

    @Override protected void pause() {
        // Same as toggleIsPaused, but always goes through the base class's pause rather than a
        // toggle.
        if (!mIsTimerPaused) {
            if (mProgressAnimation != null) {
                stopProgressAnimation();
            }
        }
        if (mPauseLandscape != null) {
            mPauseLandscape.setText(R.string.settings_resume);
        }
        super.pause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears progress after the base class has torn down the view; clearProgress checks for
        // null because the posted reset may run after unbinding.
        clearProgress();
    }

    @Override protected void overlayCrossfadeOut() {
        // During the countdown the landscape pause button stays hidden, so fades leave it alone.
        if (mPauseLandscape != null && !mIsCountingDown) {
            AnimationUtils.fadeOut(mPauseLandscape, FADE_MILLIS, null);
            mPauseLandscape.setClickable(false);
        }
        super.overlayCrossfadeOut();
    }

    @Override protected void overlayCrossfadeIn() {
        if (!mIsCountingDown) {
            showLandscapePauseButton();
        }
        super.overlayCrossfadeIn();
    }

    /**
     * Cancelling runs onAnimationEnd, so for the progress animator the result depends on
     * mIsTimerPaused.
     */
    @Override protected void clearAnimations() {
        if (mProgressAnimation != null) {
            mProgressAnimation.cancel();
        }
        if (mTextColorAnimation != null) {
            mTextColorAnimation.cancel();
        }
    }

    @Override public void onSwitchAudioReady() {
        //Not used in TimedExercise mode
    }

    @Override protected void hideMidText() {
        if (mSecondsText != null) {
            mSecondsText.setVisibility(View.GONE);
        }
        if (mTimeSecondsOnly != null) {
            mTimeSecondsOnly.setVisibility(View.GONE);
        }
        if (mTimeFull != null) {
            mTimeFull.setVisibility(View.GONE);
        }
    }

    /**
     * Bound only if the layout has the landscape pause view.
     */
    @OnClick(R.id.exercise_timed_landscape_pause) @Optional void pauseLandscapeTimer() {
        toggleIsPaused();
    }

    @Override
    public void onTransitionFinished() {
        super.onTransitionFinished();
        mPresenter.getDurationTime();
    }
}
