/*
 * Runs a loading screen: a bottle fills with a wave animation while animated dots and chat
 * messages take turns, and the presenter loads data in the meantime. The static intent builders
 * set the extras that pick the mode, and onCreate switches to beats mode when "beats_workout_id"
 * is present. In beats mode the presenter loads an audio exercise and reports cache progress to
 * onCacheAvailable, which asks for images at 100 percent. onImagesCached then opens the exercise
 * screen. Otherwise getTrainerAudio is followed by onDataFetched, and launchWorkout picks the next
 * screen or closes this one. Errors go to the error screen with the original extras attached.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.danikula.videocache.CacheListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.components.ChatMessageView;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.error.ErrorActivity;
import com.obtenex.suspension_trainer.ui.screens.onboarding.AnimatedDotsView;
import com.obtenex.suspension_trainer.ui.screens.technique.TechniqueActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;
import com.github.jorgecastillo.clippingtransforms.WavesClippingTransform;

import java.io.File;

import javax.inject.Inject;

public class BottleActivity extends ObtenexActivity implements BottleContract.View, ImageCacheListener, CacheListener {

    /**
     * The fill lasts 6000 ms, and the two SVG sizes are the units of the bottle path, which the
     * loader scales to the parent view.
     */
    private static final int FILL_DURATION = 6000;
    private static final int SVG_HEIGHT = 263;
    private static final int SVG_WIDTH = 135;
    /**
     * Each dots phase lasts 750 ms and each message stays 1400 ms before the next dots phase.
     */
    private static final long DOTS_DURATION = 750;
    private static final long MESSAGE_DURATION = 1400;

    @Inject BottleContract.Presenter mPresenter;
    @BindView(R.id.bottle_activity_background) SimpleDraweeView mBackground;
    @BindView(R.id.bottle_chat) ChatMessageView mChat;
    @BindView(R.id.bottle_dots) AnimatedDotsView mDots;

    private Handler mHandler = new Handler();
    private String[] mChats;
    private BottleComponent mComponent;
    /**
     * Holds only the most recently posted step, which is enough to cancel because each step posts
     * the next one only after it runs.
     */
    private Runnable mRunnable;
    /**
     * Only non-beats loads set this flag, and launchWorkout does nothing until it is true.
     */
    private boolean mIsDataFetched = false;
    private boolean mIsBeats = false;

    /**
     * All three flags are false, so a finished load falls through to the technique screen with
     * isTechnique false.
     */
    public static Intent getNewIntent(Context context) {
        return getNewIntent(context, false, false, false);
    }

    public static Intent getNewIntent(Context context, boolean fromSettingsChange, boolean loadingWorkout, boolean isTechnique) {
        Intent intent = new Intent(context, BottleActivity.class);
        intent.putExtra("fromSettingsChange", fromSettingsChange);
        intent.putExtra("loadingWorkout", loadingWorkout);
        intent.putExtra("isTechnique", isTechnique);
        return intent;
    }

    /**
     * A download load simply closes this screen when the data has been fetched.
     */
    public static Intent getNewIntent(Context context, boolean isDownload) {
        Intent intent = new Intent(context, BottleActivity.class);
        intent.putExtra("is_download", isDownload);
        return intent;
    }

    /**
     * The two ids are stored under swapped-looking keys: categoryId goes under "beats_audio_id"
     * and audioId under "beats_workout_id".
     */
    public static Intent getNewIntent(Context context, String categoryId, String audioId) {
        Intent intent = new Intent(context, BottleActivity.class);
        intent.putExtra("beats_audio_id", categoryId);
        intent.putExtra("beats_workout_id", audioId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bottle);
        mComponent = DaggerBottleComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .bottleModule(new BottleModule(this))
                .build();
        getComponent().inject(this);
        mPresenter.attachView(this);
        // Only the string overload of getNewIntent sets this extra, so it alone turns on beats
        // mode.
        if (getIntent().getStringExtra("beats_workout_id") != null) {
            mIsBeats = true;
        }
        super.onCreate(savedInstanceState);
    }

    public BottleComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void initializeUi() {
        if (mIsBeats) {
            // Passing this activity as the third argument lets the presenter report download
            // progress through onCacheAvailable.
            mPresenter.getAudioExercise(getIntent().getStringExtra("beats_workout_id"), getIntent().getStringExtra("beats_audio_id"), this);
        } else {
            mPresenter.getTrainerAudio();
        }
        mBackground.setImageURI(mPresenter.getBackground());
        String svgPath = getResources().getString(R.string.bottle);
        // The fill runs once for 6000 ms, and a zero stroke-drawing time means the outline is not
        // animated first.
        new FixedFillableLoaderBuilder()
                .parentView((ViewGroup) findViewById(R.id.bottle_parent_view))
                .layoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .originalDimensions(SVG_WIDTH, SVG_HEIGHT)
                .svgPath(svgPath)
                .strokeDrawingDuration(0)
                .fillDuration(FILL_DURATION)
                .clippingTransform(new WavesClippingTransform())
                .build()
                .start();

        mChats = getResources().getStringArray(R.array.bottle_texts);
        // Starts the chain showDots(0) to showChat(0) to showDots(1) and so on. With three texts,
        // the messages appear at 750, 2900 and 5050 ms, and the last one stays.
        showDots(0);
    }

    private void showChat(int index) {
        mChat.setVisibility(View.VISIBLE);
        // In technique mode only the first message is replaced with the techniques text, and later
        // indexes still come from the array.
        String message = getIntent().getExtras().getBoolean("isTechnique") && index == 0 ? getString(R.string.bottle_techniques) : mChats[index];
        mChat.setMessage(message);
        // The last message posts nothing more, so the chain ends with that message on screen.
        if (index < mChats.length - 1) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    showDots(index + 1);
                }
            };
            mHandler.postDelayed(mRunnable, MESSAGE_DURATION);
        }
    }

    private void showDots(int index) {
        mChat.setVisibility(View.GONE);
        mDots.animateDots();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                showChat(index);
            }
        };
        mHandler.postDelayed(mRunnable, DOTS_DURATION);
    }

    @Override
    protected void onPause() {
        // Removing the pending step stops the whole dots-and-message chain.
        mHandler.removeCallbacks(mRunnable);
        super.onPause();
    }

    @Override
    public void onDataFetched() {
        // Both completion callbacks lead to the same routing, so the beats check in onImagesCached
        // applies to each.
        onImagesCached();
    }

    @Override
    public void onImagesCached() {
        // Beats mode goes straight to the exercise screen without setting mIsDataFetched.
        if (mIsBeats) {
            Intent intent = BeatsExerciseActivity.getNewIntent(this, getIntent().getStringExtra("beats_audio_id"), getIntent().getStringExtra("beats_workout_id"));
            startActivity(intent);
        } else {
            mIsDataFetched = true;
            launchWorkout();
        }
    }

    @Override
    public void onDataError() {
        // Missing extras read as false, so a beats or download intent passes all three flags as
        // false.
        boolean isTechnique = getIntent().getBooleanExtra("isTechnique", false);
        boolean isSettings = getIntent().getBooleanExtra("fromSettingsChange", false);
        boolean isWorkout = getIntent().getBooleanExtra("loadingWorkout", false);
        // All extras go along too, so the error screen's retry repeats a beats or download load.
        startActivity(ErrorActivity.getNewIntent(this, isSettings, isWorkout, isTechnique).putExtras(getIntent()));
    }

    private void launchWorkout() {
        if (mIsDataFetched) {
            // The checks run in order, so an intent with both loadingWorkout and
            // fromSettingsChange set opens the workout. The completion map is initialized before
            // WorkoutActivity starts.
            if (getIntent().getBooleanExtra("loadingWorkout", false)) {
                mPresenter.initializeCompletionMap();
                Intent intent = new Intent(this, WorkoutActivity.class);
                startActivity(intent);
            } else if (getIntent().getBooleanExtra("fromSettingsChange", false)) {
                finish();
            } else if (getIntent().getBooleanExtra("is_download", false)) {
                finish();
            } else {
                Intent intent = new Intent(this, TechniqueActivity.class);
                intent.putExtra("isTechnique", getIntent().getBooleanExtra("isTechnique", false));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCacheAvailable(File file, String url, int percentsAvailable) {
        Log.e("CACHING AUDIO", "PERCENT: " + percentsAvailable);
        // Intermediate percentages are only logged. At 100 the listener is removed before the
        // images are requested, so a repeated report cannot request them twice, and this activity
        // receives the result through onImagesCached.
        if (percentsAvailable == 100) {
            mPresenter.removeCacheListener(this);
            mPresenter.getImages(this, true);
        }
    }

    /** A load left by back ends here: its fetch and the proxy's reports no longer reach this screen. */
    @Override
    protected void onDestroy() {
        mPresenter.removeCacheListener(this);
        mPresenter.detachView();
        super.onDestroy();
    }
}
