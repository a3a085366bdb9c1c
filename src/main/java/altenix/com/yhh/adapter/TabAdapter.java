/*
 * Feeds fragments to a view pager and supplies page titles from a parallel list. The page count
 * comes from the titles, so the fragment list needs an entry for every title index.
 */
package altenix.com.yhh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import altenix.com.yhh.app.BaseFgt;

public class TabAdapter extends FragmentStatePagerAdapter {
    private List<BaseFgt> fragments;
    private List<String> mTitles;

    public TabAdapter(FragmentManager fragmentManager, List<BaseFgt> fragments, List<String> mTitles){
        super(fragmentManager);
        this.fragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each title is read at the same index as its fragment, so reordering one list requires
        // reordering the other.
        return mTitles.get(position);
    }
}
