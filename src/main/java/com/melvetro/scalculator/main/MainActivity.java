/*
 * HomeTabLayout's select listener drives showPage, which swaps pages in the fl_content container.
 * Each page is tagged "page" plus its tab position, so the FragmentManager finds it again on later
 * selections and keeps its state. currentPage records the page on show, and is the one to hide on
 * the next switch.
 */
package com.melvetro.scalculator.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;
import com.melvetro.scalculator.main.fragment.ScienceFragment;

import java.util.Arrays;
import java.util.List;

import app.calculator.ui.BriefCalculatorFragment;
import app.calculator.ui.ConverterListFragment;
import app.calculator.ui.SettingsFragment;
import app.ui.adapter.CheckableItem;

/**
 * The home screen: four tabs (basic calculator, scientific calculator, tools, me) over one content
 * area, each tab's page added on its first selection and then shown or hidden, and told whether
 * the user sees it (setUserVisibleHint), as a pager would tell it.
 */
public class MainActivity extends BaseActivity {

    private static final String PAGE_TAG = "page";

    /**
     * -1 matches no tab, so the first showPage looks up "page-1", finds nothing and hides nothing.
     */
    private int currentPage = -1;

    @Override
    public int provideContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void onViewInitialized() {
        HomeTabLayout tabLayout = findViewById(R.id.home_tab_layout);
        List<CheckableItem> items = Arrays.asList(
                new CheckableItem(0, getString(R.string.tab_brief), R.drawable.tab_brief_checked,
                        R.drawable.tab_brief, R.color.tab_checked, R.color.tab_unchecked),
                new CheckableItem(1, getString(R.string.tab_science), R.drawable.tab_science_checked,
                        R.drawable.tab_science, R.color.tab_checked, R.color.tab_unchecked),
                new CheckableItem(2, getString(R.string.tab_tools), R.drawable.tab_tools_checked,
                        R.drawable.tab_tools, R.color.tab_checked, R.color.tab_unchecked),
                new CheckableItem(3, getString(R.string.tab_me), R.drawable.tab_me_checked,
                        R.drawable.tab_me, R.color.tab_checked, R.color.tab_unchecked));
        // The listener is in place before setData, so a selection made while the data is applied
        // still reaches showPage.
        tabLayout.setTabSelectListener(this::showPage);
        tabLayout.setData(items);
    }

    @Override
    public void performDataRequest() {
    }

    private void showPage(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Example: going from tab 0 to tab 2 hides "page0" and, the first time, adds a
        // ConverterListFragment tagged "page2". Going back to 0 shows the existing "page0" instead
        // of creating a new page.
        Fragment current = manager.findFragmentByTag(PAGE_TAG + currentPage);
        if (current != null) {
            transaction.hide(current);
            current.setUserVisibleHint(false);
        }
        Fragment page = manager.findFragmentByTag(PAGE_TAG + position);
        if (page != null) {
            transaction.show(page);
            page.setUserVisibleHint(true);
        } else {
            page = createPage(position);
            // The hint is set before the add, so a new page is already marked visible when it
            // attaches.
            page.setUserVisibleHint(true);
            transaction.add(R.id.fl_content, page, PAGE_TAG + position);
        }
        currentPage = position;
        // commitNow applies the transaction at once, so the next showPage's findFragmentByTag sees
        // a page just added. A second quick tap then cannot add the same tab twice.
        transaction.commitNow();
    }

    /** The page of the tab at position. */
    private static Fragment createPage(int position) {
        switch (position) {
            case 0:
                return new BriefCalculatorFragment();
            case 1:
                return new ScienceFragment();
            case 2:
                return new ConverterListFragment();
            case 3:
                return new SettingsFragment();
            default:
                return null;
        }
    }
}
