/*
 * Runs the app's first screen: a logo fade, then a check on whether cached data is stale, then
 * fetching or reusing workout data, a program picker for first-time users, and finally the main
 * screen. After data is loaded, two branches run side by side. One is the subscription check,
 * which ends in onSubscriptionChecked. The other is the secondary fetch of levels, images, filters
 * and cross promotion, which ends in fetchComplete. launchMain opens the main screen only once
 * both have set their flags. Any failure swaps in an error fragment whose retry restarts the
 * activity, and a delayed watchdog records which step was current if onboarding runs past 45
 * seconds.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.ui.screens.error.ErrorFragment;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.onboarding.fragment.OnboardingFragment;
import com.obtenex.suspension_trainer.ui.screens.program_selection.DaggerProgramSelectionComponent;
import com.obtenex.suspension_trainer.ui.screens.program_selection.ProgramSelectionComponent;
import com.obtenex.suspension_trainer.ui.screens.program_selection.ProgramSelectionModule;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragment;
import com.obtenex.suspension_trainer.utils.AnimationUtils;
import com.obtenex.suspension_trainer.utils.DateTimeUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * Acts as the onboarding view for the presenter, receives the chosen program from the selection
 * fragment and receives the retry from the error fragment.
 */
public class OnboardingActivity extends BasePurchaseActivity implements OnboardingContract.View, ProgramSelectionFragment.ProgramSelectedListener,
        ErrorFragment.RetryListener {

    @Inject
    OnboardingContract.Presenter mPresenter;

    @BindView(R.id.onboarding_activity_logo)
    ImageView mLogo;

    @BindView(R.id.onboarding_activity_overlay)
    View mOverlay;

    private OnboardingComponent onboardingComponent;

    private ProgramSelectionComponent mProgramSelectionComponent;

    private static final int LOGO_ANIM_DURATION = 1500;

    private static final long LOGO_ANIM_DELAY = 1500;

    private static final long SKIP_DELAY = 1500;

    /**
     * Set once the watchdog fires. After that the recorded step is frozen, and killCheck no longer
     * removes the callback.
     */
    private boolean mIsLongOnboarding = false;

    /**
     * Set by fetchComplete when the secondary fetch chain ends.
     */
    private boolean mIsFetched = false;

    /**
     * Set by onSubscriptionChecked. Together with mIsFetched it gates launchMain.
     */
    private boolean mIsDoneOnboarding = false;

    /**
     * Result of the staleness check, kept so that startSecondaryFetch can send a refreshed app
     * through the levels chain.
     */
    private boolean mShouldUpdate = false;

    /**
     * Watchdog delay in milliseconds, so the check fires 45 seconds after initializeUi posts it.
     */
    private static int LONG_ONBOARDING_LENGTH = 45000;

    @BindView(R.id.onboarding_progress) LinearLayout mProgress;

    @BindView(R.id.onboarding_activity_skip) TextView mSkip;

    private Handler mLongOnboardingCheckHandler;


    /**
     * The watchdog only logs and sets a flag; it neither stops nor restarts onboarding.
     * mStuckProcess starts as UPDATE and is moved forward by onUpdateOnboardingCheck as each step
     * begins, so the reported name is the last step entered before the 45 seconds ran out.
     */
    private OnboardingCheck mLongOnboardingCheck = new OnboardingCheck() {
        ProcessType mStuckProcess = ProcessType.UPDATE;

        public void run() {
            mIsLongOnboarding = true;
            Log.e("ONBOARDING PROCESS", "LONG ONBOARDING");
            Crashlytics.logException(new Throwable("Long Process: " + mStuckProcess.toString()));
        }

        public void setStuckProcess(ProcessType stuckProcess) {
            Log.e("ONBOARDING PROCESS", stuckProcess.toString());
            mStuckProcess = stuckProcess;
        }


    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_onboarding);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Both components are built from the application's shared component. The program selection
        // one is kept so getProgramSelectionComponent can hand it out later.
        onboardingComponent = DaggerOnboardingComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .onboardingModule(new OnboardingModule(this))
                .build();

        mProgramSelectionComponent = DaggerProgramSelectionComponent.builder()
                        .workoutAppComponent(((WorkoutApplication)getApplicationContext()).getWorkoutAppComponent())
                        .programSelectionModule(new ProgramSelectionModule(this))
                        .build();

        // Injection must come before attachView and setPurchasePresenter, because mPresenter is
        // null until inject fills it.
        getOnboardingComponent().inject(this);

        mPresenter.attachView(this);

        setPurchasePresenter(mPresenter);
    }

    public OnboardingComponent getOnboardingComponent() {
        return onboardingComponent;
    }

    public ProgramSelectionComponent getProgramSelectionComponent() {
        return mProgramSelectionComponent;
    }

    @Override
    protected void initializeUi() {

        // The handler must exist before onUpdateOnboardingCheck has any effect, because both that
        // method and killCheck test it for null.
        mLongOnboardingCheckHandler = new Handler();

        mLongOnboardingCheckHandler.postDelayed(mLongOnboardingCheck, LONG_ONBOARDING_LENGTH);

        // The logo fades in and then out, each fade with a 1500 ms duration and a 1500 ms delay.
        // The staleness check starts only when the sequence finishes.
        new AnimationUtils.AnimationSequenceBuilder()
                .addFadeAnimation(mLogo, true, LOGO_ANIM_DURATION, LOGO_ANIM_DELAY)
                .addFadeAnimation(mLogo, false, LOGO_ANIM_DURATION, LOGO_ANIM_DELAY)
                .setOnSequenceFinishedListener(() -> {
                    mProgress.setVisibility(View.VISIBLE);
                    mPresenter.getLastUpdated(new DisposableObserver<Data>() {
                        @Override
                        public void onNext(@NonNull Data data) {
                            // The server's last-updated string is parsed with the UTC format and
                            // compared by the data manager. The resulting boolean decides whether
                            // forceUpdate refetches.
                            forceUpdate(mPresenter.getShouldUpdate(getString(R.string.UTC_date_format), DateTimeUtils.parseDate(getString(R.string.UTC_date_format), data.getWorkoutApp().getLastUpdated())));
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // forceUpdate is not reached; the error screen offers a retry.
                            Log.e("GET FORCE UPDATE", "FAILED: " + e.toString());
                            Crashlytics.logException(e);
                            showRetry();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                })
                .startAnimations();
    }

    @Override
    public void startOnboardingFlow() {
        // A first-time user gets the program picker and the flow continues from onSelected. A
        // returning user goes straight to the subscription check and the secondary fetch, which
        // then run side by side.
        if (!mPresenter.checkHasOnboarded()) {
            if (mProgress != null) {
                mProgress.setVisibility(View.GONE);
            }
            // commitAllowingStateLoss lets this run from a network callback even after the
            // activity state was saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_base_content, ProgramSelectionFragment.newInstance(R.string.program_selection_title_choose))
                    .commitAllowingStateLoss();
        } else {
            onNavigationFinished();
            startSecondaryFetch();
        }
    }

    /**
     * Marks onboarding done before the subscription check, so checkHasOnboarded returns true on a
     * later start.
     */
    public void onNavigationFinished() {
        mPresenter.setHasOnboarded();
        onUpdateOnboardingCheck(ProcessType.SUBSCRIPTION);
        // Removes every OnboardingFragment in the manager before the progress view is shown.
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnboardingFragment) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss();
            }
        }
        mProgress.setVisibility(View.VISIBLE);
        mPresenter.checkSubscription();

    }

    @Override
    public void onSubscriptionChecked() {
        mIsDoneOnboarding = true;
        launchMain();
    }

    /**
     * Picks the male or female theme from the fetched app data and stores the same flag on the
     * application object.
     */
    public void onInitialFetchComplete(Data data) {
        boolean isFemale = data.getWorkoutApp().isFemale();
        setTheme(isFemale ? R.style.AppTheme_Female : R.style.AppTheme_Male);
        ((WorkoutApplication) getApplication()).setFemale(isFemale);
    }

    /**
     * Called from both branches; only the one finishing second sees both flags true. Example: the
     * subscription check finishes first and sets mIsDoneOnboarding, so this call does nothing.
     * Later fetchComplete sets mIsFetched, and the second call starts MainScreenActivity and
     * finishes this activity.
     */
    private void launchMain() {
        if (mIsDoneOnboarding && mIsFetched) {

            Intent intent = new Intent(this, MainScreenActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void forceUpdate(boolean shouldUpdate) {
        // The watchdog step becomes DATA when a refetch is due and SKIP_UPDATE when cached data
        // may be reused.
        if (shouldUpdate)
            onUpdateOnboardingCheck(ProcessType.DATA);
        else
            onUpdateOnboardingCheck(ProcessType.SKIP_UPDATE);
        // Stored before getData runs, because getData may call startOnboardingFlow synchronously.
        // That call reaches startSecondaryFetch, which reads this flag.
        mShouldUpdate = shouldUpdate;
        this.mPresenter.getData(shouldUpdate, new DisposableObserver<Data>() {
            @Override
            public void onNext(@NonNull Data data) {
                // The theme is applied only on this fetched path. When getData reuses cached data,
                // it calls startOnboardingFlow without going through this observer.
                mPresenter.saveData(data);
                onInitialFetchComplete(data);

                startOnboardingFlow();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed data fetch shows a network toast and the retry screen, and the flow
                // stops there until retry.
                Toast.makeText(OnboardingActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
                showRetry();
            }

            @Override
            public void onComplete() {

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a pending watchdog so it does not fire after the activity is gone.
        killCheck();
    }

    public void killCheck() {
        // The callback is removed only if it has not fired yet. The flag is then cleared either
        // way.
        if(mLongOnboardingCheckHandler != null && !mIsLongOnboarding) {
            mLongOnboardingCheckHandler.removeCallbacks(mLongOnboardingCheck);
        }

        mIsLongOnboarding = false;
    }

    public void onUpdateOnboardingCheck(ProcessType stuckProcess) {
        // Has no effect before initializeUi creates the handler or after the watchdog has fired,
        // so the logged step shows where time ran out.
        if(mLongOnboardingCheckHandler != null && !mIsLongOnboarding) {
            mLongOnboardingCheck.setStuckProcess(stuckProcess);
        }
    }

    @Override
    public void fetchComplete() {
        mPresenter.loadTrainingProgram();
        // If the chain failed earlier, fetchComplete is never called and fetchFailed offers a
        // retry instead.
        mIsFetched = true;
        launchMain();
    }

    @Override
    public void updateOnboardingCheck(ProcessType stuckProcess) {
        onUpdateOnboardingCheck(stuckProcess);
    }

    @Override
    public void fetchFailed() {
        showRetry();
    }

    /**
     * The error screen takes the place of the list or the pager; its retry starts onboarding again.
     */
    private void showRetry() {
        mProgress.setVisibility(View.GONE);
        ErrorFragment fragment = ErrorFragment.newInstance();
        fragment.setRetryListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onRetry() {
        // Retry starts a new instance instead of resuming this one, so all flags, fragments and
        // the watchdog begin again from their initial state.
        startActivity(new Intent(this, OnboardingActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23551: request code of the paywall screen
        if(requestCode == 23551) {
            // Only a successful result advances each OnboardingFragment by clicking its bottom
            // button. Other results leave the fragments as they are.
            if(resultCode == Activity.RESULT_OK) {
                for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof OnboardingFragment) {
                        ((OnboardingFragment)fragment).clickBottomButton();
                    }
                }
            }
        }
    }

    @Override
    public void onSelected(TrainingProgram trainingProgram) {
        mPresenter.saveProgramSelection(trainingProgram);
        // Removes the picker before the onboarding fragment is added to the same container.
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgramSelectionFragment) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().add(R.id.activity_base_content, OnboardingFragment.newInstance()).commit();
        // The secondary fetch starts as soon as a program is chosen, so it runs while the user is
        // still on the onboarding fragment.
        startSecondaryFetch();
    }

    private void startSecondaryFetch() {
        // An updated app or missing levels runs the whole chain starting at levels; otherwise only
        // cross promotion is checked. Both paths end in fetchComplete or fetchFailed.
        if(mShouldUpdate || mPresenter.areLevelsNotPersisted()) {
            mPresenter.getLevels();
        } else {
            mPresenter.checkCrossPromotion();
        }
    }

    /**
     * Steps named in the watchdog report. UPDATE is the value held until the staleness check
     * finishes.
     */
    public enum ProcessType {
        UPDATE,
        SKIP_UPDATE,
        DATA,
        DISCOVERY,
        LEVELS,
        SUBSCRIPTION
    }
}
