package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

/**
 * Told by AnimationUtils.crossfadeOut when a fade starts and again when it ends.
 */
public interface FadeListener {

    void toggleIsFading();
}
