/*
 * Tests the first-run flow through Robolectric: onboarding shows a logo, loads the program list
 * from the server, and after a program is chosen shows a pager whose bottom button steps through
 * the pages until it reads done and opens the main screen. Other tests stop the server to reach
 * the network-error toast and the retry button, and drive the log-in and sign-up screens with a
 * shared submit helper, feeding their results back through receiveResult. What the flow stores on
 * the data manager makes a second onboarding start go straight to the main screen.
 */
package com.obtenex.suspension_trainer.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;
import com.obtenex.suspension_trainer.ui.screens.auth.signup.SignupActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and onboarding (OnboardingActivity), its trial button, log in and sign up. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnboardingTest extends AppTestSupport {

    /** Launches onboarding with a drawn window, so the logo's fade animations run. */
    private static OnboardingActivity start() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        return activity;
    }

    /**
     * Searches the whole window; a null result means the text is not shown yet, which the waitFor
     * checks rely on.
     */
    private static TextView text(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newUserGoesFromLogoThroughProgramListAndPagerToMainScreen() throws Exception {
        OnboardingActivity activity = start();
        View logo = activity.findViewById(R.id.onboarding_activity_logo);
        // The logo appears first and is INVISIBLE once the program list is shown.
        waitFor(() -> logo.getVisibility() == View.VISIBLE);
        waitFor(() -> text(activity, "Total Body Strength") != null);
        assertEquals(View.INVISIBLE, logo.getVisibility());
        assertNotNull(text(activity, "Recommended"));
        assertNotNull(text(activity, "Strength"));
        assertNotNull(text(activity, "Cardio"));

        ((View) text(activity, "Total Body Strength").getParent()).performClick();
        waitFor(() -> activity.findViewById(R.id.onboarding_pager) != null);
        ViewPager pager = activity.findViewById(R.id.onboarding_pager);
        TextView bottom = activity.findViewById(R.id.onboarding_bottom_button);
        View trial = activity.findViewById(R.id.onboarding_trial_button);
        // Each tap moves one page on; the loop waits until the pager reaches that page and stops
        // fake dragging, and the trial button stays GONE on pages 0 to 2.
        for (int page = 1; page < 4; page++) {
            assertEquals(View.GONE, trial.getVisibility());
            bottom.performClick();
            // The lambda needs an effectively final copy of the changing loop variable.
            int expected = page;
            waitFor(() -> pager.getCurrentItem() == expected && !pager.isFakeDragging());
        }
        // On the last page, index 3, the trial button shows and the bottom button reads done.
        waitFor(() -> trial.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.onboarding_button_done), bottom.getText().toString());

        bottom.performClick();
        waitFor(activity::isFinishing);
        assertEquals(MainScreenActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Choosing Total Body Strength stores program id 2, and the levels are persisted.
        assertEquals(2, mDataManager.getCurrentTrainingProgramId());
        assertTrue(mDataManager.areLevelsPersisted());

        // A second start goes on to the main screen without the program list or the pager.
        OnboardingActivity again = start();
        waitFor(again::isFinishing);
        assertNull(again.findViewById(R.id.program_selection_frag_recycler));
        assertNull(again.findViewById(R.id.onboarding_pager));
        assertEquals(MainScreenActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void withoutServerTheNetworkErrorShowsAndRetryStartsAgain() throws Exception {
        // With the server stopped before launch, the network error toast shows and the screen
        // stays open.
        mServer.stop();
        OnboardingActivity activity = start();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        startServer();
        activity.findViewById(R.id.retry_button).performClick();
        // Retry finishes this screen and starts onboarding again.
        assertTrue(activity.isFinishing());
        assertEquals(OnboardingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void returningUserWithoutServerGetsTheRetry() throws Exception {
        // A returning user whose data is stored still needs the server; the retry button shows
        // with the progress view GONE.
        storeAppData();
        mServer.stop();
        OnboardingActivity activity = start();
        waitFor(() -> activity.findViewById(R.id.retry_button) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.onboarding_progress).getVisibility());
    }

    /** Takes a new user to the onboarding pager. */
    private OnboardingActivity pager() throws Exception {
        OnboardingActivity activity = start();
        // Waits for the program list before tapping the Core Blast row, then for the pager.
        waitFor(() -> text(activity, "Core Blast") != null);
        ((View) text(activity, "Core Blast").getParent()).performClick();
        waitFor(() -> activity.findViewById(R.id.onboarding_pager) != null);
        return activity;
    }

    @Test
    public void trialButtonWithoutServerShowsTheNetworkError() throws Exception {
        OnboardingActivity activity = pager();
        // Without the server no user can be made, and the purchase does not start.
        mServer.stop();
        // The trial button needs a user from the server, so it ends in the network error toast.
        activity.findViewById(R.id.onboarding_trial_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
    }

    private static void submit(Activity activity, String email, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.auth_email)).setText(email);
        ((EditText) activity.findViewById(R.id.auth_password)).setText(password);
        // Clearing toasts first keeps an earlier submit's toast from passing as this one's; the
        // wait ends on either a finish or a new toast.
        ShadowToast.reset();
        activity.findViewById(R.id.auth_submit).performClick();
        waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void subscriberLogsInWithASignedUpUserAndOnboardingMovesOn() throws Exception {
        OnboardingActivity activity = pager();
        activity.findViewById(R.id.onboarding_subscriber_button).performClick();
        Intent loginIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // An empty email gives the empty-field error; an unknown user gives the credentials error
        // and the screen stays open.
        submit(login, "", "secret");
        assertEquals(login.getString(R.string.auth_error_empty), ShadowToast.getTextOfLatestToast());
        submit(login, "ann@example.com", "secret");
        assertEquals(login.getString(R.string.auth_error_credentials), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Sign-up is started from log-in for a result.
        login.findViewById(R.id.auth_sign_up).performClick();
        Intent signupIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SignupActivity.class.getName(), signupIntent.getComponent().getClassName());
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, signupIntent).setup().get();
        submit(signup, "ann@example.com", "secret");
        assertEquals(Activity.RESULT_OK, shadowOf(signup).getResultCode());
        // A second sign-up with the same email gives the user-exists error and stays open.
        SignupActivity again = Robolectric.buildActivity(SignupActivity.class).setup().get();
        submit(again, "ann@example.com", "other");
        assertEquals(signup.getString(R.string.auth_error_user_exists), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // A sign-up left without an account keeps the log-in; a good one ends it as a log-in does.
        shadowOf(login).receiveResult(signupIntent, Activity.RESULT_CANCELED, null);
        assertFalse(login.isFinishing());
        shadowOf(login).receiveResult(signupIntent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Clears the token, so the next log-in must obtain a new one.
        mDataManager.saveAuthToken(null);
        login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        submit(login, "ann@example.com", "secret");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(mDataManager.getAuthToken());
        assertEquals("ann@example.com", mDataManager.getUser().getEmail());

        // Passing log-in's RESULT_OK to onboarding moves its pager to page 1.
        shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_OK, null);
        ViewPager pager = activity.findViewById(R.id.onboarding_pager);
        waitFor(() -> pager.getCurrentItem() == 1);
    }
}
