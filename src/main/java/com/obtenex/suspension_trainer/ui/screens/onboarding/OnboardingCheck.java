package com.obtenex.suspension_trainer.ui.screens.onboarding;

/**
 * The delayed report of a long onboarding. Runs once when onboarding takes too long and names the
 * stage last set through setStuckProcess.
 */
public interface OnboardingCheck extends Runnable {

    void setStuckProcess(OnboardingActivity.ProcessType stuckProcess);
}
