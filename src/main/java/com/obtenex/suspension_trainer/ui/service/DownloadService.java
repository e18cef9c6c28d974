package com.obtenex.suspension_trainer.ui.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroup;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.data.model.Workout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Downloads the media of one workout (the GIF and video of each of its exercises) of the current
 * program into the app's files, under workouts/program_week_workout/. The workout comes from the
 * extras "download_program_num", "download_week_num" (0-based) and "download_workout_num"
 * (0-based card position). When all files are written, the workout is marked downloaded and
 * "download_complete" is broadcast locally with the same extras; a failed download is only
 * dropped from the downloading list.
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
        File folder = new File(getFilesDir(), "workouts/" + programNum + "_" + weekNum + "_" + workoutNum);
        try {
            for (String url : getMediaUrls(dataManager.getWeeks().get(weekNum).getWorkouts().get(workoutNum))) {
                download(url, new File(folder, Uri.parse(url).getLastPathSegment()));
            }
        } catch (IOException e) {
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
     * The GIF (first info) and video of every exercise of the workout, each URL once.
     */
    private Set<String> getMediaUrls(Workout workout) {
        Set<String> urls = new LinkedHashSet<>();
        for (ExerciseGroup group : workout.getExerciseGroups()) {
            for (ExerciseGroupExercise groupExercise : group.getExerciseGroupExercises()) {
                Exercise exercise = groupExercise.getExercise();
                if (exercise.getExerciseInfos() != null && !exercise.getExerciseInfos().isEmpty()) {
                    urls.add(exercise.getExerciseInfos().get(0).getUrl());
                }
                urls.add(exercise.getVideoUrl());
            }
        }
        // An exercise without a GIF or video has a null or empty URL there.
        urls.remove(null);
        urls.remove("");
        return urls;
    }

    private void download(String url, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
