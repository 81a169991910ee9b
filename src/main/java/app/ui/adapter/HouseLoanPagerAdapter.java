/*
 * Serves the loan result fragments to a ViewPager with two fixed tab titles, read from resources
 * once at construction.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvetro.scalculator.R;

import java.util.List;

/**
 * The house-loan result pages: equal instalments, then equal principal, each titled for its tab.
 */
public class HouseLoanPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public HouseLoanPagerAdapter(FragmentManager fragmentManager, Context context, List<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED; the
        // others stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = new String[]{context.getString(R.string.house_equal_installment),
                context.getString(R.string.house_equal_principal)};
    }

    @NonNull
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
        // Titles come from the fixed pair, not from the fragments, so the list must hold exactly
        // these two pages in this order; a third page would throw ArrayIndexOutOfBoundsException
        // here.
        return titles[position];
    }
}
