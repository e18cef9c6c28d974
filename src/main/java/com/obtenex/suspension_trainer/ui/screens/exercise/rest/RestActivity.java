/*
 * Shows a timed rest between two exercises. onCreate reads the two positions from the intent,
 * injects the presenter and fixes orientation from settings, then initializeUi asks the presenter
 * for the exercises and the rest audio. updateLayout sets the countdown length and the up-next
 * animation, and onAudioSet plays the audio and starts the timer. The timer and the pause button
 * share mTimeRemaining, so a paused rest resumes from the last tick. The screen closes when the
 * countdown ends or the animation is tapped, and onDestroy detaches the presenter and stops the
 * timer and audio.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.DaggerExerciseComponent;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseModule;
import com.obtenex.suspension_trainer.utils.AudioListener;
import com.obtenex.suspension_trainer.utils.ImageUtils;

import java.util.Locale;

import javax.inject.Inject;

public class RestActivity extends ObtenexActivity implements RestContract.View, AudioListener {

    @Inject
    RestContract.Presenter mPresenter;

    @BindView(R.id.rest_timer)
    TextView mTimerText;

    @BindView(R.id.rest_up_next_animation)
    SimpleDraweeView mUpNextAnimation;

    @BindView(R.id.rest_pause_button)
    ImageView mPauseButton;

    /**
     * Toggled only by pauseRest and read by onAudioSet, so audio that arrives during a pause does
     * not start the countdown.
     */
    private boolean mIsPaused;

    private int mExercisePosition;
    private int mNextExercisePosition;
    private CountDownTimer mTimer;
    /**
     * Milliseconds left. updateLayout sets it and every tick lowers it, and each new
     * CountDownTimer starts from it.
     */
    private long mTimeRemaining;
    private final static long INTERVAL_SECOND = 1000;

    /**
     * Both positions travel as int extras under the keys onCreate reads back. A missing key reads
     * as 0.
     */
    public static Intent getNewIntent(Context context, int position, int nextPosition) {
        Intent intent = new Intent(context, RestActivity.class);
        intent.putExtra("exercisePosition", position );
        intent.putExtra("nextExercisePosition", nextPosition );
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            mExercisePosition = getIntent().getExtras().getInt("exercisePosition");
            mNextExercisePosition = getIntent().getExtras().getInt("nextExercisePosition");
        }
        // Injection has to come before the orientation check below, which already calls
        // mPresenter.
        DaggerExerciseComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .exerciseModule(new ExerciseModule(this))
                .build()
                .inject(this);
        if (mPresenter.getSettingsLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_rest);
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        mPresenter.getExercises(mExercisePosition, mNextExercisePosition);
        // Uses the positions read in onCreate, and passes this activity as the AudioListener that
        // receives onAudioSet.
        mPresenter.loadRestAudio(mExercisePosition, mNextExercisePosition, this);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        // Cancelling here stops a later tick or onFinish from touching the views or calling finish
        // after the activity is gone.
        cancelTimer();
        mPresenter.cancelAudio();
        super.onDestroy();
    }

    @Override
    public void updateLayout(int nextTime, String imageUrl) {
        // nextTime is in whole seconds and is shown after a fixed 00 minute field. For example, 30
        // shows 00:30 and gives a 30000 ms countdown.
        mTimerText.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, nextTime ));
        mUpNextAnimation.setHierarchy(ImageUtils.getScaledHierarchy(getResources()));
        mUpNextAnimation.setController(ImageUtils.getGifController(imageUrl));
        mTimeRemaining = nextTime * INTERVAL_SECOND;
    }

    @Override
    public void onAudioComplete() {

    }

    @Override
    public void onAudioSet() {
        mPresenter.playRestAudio();
        // A rest paused before its audio was set starts its timer on resume.
        if (!mIsPaused) {
            startTimer();
        }
    }

    private void startTimer() {
        // A timer already running is replaced, so only one counts down.
        cancelTimer();
        mTimer = new CountDownTimer(mTimeRemaining, INTERVAL_SECOND ) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeRemaining = millisUntilFinished;
                // Rounds up, so 29400 ms left shows 00:30 and 28900 ms shows 00:29.
                mTimerText.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, (int) Math.ceil(mTimeRemaining / (double) INTERVAL_SECOND)));
            }

            @Override
            public void onFinish() {
                mTimerText.setText(String.format(Locale.getDefault(), "%02d:%02d", 0, 0));
                finish();
            }
        };
        mTimer.start();
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @OnClick(R.id.rest_up_next_animation)
    void skipRest() {
        finish();
    }

    @OnClick(R.id.rest_pause_button)
    void pauseRest() {
        // Resuming builds a new timer from mTimeRemaining, which the last tick left at the
        // remaining milliseconds.
        if (mIsPaused) {
            startTimer();
            mPauseButton.setImageResource(R.drawable.pause_dark);
        } else {
            cancelTimer();
            mPauseButton.setImageResource(R.drawable.play);
        }
        mIsPaused = !mIsPaused;
    }

}
