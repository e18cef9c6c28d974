package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register.RegisterFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;

/**
 * Pages of the paywall pager: 0 is the registration page, 1 the subscription offer. The show and
 * hide calls choose how many of them the pager shows.
 */
public class DiscoveryPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] mFragments = new Fragment[]{
            RegisterFragment.newInstance(), PaywallOfferFragment.newInstance(true)};
    private int mCount = 0;

    public DiscoveryPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mCount;
    }

    /**
     * Pages are rebuilt on every change, so a page beyond the new count goes away.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void showPaywall() {
        setCount(mFragments.length);
    }

    public void showRegistration() {
        setCount(1);
    }

    public void hideAll() {
        setCount(0);
    }

    private void setCount(int count) {
        mCount = count;
        notifyDataSetChanged();
    }
}
