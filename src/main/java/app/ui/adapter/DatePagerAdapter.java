/*
 * Serves the date tool fragments in list order to a ViewPager, titling each tab with the
 * fragment's own getTitle.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvetro.scalculator.main.fragment.DateViewPagerFragment;

import java.util.List;

/**
 * The pages of the date tools, each titled by its fragment's title.
 */
public class DatePagerAdapter extends FragmentPagerAdapter {

    private final List<DateViewPagerFragment> fragments;

    public DatePagerAdapter(FragmentManager fm, List<DateViewPagerFragment> fragments) {
        // The one-argument constructor keeps the legacy behaviour: every created page is resumed,
        // and visibility is reported through setUserVisibleHint.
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
        return fragments.get(position).getTitle();
    }
}
