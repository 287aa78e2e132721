/*
 * Feeds a pager from two parallel lists, pages and titles. addFragment appends to both, so index n
 * holds the page and title of the nth addition. Pages added after the adapter is attached need
 * notifyDataSetChanged, which this class never calls.
 */
package com.alrovik.partner1.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/** Tab pages with their titles, in the order added. */
public class ViewpagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept the same length as titles; only addFragment adds to either list.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    /**
     * behavior goes unchanged to FragmentStatePagerAdapter.
     */
    public ViewpagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same stored instance every time the pager asks for this position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
