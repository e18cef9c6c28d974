package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * The paywall pager's adapter lives in the fragment that shows the pager, on its child fragment
 * manager.
 */
@Module
public class PaywallFragmentModule {

    @Provides
    DiscoveryPagerAdapter providesDiscoveryPagerAdapter(Fragment fragment) {
        return new DiscoveryPagerAdapter(fragment.getChildFragmentManager());
    }
}
