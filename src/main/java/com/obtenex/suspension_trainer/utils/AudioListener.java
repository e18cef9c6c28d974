package com.obtenex.suspension_trainer.utils;

/**
 * Hears about a trainer cue: onAudioSet when it is ready to play (or cannot be played, so the
 * caller goes on without it), onAudioComplete when it has played to its end.
 */
public interface AudioListener {

    void onAudioComplete();

    void onAudioSet();
}
