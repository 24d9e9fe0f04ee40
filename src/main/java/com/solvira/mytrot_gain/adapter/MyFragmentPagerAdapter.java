/*
 * Feeds a FragmentPagerAdapter from the public mFragments list: getCount returns the list size and
 * getItem returns the fragment at that position, so pages exist only after fragments are added.
 */
package com.solvira.mytrot_gain.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, and the order in which fragments are added is the page order.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
