package com.obtenex.suspension_trainer.ui.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroup;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.data.model.Workout;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Downloads the media of one workout into the caches the screens read: the GIFs of each exercise
 * into Fresco's disk cache, its video through the caching proxy. The workout comes from the
 * levels of the program in the extra "download_program_num", by "download_week_num" (0-based)
 * and "download_workout_num" (0-based card position). When all are cached, the workout is marked
 * downloaded and "download_complete" is broadcast locally with the same extras; a failed download
 * (also a week or workout the program does not have) is only dropped from the downloading list.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        int programNum = intent.getIntExtra("download_program_num", -1);
        int weekNum = intent.getIntExtra("download_week_num", -1);
        int workoutNum = intent.getIntExtra("download_workout_num", -1);
        DataManager dataManager = WorkoutApplication.getInstance().getWorkoutAppComponent().getDataManager();

        dataManager.addDownloadToList(programNum, weekNum, workoutNum);
        try {
            cacheMedia(dataManager.getWeeks(programNum).get(weekNum).getWorkouts().get(workoutNum));
        } catch (Throwable e) {
            Log.e("WORKOUT DOWNLOAD", "FAILED", e);
            Crashlytics.logException(e);
            dataManager.removeDownloadFromList(programNum, weekNum, workoutNum);
            return;
        }
        dataManager.clearDownloadFromList(programNum, weekNum, workoutNum);

        Intent complete = new Intent("download_complete");
        complete.putExtra("download_program_num", programNum);
        complete.putExtra("download_week_num", weekNum);
        complete.putExtra("download_workout_num", workoutNum);
        LocalBroadcastManager.getInstance(this).sendBroadcast(complete);
    }

    /**
     * Caches the GIFs (infos) and video of every exercise of the workout; each returns once
     * cached and throws when it fails.
     */
    private void cacheMedia(Workout workout) throws Throwable {
        HttpProxyCacheServer proxy = WorkoutApplication.getInstance().getWorkoutAppComponent().proxy();
        for (ExerciseGroup group : workout.getExerciseGroups()) {
            for (ExerciseGroupExercise groupExercise : group.getExerciseGroupExercises()) {
                Exercise exercise = groupExercise.getExercise();
                for (Exercise.ExerciseInfo info : exercise.getExerciseInfos()) {
                    DataSources.waitForFinalResult(Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(info.getUrl()), null));
                }
                if (!TextUtils.isEmpty(exercise.getVideoUrl())) {
                    cacheVideo(proxy, exercise.getVideoUrl());
                }
            }
        }
    }

    /**
     * Waits until the proxy reports the video whole (100); a proxy that reports nothing more for
     * 30 s has failed it.
     */
    private void cacheVideo(HttpProxyCacheServer proxy, String url) throws IOException, InterruptedException {
        BlockingQueue<Integer> percents = new LinkedBlockingQueue<>();
        CacheListener listener = (file, cachedUrl, percentsAvailable) -> percents.add(percentsAvailable);
        proxy.registerCacheListener(listener, url);
        Integer percent;
        do {
            percent = percents.poll(30, TimeUnit.SECONDS);
        } while (percent != null && percent < 100);
        proxy.unregisterCacheListener(listener, url);
        if (percent == null) {
            throw new IOException("The proxy did not cache " + url);
        }
    }
}
