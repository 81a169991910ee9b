/*
 * Serves the unit fragments in list order to a ViewPager; each tab's title is the fragment's
 * getCategoryKey, which for UnitListFragment is the category title set by withFactors.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.calculator.ui.BaseFragment;

import java.util.List;

/**
 * The unit pages, each titled by its category.
 */
public class ResultPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public ResultPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // The legacy one-argument constructor resumes every created page, not just the shown one.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getCategoryKey();
    }
}
