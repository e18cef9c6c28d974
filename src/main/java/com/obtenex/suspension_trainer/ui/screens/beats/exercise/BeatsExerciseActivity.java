/*
 * Reads the category and audio ids from its intent, finds the stored workout, shows its title and
 * image, and prepares a MediaPlayer on its audio's proxy URL. Preparation is asynchronous; when it
 * ends, mPrepared is set and playback starts at once. While playing, a self-reposting runnable
 * moves the progress bar every PROGRESS_INTERVAL milliseconds. Pausing, completion and onDestroy
 * remove it.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.exercise;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutActivity;

import java.io.IOException;

/**
 * Plays a beats workout's audio through the caching proxy (the loading screen has cached it),
 * with its title, play/pause and progress. Like VideoPlayerActivity it takes the proxy and the
 * stored workout straight from the app component.
 */
public class BeatsExerciseActivity extends ObtenexActivity {

    private static final long PROGRESS_INTERVAL = 500;

    private final Handler mHandler = new Handler();
    /**
     * Reposts itself after each run, so it keeps going until removeCallbacks takes it off the
     * queue.
     */
    private final Runnable mProgressUpdate = new Runnable() {
        @Override
        public void run() {
            showProgress();
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private MediaPlayer mMediaPlayer;
    /**
     * Set only by the prepared listener. Until then togglePlay ignores presses, since start before
     * preparation is an illegal state for MediaPlayer.
     */
    private boolean mPrepared;
    private ImageView mPlayButton;
    private ProgressBar mProgress;

    /**
     * These two extra keys must match the ones read in initializeUi and onBackPressed.
     */
    public static Intent getNewIntent(Context context, String categoryId, String audioId) {
        Intent intent = new Intent(context, BeatsExerciseActivity.class);
        intent.putExtra("beats_category_id", categoryId);
        intent.putExtra("beats_audio_id", audioId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_beats_exercise);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        WorkoutAppComponent component = ((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent();
        AudioWorkouts.AudioWorkout workout = component.getDataManager().getAudioWorkout(
                getIntent().getStringExtra("beats_category_id"), getIntent().getStringExtra("beats_audio_id"));

        Toolbar toolbar = findViewById(R.id.beats_exercise_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.beats_exercise_title)).setText(workout.getTitle());
        ((SimpleDraweeView) findViewById(R.id.beats_exercise_background)).setImageURI(workout.getImageUrl());
        mProgress = findViewById(R.id.beats_exercise_progress);
        mPlayButton = findViewById(R.id.beats_exercise_play);
        mPlayButton.setOnClickListener(v -> togglePlay());

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            // Starts playback right away: the player is not playing yet, so togglePlay takes its
            // start branch.
            togglePlay();
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            // Updates stop and the bar is filled to its maximum. The next press starts the audio
            // again from the beginning.
            mHandler.removeCallbacks(mProgressUpdate);
            mProgress.setProgress(mProgress.getMax());
            mPlayButton.setImageResource(R.drawable.play);
        });
        try {
            mMediaPlayer.setDataSource(this, Uri.parse(component.proxy().getProxyUrl(workout.getAudioUrl())));
            // Prepared asynchronously so the main thread is not blocked while the proxy serves the
            // audio.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If setting the source fails, the button is disabled and mPrepared stays false, so
            // nothing plays.
            mPlayButton.setEnabled(false);
        }
    }

    /**
     * Nothing happens before the audio is prepared.
     */
    private void togglePlay() {
        if (!mPrepared) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mHandler.removeCallbacks(mProgressUpdate);
            mPlayButton.setImageResource(R.drawable.play);
        } else {
            mMediaPlayer.start();
            mHandler.post(mProgressUpdate);
            mPlayButton.setImageResource(R.drawable.pause_dark);
        }
    }

    private void showProgress() {
        int duration = mMediaPlayer.getDuration();
        if (duration > 0) {
            // The position is scaled to the bar's maximum in long arithmetic so the product cannot
            // overflow an int. For example, 30,000 ms into a 120,000 ms track with a maximum of
            // 100 gives 30,000 × 100 / 120,000 = 25. The check above skips unknown or zero
            // durations, which avoids a division by zero.
            mProgress.setProgress((int) ((long) mMediaPlayer.getCurrentPosition() * mProgress.getMax() / duration));
        }
    }

    /**
     * Back returns to the category's list, which is kept.
     */
    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP brings the existing list activity forward and removes those
        // above it instead of starting a new copy.
        startActivity(BeatsWorkoutActivity.getNewIntent(this, getIntent().getStringExtra("beats_category_id"))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Updates are removed before release, so the runnable never queries a released player.
        mHandler.removeCallbacks(mProgressUpdate);
        mMediaPlayer.release();
        super.onDestroy();
    }
}
