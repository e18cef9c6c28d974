/*
 * Shows an exercise that is counted in repetitions, which the user finishes by tapping a button.
 * newInstance packs the position, set number and set total into the arguments. onCreateView
 * injects dependencies, binds views and attaches the presenter only when an ExerciseComponent is
 * available. The class overrides base-class hooks: while the countdown runs, the done button is
 * hidden and the rep texts are made transparent, and when it ends the pause button is hidden and
 * the done or finish button appears. The timer-length, timer-text, animation-clearing and
 * audio-ready hooks do nothing here.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseComponent;

public class TapExerciseFragment extends BaseExerciseFragment implements ExerciseFragmentContract.View {

    @BindView(R.id.exercise_tap_done_button)
    TextView mDoneButton;
    /**
     * Present only in some layouts; when it is missing, the last exercise reuses mDoneButton with
     * the finish-workout text.
     */
    @Nullable
    @BindView(R.id.exercise_tap_finish_button)
    TextView mFinishButton;
    @Nullable @BindView(R.id.exercise_tap_number_reps)
    TextView mNumRepsText;
    @Nullable @BindView(R.id.exercise_tap_reps)
    TextView mRepsText;

    /**
     * The three values are stored under fixed string keys, and whatever reads them back must use
     * the same keys.
     */
    public static TapExerciseFragment newInstance(int pos, int setNumber, int total) {
        Bundle args = new Bundle();
        TapExerciseFragment fragment = new TapExerciseFragment();
        args.putInt("exercisePosition", pos);
        args.putInt("exerciseSetNumber", setNumber);
        args.putInt("exerciseSetTotal", total);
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
        View v = inflater.inflate(R.layout.exercise_tap_fragment, container, false);
        // With no component, nothing is injected or bound and the presenter is not attached, so
        // the inflated view is returned with its fields unset.
        ExerciseComponent component = getComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, v));
            // Attached after binding so that presenter callbacks find the view fields already
            // filled.
            mPresenter.attachView(this);
        }
        return v;
    }

    @Override
    protected void initializeUi() {
        super.initializeUi();
        mPresenter.getReps();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a screen reached by skipping while the activity is in landscape, the pause button is
        // removed.
        if (mFromSkip && getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mPauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void startCountdownTimer() {
        super.startCountdownTimer();
        mDoneButton.setVisibility(View.GONE);
        if (mNumRepsText != null && mRepsText != null) {
            // A transparent text color hides the rep numbers but, unlike GONE, keeps their space
            // in the layout; setCountdownDone later restores mTextBlack.
            mNumRepsText.setTextColor(mTransparent);
            mRepsText.setTextColor(mTransparent);
        }
    }

    @Override
    protected void setCountdownDone() {
        mPauseButton.setVisibility(View.GONE);
        // Chooses which button ends the screen: the last exercise gets the finish button if the
        // layout has one, otherwise the done button relabeled as finish workout.
        if (isLastExercise()) {
            if (mFinishButton != null) {
                mFinishButton.setVisibility(View.VISIBLE);
            } else {
                mDoneButton.setVisibility(View.VISIBLE);
                mDoneButton.setText(R.string.finish_workout);
            }
        } else {
            mDoneButton.setVisibility(View.VISIBLE);
        }
        if (mNumRepsText != null && mRepsText != null) {
            mNumRepsText.setTextColor(mTextBlack);
            mRepsText.setTextColor(mTextBlack);
        }
        // The base handling runs only after the buttons and text colors are updated.
        super.setCountdownDone();
    }

    @Override
    public void setRepsText(int num) {
        if (mNumRepsText != null) {
            // A repeating exercise shows twice the count, for example 10 reps from the presenter
            // are displayed as 20.
            if (mPresenter.getIsRepeating(mExercisePosition)) {
                num *= 2;
            }
            mNumRepsText.setText(String.valueOf(num));
        }
    }

    @Override
    protected void clearAnimations() {

    }

    @Override
    public void setTimerLength(int duration) {

    }

    /**
     * Each view is null-checked because some layouts lack the rep texts; onTransitionFinished
     * restores only the two rep texts, not the done button.
     */
    @Override
    protected void hideMidText() {
        if (mNumRepsText != null) {
            mNumRepsText.setVisibility(View.GONE);
        }
        if (mRepsText != null) {
            mRepsText.setVisibility(View.GONE);
        }
        if (mDoneButton != null) {
            mDoneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTransitionFinished() {
        super.onTransitionFinished();
        if (mNumRepsText != null) {
            mNumRepsText.setVisibility(View.VISIBLE);
        }
        if (mRepsText != null) {
            mRepsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSwitchAudioReady() {

    }

    @OnClick(R.id.exercise_tap_done_button)
    void tapDone() {
        finishExercise();
    }

    @OnClick(R.id.exercise_tap_finish_button) @Optional
    void tapFinish() {
        mNavListener.finishWorkout();
    }

    @Override
    public void loadTimerText(int min, int sec) {

    }
}
