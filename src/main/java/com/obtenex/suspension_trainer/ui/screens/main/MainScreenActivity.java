/*
 * Runs the tabbed main screen. onCreate builds this activity's own component, injects the pager
 * adapter and presenter, attaches itself as the view and registers the presenter for purchases.
 * Only after that does it call super.onCreate. initializeUi wires the toolbar, pager and four
 * custom tab views, recoloring icons and titles as tabs change and toggling the action bar and
 * cross promo per tab. A local broadcast on completed downloads, and results from program
 * selection or the exercise filter, are routed to the presenter or to the first matching fragment.
 * Subscription checks on resume may drop the fourth tab.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.ui.components.LockableViewPager;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment;
import com.obtenex.suspension_trainer.ui.screens.program_selection.ProgramSelectionActivity;
import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import javax.inject.Inject;

public class MainScreenActivity extends BasePurchaseActivity implements MainScreenContract.View {

    @BindView(R.id.toolbar_logo)
    ImageView mToolBarLogo;
    @BindView(R.id.main_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.pager)
    LockableViewPager mPager;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.toolbar_title)
    TextView mToolBarTitle;
    @BindView(R.id.toolbar_button)
    ImageView mToolBarButton;
    @Inject
    SimpleFragmentPagerAdapter mAdapter;
    @BindView(R.id.cross_promo_container)
    RelativeLayout mCrossPromo;
    @BindView(R.id.overlay)
    FrameLayout mOverlay;
    @Inject
    MainScreenPresenter mMainScreenPresenter;

    /**
     * Created fresh in each onCreate, so scoped objects such as the shared CompositeDisposable
     * live exactly as long as this activity instance.
     */
    private MainScreenComponent mDaggerComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        mDaggerComponent = DaggerMainScreenComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .mainScreenModule(new MainScreenModule(this))
                .build();
        // Injection fills mAdapter and mMainScreenPresenter, which attachView and
        // setPurchasePresenter need right after.
        getMainScreenComponent().inject(this);

        mMainScreenPresenter.attachView(this);
        setPurchasePresenter(mMainScreenPresenter);
        // By the time the base onCreate runs, the purchase presenter is already injected, attached
        // and set.
        super.onCreate(savedInstanceState);

        // Paired with the unregister call in onDestroy; the action string must match the one the
        // download sender broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(mDownloadReceiver, new IntentFilter("download_complete"));
    }

    /**
     * Returns the component built in onCreate; it is null before onCreate has run.
     */
    public MainScreenComponent getMainScreenComponent() {
        return mDaggerComponent;
    }

    @Override
    protected void initializeUi() {
        mToolBarLogo.setVisibility(View.VISIBLE);
        mToolBarTitle.setVisibility(View.GONE);
        mToolBarButton.setVisibility(View.VISIBLE);
        mToolBarButton.setImageResource(R.drawable.program_switch);
        int color = getResources().getColor(R.color.text_secondary);
        // SRC_ATOP tints only the icon's opaque pixels with the secondary text color.
        mToolBarButton.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        // 23552: program selection request
        mToolBarButton.setOnClickListener(view -> startActivityForResult(ProgramSelectionActivity.getNewIntent(this),
                23552));
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle("");
        }
        mPager.setAdapter(mAdapter);
        // The listener keeps the tab indicator following swipes, while setupWithViewPager creates
        // one tab per adapter page.
        mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setupWithViewPager(mPager);

        // Index i addresses both arrays, so tabIcons and tab_titles must hold at least as many
        // entries as there are tabs. With the four-page adapter, positions 0 to 3 map to home,
        // headphones, techniques and star. Only home starts in its blue selected drawable.
        int[] tabIcons = new int[]{R.drawable.tab_home_blue, R.drawable.tab_headphones_grey, R.drawable.tab_techniques, R.drawable.tab_star_diagonal};
        String[] titles = getResources().getStringArray(R.array.tab_titles);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // attachToRoot is false because the tab takes ownership of the view through
            // setCustomView below.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_tab, mTabLayout, false);
            if (tab != null) {
                ((ImageView) layout.findViewById(R.id.tab_icon)).setImageResource(tabIcons[i]);
                ((TextView) layout.findViewById(R.id.tab_title)).setText(titles[i]);
                // Tab 0 starts highlighted to match the pager's initial page, since onTabSelected
                // is not called for it here.
                if (i == 0)
                    ((TextView) layout.findViewById(R.id.tab_title)).setTextColor(getResources().getColor(R.color.action_main));
                tab.setCustomView(layout);
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPager.setCurrentItem(tab.getPosition());
                if (tab.getCustomView() != null) {
                    ImageView icon = tab.getCustomView().findViewById(R.id.tab_icon);
                    TextView title = tab.getCustomView().findViewById(R.id.tab_title);
                    // Positions 0 and 1 swap to a blue drawable and re-check the cross promo.
                    // Positions 2 and 3 tint their icon instead and hide the promo. Position 2
                    // also hides the action bar.
                    switch (tab.getPosition()) {
                        case 0:
                            icon.setImageResource(R.drawable.tab_home_blue);
                            mMainScreenPresenter.checkCrossPromoStatus();
                            break;
                        case 1:
                            icon.setImageResource(R.drawable.tab_headphones_blue);
                            mMainScreenPresenter.checkCrossPromoStatus();
                            break;
                        case 2:
                            if (getSupportActionBar() != null)
                                getSupportActionBar().hide();
                            icon.setColorFilter(getResources().getColor(R.color.action_main));
                            hideCrossPromo();
                            break;
                        case 3:
                            icon.setColorFilter(getResources().getColor(R.color.action_main));
                            hideCrossPromo();
                            break;
                        default:
                            break;
                    }
                    title.setTextColor(getResources().getColor(R.color.action_main));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView icon = tab.getCustomView().findViewById(R.id.tab_icon);
                    TextView title = tab.getCustomView().findViewById(R.id.tab_title);
                    // Undoes onTabSelected: grey drawables for 0 and 1, cleared tint for 2 and 3.
                    // Leaving 2 shows the action bar again and pauses video in the first
                    // LibraryFragment the fragment manager holds.
                    switch (tab.getPosition()) {
                        case 0:
                            icon.setImageResource(R.drawable.tab_home_grey);
                            break;
                        case 1:
                            icon.setImageResource(R.drawable.tab_headphones_grey);
                            break;
                        case 2:
                            if (getSupportActionBar() != null)
                                getSupportActionBar().show();
                            icon.clearColorFilter();
                            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                                if (fragment instanceof LibraryFragment) {
                                    ((LibraryFragment) fragment).pauseVideo();
                                    break;
                                }
                            }
                            break;
                        case 3:
                            icon.clearColorFilter();
                            break;
                        default:
                            break;
                    }
                    title.setTextColor(getResources().getColor(R.color.indicator_gray));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Sets the initial promo visibility, because onTabSelected does not fire for the tab that
        // starts selected.
        mMainScreenPresenter.checkCrossPromoStatus();
    }

    @Override
    public void onDestroy() {
        // The view is detached before the receiver is removed, so a broadcast arriving during
        // teardown no longer reaches a live view.
        mMainScreenPresenter.detachView();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDownloadReceiver);
        super.onDestroy();
    }

    /**
     * Missing extras default to -1. The presenter receives them in program, week, workout order,
     * which differs from the order they are read. Then only the first HomeFragment found refreshes
     * its pager.
     */
    private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int workoutNum = intent.getIntExtra("download_workout_num", -1);
            int weekNum = intent.getIntExtra("download_week_num", -1);
            int programNum = intent.getIntExtra("download_program_num", -1);
            mMainScreenPresenter.setDownloadedState(programNum, weekNum, workoutNum);
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).updatePager();
                    break;
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The flags are combined with |=, which does not short-circuit, so every page implementing
        // BackPressedFragment is asked. Example: with four pages where only page 2 returns true,
        // backFlag ends true and the default back action is skipped.
        boolean backFlag = false;

        for (int i = 0; i < mAdapter.getCount(); i++)
            if (mAdapter.getItem(i) instanceof BackPressedFragment)
                backFlag |= ((BackPressedFragment) mAdapter.getItem(i)).onBackPressed();

        if (!backFlag)
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23552: program selection, 23553: exercise filter
        if (requestCode == 23552) {
            if (resultCode == RESULT_OK) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof HomeFragment) {
                        ((HomeFragment) fragment).onProgramUpdated();
                        break;
                    }
                }
            }
        } else if (requestCode == 23553) {
            if (resultCode == RESULT_OK) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof LibraryFragment) {
                        ((LibraryFragment) fragment).updateExercises();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so a purchase made elsewhere updates the tabs when the user
        // returns.
        mMainScreenPresenter.checkSubscription();
    }

    @Override
    public void updateSubscriptionStatus(boolean isSubscribed) {
        // Only a subscribed result acts, and only while four tabs exist. The first call removes
        // tab 3; later calls see three tabs and do nothing.
        if (isSubscribed) {
            if (mTabLayout.getTabCount() == 4)
                mTabLayout.removeTab(mTabLayout.getTabAt(3));
        }
    }

    @Override
    public void onAnonymousUserCreated() {
        super.onAnonymousUserCreated();
        // The base class's pending-dialog flag is cleared before the subscription is re-checked
        // for the newly created user.
        mPendingShowDialog = false;
        mMainScreenPresenter.checkSubscription();
    }

    @Override
    public void onAnonymousUserFailed() {
        super.onAnonymousUserFailed();
        mMainScreenPresenter.checkSubscription();
    }

    @Override
    public void showCrossPromo() {
        mCrossPromo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCrossPromo() {
        mCrossPromo.setVisibility(View.GONE);
    }

    @OnClick(R.id.close_cross_promo)
    void cancelCrossPromo() {
        mMainScreenPresenter.cancelCrossPromo();
    }

    @OnClick(R.id.cross_promo_button)
    void clickCrossPromo() {
        mMainScreenPresenter.getCrossPromoUrl();
    }

    @Override
    public void launchCrossPromo(String url) {
        // An empty URL opens nothing; otherwise the URL is handed to whatever app handles
        // ACTION_VIEW.
        if (!url.isEmpty())
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Implemented by pager fragments that want first claim on the back key; returning true stops
     * the activity's default back handling.
     */
    public interface BackPressedFragment {
        boolean onBackPressed();
    }
}
