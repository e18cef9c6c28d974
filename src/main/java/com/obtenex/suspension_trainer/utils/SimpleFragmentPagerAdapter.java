/*
 * Holds the pager's pages as one list of fragment and title pairs, which gives the page count,
 * each fragment and each tab title by position. Adding or removing a pair calls
 * notifyDataSetChanged, and since getItemPosition returns POSITION_NONE, the pager then remakes
 * every shown page. It can also pass a sample audio listener to a SettingsFragment page.
 */
package com.obtenex.suspension_trainer.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;

import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;

import java.util.ArrayList;
import java.util.Collections;

public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    // Fragment with matching title
    protected ArrayList<Pair<Fragment, String>> mFragmentsAndTitles = new ArrayList<>();

    @SafeVarargs
    public SimpleFragmentPagerAdapter(@NonNull FragmentManager fragmentManager,
            @NonNull Pair<Fragment, String>... fragmentsAndTitles) {

        super(fragmentManager);
        // The pairs keep their given order, so the first pair is page 0; passing none starts an
        // empty pager.
        Collections.addAll(mFragmentsAndTitles, fragmentsAndTitles);
    }

    /**
     * Adds fragment to view pager.
     *
     * @param fragment fragment to add
     * @param title title of the fragment
     */
    public void addFragment(@NonNull Fragment fragment, @NonNull String title) {
        mFragmentsAndTitles.add(new Pair<>(fragment, title));
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentsAndTitles.get(position).first;
    }

    @Override
    public int getCount() {
        return mFragmentsAndTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentsAndTitles.get(position).second;
    }

    public void removeFragment(int position) {
        // Later pages move down one place, so page 3 becomes page 2; a position outside the list
        // throws IndexOutOfBoundsException.
        mFragmentsAndTitles.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Every shown page is made again on a change, so the pages after a removed one shift.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void setSampleAudioListener(
        SettingsFragment.SampleAudioListener listener) {
        for (Pair<Fragment, String> f : mFragmentsAndTitles) {
            if (f.first instanceof SettingsFragment) {
                ((SettingsFragment) f.first).setSampleAudioListener(listener);
                // Only the first SettingsFragment gets the listener; with none, nothing changes.
                break;
            }
        }
    }
}
