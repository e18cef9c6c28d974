package com.obtenex.suspension_trainer.ui.screens.exercise;

import android.media.MediaPlayer;

import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;

/**
 * Loads one of the trainer's voice cues from the cached audio (the caching proxy gives the cached
 * file once it is whole, the URL until then).
 */
public final class TrainerCue {

    private TrainerCue() {
    }

    /**
     * Starts preparing the named cue; onPrepared hears when it can play. Returns null, and nothing
     * is heard, when there is no trainer audio, no such cue or its source cannot be read.
     */
    public static MediaPlayer load(TrainerAudio audio, String name, MediaPlayer.OnPreparedListener onPrepared) {
        String url = audio != null ? audio.getClipUrl(name) : null;
        if (url == null) {
            return null;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(WorkoutApplication.getInstance().getWorkoutAppComponent().proxy().getProxyUrl(url));
        } catch (Exception e) {
            player.release();
            return null;
        }
        player.setOnPreparedListener(onPrepared);
        player.prepareAsync();
        return player;
    }
}
