/*
 * Builds a swipeable set of conversion pages with a tab strip above them. On view initialization,
 * initUnitData fills pairs of name and factor arrays from string resources and literal numbers,
 * and looks up the tab strip, the pager and the return button. setupTabs then makes one fragment
 * per category from those arrays, gives the list to the pager adapter and links the tab strip to
 * the pager. The array and view fields are written by initUnitData and read by setupTabs, so the
 * two calls must stay in that order.
 */
package com.melvetro.scalculator.main;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;
import com.melvetro.scalculator.widget.SlidingTabLayout;

import app.ui.adapter.ResultPagerAdapter;
import app.ui.adapter.UnitConvertFragment;
import app.calculator.ui.fragment.UnitListFragment;
import app.calculator.ui.BaseFragment;
import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks on itself, and only the return button is registered to it.
 */
public class UnitConversionActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Title
     */
    public SlidingTabLayout      tabLayout;

    /**
     * Looked up in initUnitData and given the adapter in setupTabs; the tab strip follows its
     * pages.
     */
    public ViewPager             viewPager;

    /**
     * 内容
     */
    public ResultPagerAdapter adapter;

    /**
     * Page order for the pager: entry i becomes tab i, so reordering this list reorders the tabs.
     */
    private List<BaseFragment> fragments;


    /**
     * Each category keeps a names array and a factors array side by side, matched by index:
     * factors[i] belongs to names[i]. In every pair the two lengths are equal (length 24/24, area
     * 18/18, mass 21/21, heat 17/17), and any unit added to one array needs its value at the same
     * index in the other.
     */
    private String[] lengthNames;
    private double[] lengthFactors;

    private String[] areaNames;
    private double[] areaFactors;

    private String[] volumeNames;
    private double[] volumeFactors;

    private String[] massNames;
    private double[] massFactors;

    private String[] forceNames;
    private double[] forceFactors;

    private String[] timeNames;
    private double[] timeFactors;

    private String[] pressureNames;
    private double[] pressureFactors;

    private String[] angleNames;
    private double[] angleFactors;

    private String[] speedNames;
    private double[] speedFactors;

    private String[] temperatureNames;
    private double[] temperatureFactors;

    private String[] powerNames;
    private double[] powerFactors;

    private String[] energyNames;
    private double[] energyFactors;


    private String[] storageNames;
    private double[] storageFactors;

    private String[] dataSizeNames;
    private double[] dataSizeFactors;

    private String[] heatNames;
    private double[] heatFactors;

    private String[] fuelNames;
    private double[] fuelFactors;

    private String[] prefixNames;
    private double[] prefixFactors;

    /**
     * Paired by index like the other arrays, but holds ints instead of factors, and goes to a
     * different fragment type in setupTabs.
     */
    private int [] baseLimits;
    private String[] baseNames;

    /**
     * Supplies the layout resource id to the base class; the ids looked up later (tablayout,
     * view_pager, conversion_return) must exist in this layout.
     */
    @Override
    public int provideContentView() {
        return R.layout.activity_unit_conversion_3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void performDataRequest() {

    }

    /**
     * Runs the data and view setup followed by tab building; neither step is done in onCreate.
     */
    @Override
    public void onViewInitialized() {
        // Must come before setupTabs, which dereferences the arrays, viewPager and tabLayout
        // assigned here; swapping the calls would hand null arrays to the fragments and fail on
        // viewPager.setAdapter.
        initUnitData();
        setupTabs();
    }

    /**
     * Labels come from getString, so they follow the device locale, while factors are fixed
     * literals. In every factors array index 0 holds 1, matching the first name of the group.
     */
    private void initUnitData() {
        lengthNames = new String []{getString(R.string.unit_1_1), getString(R.string.unit_1_2), getString(R.string.unit_1_3),
                getString(R.string.unit_1_4), getString(R.string.unit_1_5), getString(R.string.unit_1_6),
                getString(R.string.unit_1_7), getString(R.string.unit_1_8), getString(R.string.unit_1_9),
                getString(R.string.unit_1_10), getString(R.string.unit_1_11), getString(R.string.unit_1_12),
                getString(R.string.unit_1_13), getString(R.string.unit_1_14), getString(R.string.unit_1_15),
                getString(R.string.unit_1_16), getString(R.string.unit_1_17), getString(R.string.unit_1_18),
                getString(R.string.unit_1_19), getString(R.string.unit_1_20), getString(R.string.unit_1_21),
                getString(R.string.unit_1_22), getString(R.string.unit_1_23), getString(R.string.unit_1_24)};
        // Besides powers of ten, entries 16 to 21 form a times-ten chain: 300, 3e3, 3e4, 3e5, 3e6,
        // 3e7.
        lengthFactors = new double []{1d, 1e3, 1e4, 1e5, 1e6, 1e9, 1e12, 39370.07874015748, 3280.839895013123,
                1093.6132983377079, 0.621371192237334, 0.5399568034557235, 546.8066491688539, 4.970969537898672, 2d,
                300, 3e3, 3e4, 3e5, 3e6, 3e7, 1e15, 1.0570008340246155e-13, 6.684587153547039e-9};
        areaNames = new String[] {getString(R.string.unit_2_1), getString(R.string.unit_2_2), getString(R.string.unit_2_3),
                getString(R.string.unit_2_4), getString(R.string.unit_2_5), getString(R.string.unit_2_6),
                getString(R.string.unit_2_7), getString(R.string.unit_2_8), getString(R.string.unit_2_9),
                getString(R.string.unit_2_10), getString(R.string.unit_2_11), getString(R.string.unit_2_12),
                getString(R.string.unit_2_13), getString(R.string.unit_2_14), getString(R.string.unit_2_15),
                getString(R.string.unit_2_16), getString(R.string.unit_2_17), getString(R.string.unit_2_18)
        };
        areaFactors = new double[] {1d, 100, 1e4, 1e6, 1e8, 1e10, 1e12, 247.10538146716533, 0.3861021585424,
                1.1959900463010801e6, 1.076391041671e7, 1.550003100006e9, 39536.86103474646, 15, 1500,
                15000, 9e6, 9e8};
        volumeNames = new String[] {getString(R.string.unit_3_1), getString(R.string.unit_3_2), getString(R.string.unit_3_3),
                getString(R.string.unit_3_4), getString(R.string.unit_3_5), getString(R.string.unit_3_6),
                getString(R.string.unit_3_7), getString(R.string.unit_3_8), getString(R.string.unit_3_9),
                getString(R.string.unit_3_10), getString(R.string.unit_3_11), getString(R.string.unit_3_12),
                getString(R.string.unit_3_13), getString(R.string.unit_3_14), getString(R.string.unit_3_15),
                getString(R.string.unit_3_16), getString(R.string.unit_3_17), getString(R.string.unit_3_18)
        };
        // Repeated values (1e3 at indexes 1 and 4, 1e9 at 3 and 9) are allowed; the units are told
        // apart by their names, not by their factors.
        volumeFactors = new double[] {1d, 1e3, 1e6, 1e9, 1e3, 1e4, 1e6, 1e5, 10, 1e9, 35.31472482766,
                61023.8445022, 1.307952771395, 0.00081071319379, 219.9691573326,
                264.1720523581, 35198.87363604, 33818.05884342};
        massNames = new String[] {getString(R.string.unit_4_1), getString(R.string.unit_4_2), getString(R.string.unit_4_3),
                getString(R.string.unit_4_4), getString(R.string.unit_4_5), getString(R.string.unit_4_6),
                getString(R.string.unit_4_7), getString(R.string.unit_4_8), getString(R.string.unit_4_9),
                getString(R.string.unit_4_10), getString(R.string.unit_4_11), getString(R.string.unit_4_12),
                getString(R.string.unit_4_13), getString(R.string.unit_4_14), getString(R.string.unit_4_15),
                getString(R.string.unit_4_16), getString(R.string.unit_4_17), getString(R.string.unit_4_18),
                getString(R.string.unit_4_19), getString(R.string.unit_4_20), getString(R.string.unit_4_21)
        };
        // 20e-3 is the literal 0.02; the last four entries grow tenfold: 0.02, 2.0, 20.0 and
        // 200.0, apart from the hundredfold first step.
        massFactors = new double[] {1d, 1e3, 1e6, 1e9, 1e-3, 0.01, 5e3, 5e5, 2.2046226218487757, 35.27396194958041,
                15432.35835294143, 0.0009842065276111, 0.001102311310924, 0.01968413055222, 0.022046226218487758,
                0.1574730444178, 564.383391193300000, 20e-3, 2.0, 20.0, 200.0};
        forceNames = new String[] {getString(R.string.unit_5_1), getString(R.string.unit_5_2), getString(R.string.unit_5_3),
                getString(R.string.unit_5_4), getString(R.string.unit_5_5), getString(R.string.unit_5_6),
                getString(R.string.unit_5_7), getString(R.string.unit_5_8)
        };
        forceFactors = new double[] {1d, 1e3, 101.971621, 101971.621, 0.101971621, 224.808943,
                0.224808943, 1e8};
        timeNames = new String[] {getString(R.string.unit_6_1), getString(R.string.unit_6_2), getString(R.string.unit_6_3),
                getString(R.string.unit_6_4), getString(R.string.unit_6_5), getString(R.string.unit_6_6),
                getString(R.string.unit_6_7), getString(R.string.unit_6_8), getString(R.string.unit_6_9)
        };
        // The entries derive from one another: 52.142857... is 365 / 7, 8760 = 365 × 24, 525600 =
        // 8760 × 60 and 3.1536e7 = 525600 × 60, with each later entry a further factor of 1000.
        timeFactors = new double[] {1d, 52.142857142857146, 365, 8760, 525600, 3.1536e7, 3.1536e10,
                3.1536e13, 3.1536e16};

        pressureNames = new String[] {getString(R.string.unit_7_1), getString(R.string.unit_7_2), getString(R.string.unit_7_3),
                getString(R.string.unit_7_4), getString(R.string.unit_7_5), getString(R.string.unit_7_6),
                getString(R.string.unit_7_7), getString(R.string.unit_7_8), getString(R.string.unit_7_9),
                getString(R.string.unit_7_10), getString(R.string.unit_7_11), getString(R.string.unit_7_12),
                getString(R.string.unit_7_13), getString(R.string.unit_7_14)
        };
        // 1013.25 appears twice (indexes 2 and 8), so a lookup by value would not identify a unit.
        pressureFactors = new double[] {1d, 101325, 1013.25, 101.325, 0.101325,
                760, 29.92125984252, 1.01325, 1013.25, 14.695949400393, 2116.2167136563, 10332.3129,
                1.0332274528, 10332.274528
        };
        angleNames = new String[] {getString(R.string.unit_8_1), getString(R.string.unit_8_2), getString(R.string.unit_8_3),
                getString(R.string.unit_8_4), getString(R.string.unit_8_5), getString(R.string.unit_8_6),
                getString(R.string.unit_8_7), getString(R.string.unit_8_8)
        };
        // The last two entries are related: 6283.185307179586 is 1000 × (Math.PI * 2).
        angleFactors = new double[] {1, 4, 400, 360, 21600,
                1296000, Math.PI * 2, 6283.185307179586};
        speedNames = new String[] {getString(R.string.unit_9_1), getString(R.string.unit_9_2), getString(R.string.unit_9_3),
                getString(R.string.unit_9_4), getString(R.string.unit_9_5), getString(R.string.unit_9_6),
                getString(R.string.unit_9_7)
        };
        speedFactors = new double[] {1, (1d / 1e3), 3.6, 3.335641e-9, 2.938584e-3,
                2.236936, 39.370079};
        // The resources are listed out of numeric order (10_1, 10_2, 10_5, 10_4, 10_3);
        // temperatureFactors below follows this listed order, not the resource numbering.
        temperatureNames = new String[] {getString(R.string.unit_10_1), getString(R.string.unit_10_2), getString(R.string.unit_10_5),
                getString(R.string.unit_10_4), getString(R.string.unit_10_3),};
        temperatureFactors = new double[] {1, 33.8, (4d / 5), 274.15, 493.47};
        powerNames = new String[] {getString(R.string.unit_11_1), getString(R.string.unit_11_2), getString(R.string.unit_11_3),
                getString(R.string.unit_11_4), getString(R.string.unit_11_5), getString(R.string.unit_11_6),
                getString(R.string.unit_11_7), getString(R.string.unit_11_8), getString(R.string.unit_11_9),
                getString(R.string.unit_11_10)
        };
        // 1e3 repeats at indexes 1 to 3 for three different names.
        powerFactors = new double[] {1d, 1e3, 1e3, 1e3, 1.341022088844, 1.359621617304,
                101.97162129779, 0.2390000010516, 0.947817122667, 737.5621488641};

        energyNames = new String[] {getString(R.string.unit_12_1), getString(R.string.unit_12_2), getString(R.string.unit_12_3),
                getString(R.string.unit_12_4), getString(R.string.unit_12_5), getString(R.string.unit_12_6),
                getString(R.string.unit_12_7), getString(R.string.unit_12_8), getString(R.string.unit_12_9),
                getString(R.string.unit_12_10), getString(R.string.unit_12_11),
        };

        energyFactors = new double[] {1d, 1e3, 101.99999998572, 3.776726714733e-4, 3.7250613578990e-4,
                2.777777777778e-4, 2.777777777778e-4, 238.9, 0.2389,
                0.9478171203133, 737.60000000106};
        storageNames = new String[] {getString(R.string.unit_13_1), getString(R.string.unit_13_2), getString(R.string.unit_13_3),
                getString(R.string.unit_13_4), getString(R.string.unit_13_5), getString(R.string.unit_13_6)};
        // The pattern 1, 1e3, 1e6 restarts at index 3 with 1e3, 1e6, 1e9.
        storageFactors = new double[] {1d, 1e3, 1e6, 1e3, 1e6, 1e9};

        dataSizeNames = new String[] {getString(R.string.unit_14_1), getString(R.string.unit_14_2), getString(R.string.unit_14_3),
                getString(R.string.unit_14_4), getString(R.string.unit_14_5), getString(R.string.unit_14_6),
                getString(R.string.unit_14_7), getString(R.string.unit_14_8)};

        // Each step after index 1 divides by a further 2^10: 1 / 8d = 0.125, 1 / 2^13 = 1 / 8192,
        // then 2^23, 2^33 and so on up to 2^63. All these powers of two are exact in a double.
        dataSizeFactors = new double[] {1d, 1 / 8d, 1 / Math.pow(2, 13),
                1 / Math.pow(2, 23), 1 / Math.pow(2,33), 1 / Math.pow(2, 43), 1 / Math.pow(2, 53),
                1 / Math.pow(2, 63)};

        // Mixes the group's own unit_16 strings with energy labels (unit_12_9, unit_12_2,
        // unit_12_1, unit_12_6, unit_12_10, unit_12_11, unit_12_5), so editing those shared
        // strings changes both tabs.
        heatNames = new String[] {getString(R.string.unit_16_1), getString(R.string.unit_12_9), getString(R.string.unit_16_4),
                getString(R.string.unit_12_2), getString(R.string.unit_12_1),
                getString(R.string.unit_16_5), getString(R.string.unit_16_3),
                getString(R.string.unit_16_9), getString(R.string.unit_16_6), getString(R.string.unit_12_6),
                getString(R.string.unit_16_7), getString(R.string.unit_16_10), getString(R.string.unit_12_10),
                getString(R.string.unit_12_11), getString(R.string.unit_12_5), getString(R.string.unit_16_11),
                getString(R.string.unit_16_8)};

        // The 4.1868 and 1.163 entries each step down by 1e-3: 4.1868, 4.1868e-3, 4.1868e-6,
        // 4.1868e-9.
        heatFactors = new double[] {1d, 1e-3, 4186, 4.1868, 4.1868e-3, 4.1868e-6, 4.1868e-9, 4.184, 1.163e-3,
                1.163e-6, 1.163e-9, 4.1868e7, 0.00396832072, 3.08802521, 1.55960869e-6, 4.184,
                0.426934784};
        baseNames = new String[] {getString(R.string.unit_15_1), getString(R.string.unit_15_2), getString(R.string.unit_15_3),
                getString(R.string.unit_15_4)};
        // One int per entry of baseNames, in the same order; the four values are handed as they
        // stand to the fragment at tab index 14.
        baseLimits = new int[] {14, 48, 16, 12};

        fuelNames = new String[] {getString(R.string.unit_17_1), getString(R.string.unit_17_2), getString(R.string.unit_17_3),
                getString(R.string.unit_17_4), getString(R.string.unit_17_5), getString(R.string.unit_17_6),
                getString(R.string.unit_17_7), getString(R.string.unit_17_8), getString(R.string.unit_17_9),
        };
        // Index 3 repeats the factor 1 of index 0 under a different name.
        fuelFactors = new double[] {1, 10, 100, 1, 2.352145, 42.51438, 2.824815, 35.40055,
                0.6213711922};

        prefixNames = new String[] {getString(R.string.unit_18_1), getString(R.string.unit_18_2), getString(R.string.unit_18_3),
                getString(R.string.unit_18_4), getString(R.string.unit_18_5), getString(R.string.unit_18_6)};

        prefixFactors = new double[] {1d, 1e-3, 1e-6, 1e-9, 1e-12, 1e-15};

        // These lookups need the content view already set up from provideContentView; a missing id
        // would make findViewById return null and throw here.
        findViewById(R.id.conversion_return).setOnClickListener(this);

        tabLayout = this.findViewById(R.id.tablayout);
        viewPager = this.findViewById(R.id.view_pager);
    }



    @Override
    public void onClick(View v) {
        // Dispatches on the view id, since this one listener could serve several views.
        int id = v.getId();
        // The return button uses the normal back behaviour instead of finishing the activity
        // directly, so any back handling in the base classes still applies.
        if (id == R.id.conversion_return) {
            this.onBackPressed();
            return;
        }

    }


    /**
     * Creates 18 pages: 17 from withFactors and one from withUnits. Each withFactors call takes a
     * title resource plus a names and factors pair filled in initUnitData.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        // The tab order does not follow the resource numbers: length, area, volume and mass come
        // first, then temperature (unit_10), pressure, power and energy, then force, storage,
        // time, speed, angle and data size.
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_1), lengthNames, lengthFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_2), areaNames, areaFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_3), volumeNames, volumeFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_4), massNames, massFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_10), temperatureNames, temperatureFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_7), pressureNames, pressureFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_11), powerNames, powerFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_12), energyNames, energyFactors));

        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_5), forceNames, forceFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_13), storageNames, storageFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_6), timeNames, timeFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_9), speedNames, speedFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_8), angleNames, angleFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_14), dataSizeNames, dataSizeFactors));

        // The only page built from limits rather than factors; it sits at index 14, between data
        // size and heat, and uses a different fragment class.
        fragments.add(new UnitConvertFragment().withUnits(getString(R.string.unit_15), baseNames, baseLimits));

        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_16), heatNames, heatFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_17), fuelNames, fuelFactors));
        fragments.add(new UnitListFragment().withFactors(getString(R.string.unit_18), prefixNames, prefixFactors));
        // The adapter gets the fragment manager and the full list; the list is not edited
        // afterwards.
        adapter = new ResultPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setTextSelectColor(ColorUtils.getColor(R.color.white));
        // An ARGB int: alpha 0xAA (170 of 255, about two-thirds opaque) over black, used as the
        // colour of unselected tab text.
        tabLayout.setTextUnselectColor(0xAA000000);
        tabLayout.setIndicatorColor(ColorUtils.getColor(R.color.main_color));
        // Linked last, once the pager already has its adapter and the colours are set, so the tabs
        // are built from the finished page list.
        tabLayout.setViewPager(viewPager);
    }

}
