/*
 * Shows the date tools as four tabbed pages, reusing the unit-conversion layout with its top bar
 * hidden. onViewInitialized binds views with ButterKnife first, since hideTopBar and
 * setupViewPager both read the bound fields. It then fills a ViewPager with four
 * DateViewPagerFragment instances through DatePagerAdapter and links the pager to the
 * SlidingTabLayout.
 */
package com.melvetro.scalculator.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;
import com.melvetro.scalculator.main.fragment.DateViewPagerFragment;
import com.melvetro.scalculator.widget.SlidingTabLayout;

import app.ui.adapter.DatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具——》基础单位换算》日期
 */
public class DateActivity extends BaseActivity {

    @BindView(R.id.view_top)      //基础单位换算的title的view
    public View viewTop;
    @BindView(R.id.tv_title)      //基础单位换算的title
    public TextView tvTitle;
    @BindView(R.id.conversion_return)   //返回
    public ImageView conversionReturn;
    @BindView(R.id.relative_title)       //整个title
    public RelativeLayout relativeTitle;
    @BindView(R.id.conversion)       //控制背景
    public LinearLayout conversion;
    @BindView(R.id.tablayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    private List<DateViewPagerFragment> fragments;
    public DatePagerAdapter pagerAdapter;

    /**
     * 类似计算器把上边的title去掉
     */
    private void hideTopBar() {
        viewTop.setVisibility(View.GONE);
        conversion.setBackgroundColor(getResources().getColor(R.color.white_1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int provideContentView() {
        return R.layout.activity_unit_conversion;        //沿用单位换算界面
    }

    @Override
    public void performDataRequest() {

    }

    @Override
    public void onViewInitialized() {
        // Must run before the two calls below, which read the @BindView fields.
        ButterKnife.bind(this);
        hideTopBar();           //去掉title
        setupViewPager();       //设置viewpager
    }

    /**
     * 设置viewpager
     */
    private void setupViewPager() {

        tvTitle.setText(getString(R.string.unit_date));   //title的内容

        // A fresh list on each call, handed to the adapter below.
        fragments = new ArrayList<>();

        // All four pages are the same fragment class and differ only by title.
        DateViewPagerFragment firstPage = new DateViewPagerFragment();     //第一个页面
        DateViewPagerFragment secondPage = new DateViewPagerFragment();   //第二个页面
        DateViewPagerFragment thirdPage = new DateViewPagerFragment();      //第三个页面
        DateViewPagerFragment fourthPage = new DateViewPagerFragment();        //第四个页面

        // setTitle's result is added to the list, so it returns a DateViewPagerFragment.
        fragments.add(firstPage.setTitle(getString(R.string.unit_date_title_1)));
        fragments.add(secondPage.setTitle(getString(R.string.unit_date_title_2)));
        fragments.add(thirdPage.setTitle(getString(R.string.unit_date_title_3)));
        fragments.add(fourthPage.setTitle(getString(R.string.unit_date_title_4)));

        pagerAdapter = new DatePagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with only four pages keeps every page alive while swiping, so none is
        // recreated.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setTextSelectColor(getResources().getColor(R.color.white));
        tabLayout.setIndicatorColor(getResources().getColor(R.color.main_color));
        // ARGB black at alpha 0xaa, about two-thirds opaque, used for unselected tab text.
        tabLayout.setTextUnselectColor(0xaa000000);
        tabLayout.setViewPager(viewPager);
        }

    @OnClick({R.id.conversion_return})
    public void onViewClicked() {
            // The return icon behaves like the system back button.
            onBackPressed();
    }
}
