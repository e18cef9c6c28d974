/*
 * Tests the paywall through Robolectric: the offer with its background and buttons, the plans
 * pop-up and how back removes it, the main screen's Free Trial tab that hosts the offer as a
 * fragment, and the PaywallFragment pager whose page count follows subscription state. After each
 * action the tests call idleWhileIoThreadsWork before they read views, toasts or fragments.
 * Without a subscription, restore reports nothing to restore and the monthly button reports a
 * failed purchase and finishes the screen.
 */
package com.obtenex.suspension_trainer.paywall;

import com.obtenex.suspension_trainer.PaidStore;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.components.CustomBulletSpan;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register.RegisterFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansFragment;

import org.junit.Before;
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

/** The paywall screen, its plans, the Free Trial tab and the paywall pager's parts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaywallTest extends AppTestSupport {

    @Before
    public void setUp() {
        // Each test starts from the data that storeAppData stores.
        storeAppData();
    }

    /**
     * Builds the paywall from its own newIntent and lets I/O work finish, so the offer is loaded
     * before the caller reads it.
     */
    private static PaywallActivity paywall() {
        PaywallActivity activity = Robolectric.buildActivity(PaywallActivity.class,
                PaywallActivity.newIntent(WorkoutApplication.getInstance())).setup().get();
        idleWhileIoThreadsWork();
        return activity;
    }

    @Test
    public void offerOverMediaBackgroundAndMonthlyEndsUnpaid() {
        PaywallActivity activity = paywall();
        SimpleDraweeView background = activity.findViewById(R.id.paywall_offer_background);
        // Fresco 1.10's controller names the URI of its request.
        assertTrue(background.getController().toString().contains("uri=http://127.0.0.1:8089/media/images/paywall_2a.png"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paywall_offer_try).getVisibility());

        // The restore toast is read right after the tap, with no idle in between.
        activity.findViewById(R.id.paywall_offer_restore).performClick();
        assertEquals(activity.getString(R.string.purchase_nothing_to_restore), ShadowToast.getTextOfLatestToast());

        // The failed monthly purchase shows a toast and also finishes the paywall.
        activity.findViewById(R.id.paywall_offer_monthly_button).performClick();
        idleWhileIoThreadsWork();
        assertEquals(activity.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plansShowBadgesAndBulletsAndCloseBeforeThePaywall() {
        PaywallActivity activity = paywall();
        // View plans adds PaywallPlansFragment, which findFragment then looks up.
        activity.findViewById(R.id.paywall_offer_view_plans).performClick();
        idleWhileIoThreadsWork();
        View plans = findFragment(activity, PaywallPlansFragment.class).getView();
        // The individual plan shows no badge, the family annual plan shows best value, and the
        // family lifetime button reads join.
        assertEquals(View.GONE, plans.findViewById(R.id.paywall_plans_read_more).getVisibility());
        assertEquals(View.GONE, plans.findViewById(R.id.paywall_plans_individual)
                .findViewById(R.id.view_paywall_plan_badge).getVisibility());
        assertEquals(R.drawable.badge_best_value, shadowOf(((android.widget.ImageView) plans.findViewById(R.id.paywall_plans_family_annual)
                .findViewById(R.id.view_paywall_plan_badge)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.paywall_plans_join), ((TextView) plans.findViewById(R.id.paywall_plans_family_lifetime)
                .findViewById(R.id.view_paywall_plan_button_text)).getText().toString());
        Spanned bullets = (Spanned) ((TextView) plans.findViewById(R.id.paywall_plans_text)).getText();
        // The plans text carries four CustomBulletSpan bullets.
        assertEquals(4, bullets.getSpans(0, bullets.length(), CustomBulletSpan.class).length);

        // Back removes only the plans; the paywall stays open until its exit button is tapped.
        activity.onBackPressed();
        idleWhileIoThreadsWork();
        assertEquals(null, findFragment(activity, PaywallPlansFragment.class));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.paywall_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginFromAlreadySubscribedClosesThePaywall() {
        PaywallActivity activity = paywall();
        // A log-in started from "already subscribed" that returns RESULT_OK finishes the paywall.
        activity.findViewById(R.id.paywall_offer_already_subscribed).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void freeTrialTabHidesTryTextAndShowsPlansUntilBack() {
        // No subscription here, so the main screen has four tabs and index 3 is Free Trial.
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();
        idleWhileIoThreadsWork();
        PaywallOfferFragment offer = findFragment(main, PaywallOfferFragment.class);
        // Inside the tab the try text is GONE, unlike on the paywall screen.
        assertEquals(View.GONE, offer.getView().findViewById(R.id.paywall_offer_try).getVisibility());

        offer.getView().findViewById(R.id.paywall_offer_view_plans).performClick();
        idleWhileIoThreadsWork();
        // In the tab the plans live in the offer's child fragment manager, in
        // paywall_offer_plans_container.
        PaywallPlansFragment plans = (PaywallPlansFragment) offer.getChildFragmentManager()
                .findFragmentById(R.id.paywall_offer_plans_container);
        assertTrue(plans.getView().isShown());

        // Back takes the plans away and the offer stays; after another tab and back, none show.
        main.onBackPressed();
        idleWhileIoThreadsWork();
        assertNull(findFragment(main, PaywallPlansFragment.class));
        assertNull(offer.getChildFragmentManager().findFragmentById(R.id.paywall_offer_plans_container));
        assertTrue(offer.getView().findViewById(R.id.paywall_offer_view_plans).isShown());
        assertFalse(main.isFinishing());
        // After leaving the tab and coming back, the offer is looked up again and has no plans;
        // back then finishes the main screen.
        tabs.getTabAt(0).select();
        idleWhileIoThreadsWork();
        tabs.getTabAt(3).select();
        idleWhileIoThreadsWork();
        offer = findFragment(main, PaywallOfferFragment.class);
        assertNull(offer.getChildFragmentManager().findFragmentById(R.id.paywall_offer_plans_container));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pagerShowsPagesBySubscriptionAndRegistration() {
        PaywallActivity activity = paywall();
        PaywallFragment fragment = PaywallFragment.newInstance(true);
        // commitNow attaches the fragment at once, so its view and pager exist for the checks
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.paywall_activity_container, fragment).commitNow();
        idleWhileIoThreadsWork();
        ViewPager pager = fragment.getView().findViewById(R.id.fragment_paywall_viewpager);
        // Created with true, the pager has two pages and its first is RegisterFragment.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof RegisterFragment);
        assertNotNull(pager.getChildAt(0).findViewById(R.id.register_sign_up));

        // Subscribing and calling onResume by hand makes the fragment rebuild its pages, leaving
        // one.
        PaidStore.subscribe();
        fragment.onResume();
        idleWhileIoThreadsWork();
        assertEquals(1, pager.getAdapter().getCount());
    }
}
