/*
 * Pages through a fixed set of five PageFragment pages, giving each a page number that starts at
 * one and a flag that is true only for the last page.
 */
package com.obrelix.addtrack.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrelix.addtrack.fragment.PageFragment;

public class PagerAdapter extends FragmentPagerAdapter {
    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // For example, position 4 yields newInstance(5, true), and positions 0 to 3 pass false.
        return PageFragment.newInstance(position + 1, position == getCount() - 1);
    }

    @Override
    public int getCount() {
        return 5;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the zero-based position, so the first page is titled "Page 0" while its
        // fragment receives number 1.
        return "Page " + position;
    }
}
