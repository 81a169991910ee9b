/*
 * Shows two result fragments in swipeable tabs, built from numbers carried by the launching
 * Intent. onViewInitialized finds the views, wires the back button, then calls readIntent before
 * setupViewPager, because the fragments are created from the fields readIntent fills. type decides
 * which loan and tax pairs are parsed, and mortgage is parsed afterwards for every type.
 * setupViewPager gives both fragments the same six values and styles the TabLayout. After a post,
 * it reflectively gives each tab equal weight and fixed side margins.
 */
package com.melvetro.scalculator.houseloan;

import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import loan.ui.EqualPrincipalFragment;
import loan.ui.EqualInstallmentFragment;
import app.ui.adapter.HouseLoanPagerAdapter;
import app.util.ColorUtils;
import app.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HouseLoanResultActivity  extends BaseActivity {

    /**
     * Selects which extras readIntent parses: 0 reads the business pair, 1 the fund pair, 2 both;
     * any other value reads neither.
     */
    private int type;
    private double businessLoan;
    private double businessTax;
    private double fundLoan;
    private double fundTax;
    private int mortgage = 0;

    public ViewPager viewPager;

    public TabLayout tabLayout;

    @Override
    public int provideContentView() {
        return R.layout.activity_house_loan_result_three;
    }

    @Override
    public void performDataRequest() {

    }

    @Override
    public void onViewInitialized() {
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);

        findViewById(R.id.tool_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must run before setupViewPager, which reads every field this fills.
        readIntent(getIntent());
        setupViewPager();
    }

    private void readIntent(Intent intent) {
        try {
            // A missing type extra defaults to 0, so the business extras are then expected.
            type = intent.getIntExtra("type", 0);
            switch (type) {
                case 0: {    //商贷
                    // Extras arrive as strings; a missing one gives parseDouble a null and a
                    // non-numeric one a format error, and both throw into the catch below.
                    businessLoan = Double.parseDouble(intent.getStringExtra("businessLoan"));
                    businessTax = Double.parseDouble(intent.getStringExtra("businessTax"));
                    break;
                }
                case 1: {    //公积金
                    fundLoan = Double.parseDouble(intent.getStringExtra("fundLoan"));
                    fundTax = Double.parseDouble(intent.getStringExtra("fundTax"));
                    break;
                }
                case 2: {    //组合
                    businessLoan = Double.parseDouble(intent.getStringExtra("businessLoan"));
                    businessTax = Double.parseDouble(intent.getStringExtra("businessTax"));
                    fundLoan = Double.parseDouble(intent.getStringExtra("fundLoan"));
                    fundTax = Double.parseDouble(intent.getStringExtra("fundTax"));
                    break;
                }
            }
            // Skipped when an earlier parse throws, which leaves mortgage at 0.
            mortgage = Integer.parseInt(intent.getStringExtra("mortgage"));
        } catch (Exception e) {
            // Fields keep whatever was parsed before the throw; for example, type 1 with fundLoan
            // "300000" and no fundTax yields fundLoan 300000, fundTax 0 and mortgage 0, and the
            // tabs are still built.
            e.printStackTrace();
            ToastUtil.show("数据异常，请重试！");
        }
    }

    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Both fragments get identical arguments, and they are added in this order before being
        // handed to the pager adapter.
        fragmentList.add(new EqualInstallmentFragment().init(type, mortgage, businessLoan, businessTax, fundLoan, fundTax));
        fragmentList.add(new EqualPrincipalFragment().init(type, mortgage, businessLoan, businessTax, fundLoan, fundTax));

        viewPager.setAdapter(new HouseLoanPagerAdapter(getSupportFragmentManager(), this, fragmentList));
        // Passing true makes the tabs refresh when the adapter's content changes.
        tabLayout.setupWithViewPager(viewPager, true);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.main_color));
        // The first color is for unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(ColorUtils.getColor(R.color.black), ColorUtils.getColor(R.color.main_color));

        // Deferred with post so it runs after the current work on the UI thread, once the tabs
        // created above are in place.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabIndicatorPadding(tabLayout,50, 50);
            }
        });
    }

    public void setTabIndicatorPadding(TabLayout tabLayout, int left, int right) {
        try {
            Field mTabStrip = null;
            try {
                // getDeclaredField searches only the exact runtime class. If the field is absent,
                // mTabStrip stays null and setAccessible throws, and the outer catch swallows that
                // so the tabs stay unchanged.
                mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            mTabStrip.setAccessible(true);
            LinearLayout ll_tab = null;
            try {
                ll_tab = (LinearLayout) mTabStrip.get(tabLayout);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Converts dp to px with the system display metrics: at density 3.0, 50 dp becomes 150
            // px.
            int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
            int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                // Padding is cleared so only the margins set below control the spacing.
                child.setPadding(0, 0, 0, 0);
                // Zero width with weight 1 splits the leftover width equally: a 1080 px strip, two
                // tabs and 150 px on each side leaves 480 px, so each tab is 240 px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = leftPx;
                params.rightMargin = rightPx;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
