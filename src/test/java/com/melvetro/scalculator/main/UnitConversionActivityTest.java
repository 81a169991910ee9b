/*
 * Works the unit converter's pages the way a user would: typing an amount, reading the main result
 * and the per-unit list, choosing units from dialogs, and tapping keypad keys with real touch
 * events. Pages come from the activity's ViewPager and adapter by index, and the main looper is
 * idled after each step. The last test finishes the screen and opens it again to check that chosen
 * units are kept per category.
 */
package com.melvetro.scalculator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.FromStart;
import com.melvetro.scalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionActivityTest {

    /**
     * These are page indices in the ViewPager.
     */
    private static final int LENGTH = 0, AREA = 1, TEMPERATURE = 4, RADIX = 14, FUEL = 16;
    private UnitConversionActivity activity;

    /** Opens the unit converter from the tools tile, as a user does. */
    private void open() {
        activity = FromStart.openTool(UnitConversionActivity.class, 5);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View page(int tab) {
        activity.viewPager.setCurrentItem(tab, false);
        // The page's view exists only once idling has let the page attach.
        idle();
        return activity.adapter.getItem(tab).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void type(View page, String amount) {
        ((TextView) page.findViewById(R.id.input)).setText(amount);
    }

    /** The amount the page's list shows in its unit at position. */
    private static String listed(View page, int position) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Makes and binds a fresh row of view type 0, so any position can be read even if it is
        // not on screen.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tv_unit_value)).getText().toString();
    }

    /** Taps a unit label and picks the unit at position from the list it shows. */
    private static void pick(View page, int label, int position) {
        page.findViewById(label).performClick();
        idle();
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Scrolling first lays out the row, so the lookup below does not return null.
        units.scrollToPosition(position);
        idle();
        units.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** A finger's tap, which a key that is not clickable ignores. */
    private static void touch(View page, int id) {
        View key = page.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // performClick would call the listener even on a key that is not clickable. A down and up
        // pair goes through the view's clickable check, which the refused-key test relies on.
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @Test
    public void lengthAndTemperatureConvertBothWays() {
        open();
        View length = page(LENGTH);
        type(length, "1");
        assertEquals("1000", text(length, R.id.output_result));
        assertEquals("0.6213711922", listed(length, 10));

        View temperature = page(TEMPERATURE);
        type(temperature, "100");
        assertEquals("212", text(temperature, R.id.output_result));
        // Row 3 shows 100 + 273.15.
        assertEquals("373.15", listed(temperature, 3));
        temperature.findViewById(R.id.switch_btn).performClick();
        assertEquals("华氏度 °F", text(temperature, R.id.input_unit));
        // After the switch the input is Fahrenheit: (100 − 32) × 5 / 9 ≈ 37.77777778.
        assertEquals("37.77777778", text(temperature, R.id.output_result));
    }

    @Test
    public void fuelPer100KmIsTheReciprocal() {
        open();
        View fuel = page(FUEL);
        type(fuel, "20");
        // 100 / 20 = 5 is the reciprocal the test name refers to.
        assertEquals("5", listed(fuel, 2));
        assertEquals("2.125719", listed(fuel, 5));
        pick(fuel, R.id.input_unit, 2);
        assertEquals("5", listed(fuel, 0));
        assertEquals("50", text(fuel, R.id.output_result));
    }

    @Test
    public void hexFFIsDecimal255AndBinary11111111AndKeysOutsideTheBaseAreRefused() {
        open();
        View radix = page(RADIX);
        pick(radix, R.id.input_unit, 3);
        // Row 3 of the unit list is hexadecimal, as the test name states.
        touch(radix, R.id.num_f);
        touch(radix, R.id.num_f);
        assertEquals("FF", text(radix, R.id.input));
        assertEquals("11111111", text(radix, R.id.output_result));
        // FF is 15 × 16 + 15 = 255, and in binary it is eight ones.
        assertEquals("255", listed(radix, 0));
        touch(radix, R.id.num_c);
        assertEquals("1", listed(radix, 0));

        pick(radix, R.id.input_unit, 1);
        assertEquals("二进制", text(radix, R.id.input_unit));
        // In binary mode the 2 key is made not clickable, so the touch below is ignored and only
        // the 1 is entered.
        assertFalse(radix.findViewById(R.id.num_2).isClickable());
        touch(radix, R.id.num_2);
        touch(radix, R.id.num_1);
        assertEquals("1", text(radix, R.id.input));
    }

    @Test
    public void decimalInputStopsAtItsLengthLimit() {
        open();
        View radix = page(RADIX);
        for (int i = 0; i < 15; i++) {
            touch(radix, R.id.num_9);
        }
        // The fifteenth press is refused with this toast and the input keeps its 14 digits.
        assertEquals("最多输入14位", ShadowToast.getTextOfLatestToast());
        assertEquals("99999999999999", text(radix, R.id.input));
        assertEquals("10110101111001100010000011110100011111111111111", text(radix, R.id.output_result));
    }

    @Test
    public void chosenUnitIsKeptPerCategory() {
        open();
        pick(page(LENGTH), R.id.output_unit_up, 10);
        // Finishing and reopening checks that the chosen unit outlives the activity.
        activity.finish();

        open();
        View length = page(LENGTH);
        assertEquals("英里 mi", text(length, R.id.output_unit_up));
        type(length, "1");
        assertEquals("0.6213711922", text(length, R.id.output_result));
        // The length choice does not change the area page's unit.
        assertEquals("公顷 ha", text(page(AREA), R.id.output_unit_up));
    }
}
