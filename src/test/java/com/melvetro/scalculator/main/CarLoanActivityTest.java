/*
 * Drives the car-purchase screens the way a user would under Robolectric and checks the exact
 * figures they show. A price is typed by tapping the formula popup's keys. The fees and insurance
 * screens are opened from the intent the car screen starts and are handed back with a cancelled
 * result. Rows and rates are chosen from the latest dialog's list. Because FormulaStore keeps
 * static state, it is cleared before each test, so saved formulas and values from one test do not
 * leak into the next.
 */
package com.melvetro.scalculator.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetro.scalculator.FromStart;
import com.melvetro.scalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.StringJoiner;

import app.calc.keypad.CalculatorPopup;
import app.calc.keypad.FormulaStore;

/** The car-purchase tool: the car screen, its fees and insurance screens and the formula popup. */
@RunWith(RobolectricTestRunner.class)
public class CarLoanActivityTest {

    /**
     * The car screen's seven computed figures in screen order. Several assertions join their texts
     * with single spaces, so a blank field shows up as an extra space.
     */
    private static final int[] FIGURES = {R.id.subsistence_expense, R.id.business_insurance, R.id.total_price,
            R.id.result_1, R.id.result_2, R.id.result_3, R.id.result_4};

    /** FormulaStore keeps its preferences statically: each test starts as a new process would. */
    @Before
    public void forgetStore() throws Exception {
        // These are the names of FormulaStore's private static fields. If either is renamed,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        for (String name : new String[]{"instance", "prefs"}) {
            Field field = FormulaStore.class.getDeclaredField(name);
            field.setAccessible(true);
            // Passing null as the target is how Field.set writes a static field.
            field.set(null, null);
        }
    }

    /**
     * Joins the displayed text of each id with single spaces, in the order given. An empty view
     * still adds an empty entry, so it leaves a double space.
     */
    private static String text(Activity activity, int... ids) {
        StringJoiner out = new StringJoiner(" ");
        for (int id : ids) {
            out.add(((TextView) activity.findViewById(id)).getText());
        }
        return out.toString();
    }

    /** Taps the popup's keys for each character of keys ('<' is DEL), then 完成. */
    private static void popup(String keys) {
        View pad = CalculatorPopup.getPopupWindow().getContentView();
        // The characters here and the ids below are matched by index, so the two must stay in the
        // same order. A character missing from this string gives indexOf -1, which makes the array
        // lookup throw.
        String chars = "0123456789.+-×÷<";
        int[] ids = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five,
                R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_dot, R.id.btn_add,
                R.id.btn_sub, R.id.btn_mul, R.id.btn_div, R.id.btn_del};
        for (char key : keys.toCharArray()) {
            pad.findViewById(ids[chars.indexOf(key)]).performClick();
        }
        // The complete key is pressed last so that the typed expression is stored and the toast
        // asserted later appears.
        pad.findViewById(R.id.btn_complete).performClick();
    }

    /**
     * Builds a car screen without going through the tools tab and enters price through the popup.
     */
    private static CarLoanActivity carWithPrice(String price) {
        CarLoanActivity car = Robolectric.setupActivity(CarLoanActivity.class);
        car.findViewById(R.id.car_price).performClick();
        popup(price);
        return car;
    }

    /** Opens the car screen's row for a result and gives back the screen it started. */
    private static <T extends Activity> T open(CarLoanActivity car, int row, Class<T> screen) {
        car.findViewById(row).performClick();
        // Asserting the started component first means a row that opens the wrong screen fails here
        // instead of later with a ClassCastException.
        Intent started = shadowOf(car).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the very intent the car screen started, so any extras it
        // carries reach the screen under test.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Finishes screen and hands its (empty) result back to the car screen. */
    private static void back(CarLoanActivity car, Activity screen) {
        screen.finish();
        shadowOf(car).receiveResult(screen.getIntent(), Activity.RESULT_CANCELED, null);
    }

    private static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // Clicks by position with a null view and uses the position as the row id.
        list.performItemClick(null, position, position);
    }

    @Test
    public void priceOf100000With30PercentDownOver36MonthsAt4point75() {
        // Tile 2 is the car tool in the order MainActivityTest expects for the tools grid.
        CarLoanActivity car = FromStart.openTool(CarLoanActivity.class, 2);

        car.findViewById(R.id.car_price).performClick();
        popup("100000");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        car.findViewById(R.id.tax_choose).performClick();
        // Row 1 of the rate dialog sets the rate to 4.7500.
        pick(1);
        assertEquals("4.7500", text(car, R.id.loan_tax));
        // With the default 30% down, the first payment is 30000 + 10417.01 fees + 3924.00
        // insurance = 44341.01 and the loan is 70000.00. Interest of 5244.13 brings the total to
        // 75244.13, and 75244.13 / 36 ≈ 2090.11 a month. The total price is 100000 + 10417.01 +
        // 3924.00 + 5244.13 = 119585.14.
        assertEquals("100000 10417.01 3924.00 119585.14 44341.01 70000.00 2090.11 5244.13", text(car, R.id.car_price) + " " + text(car, FIGURES));

        SubsistenceExpenseActivity fees = open(car, R.id.expense_choose, SubsistenceExpenseActivity.class);
        assertEquals("8547.01 500.00 420.00 950.00 0.00 10417.01", text(fees, R.id.purchase_tax, R.id.registration_tax,
                R.id.vehicle_vessel_tax, R.id.must_tax, R.id.other_tax, R.id.tv_all));
        fees.findViewById(R.id.result_4_choose).performClick();
        pick(3);
        // Choosing row 3 of the displacement list raises that tax from 420 to 900.0, so the total
        // becomes 10417.01 − 420 + 900 = 10897.01.
        assertEquals("2.0-2.5L 900.0 10897.01", text(fees, R.id.tv_chechuanrongliang, R.id.vehicle_vessel_tax, R.id.tv_all));
        back(car, fees);

        BusinessInsuranceActivity insurance = open(car, R.id.insurance_choose, BusinessInsuranceActivity.class);
        // The nine insurance items add up to the total of 3924.00.
        assertEquals("710.0 1235.00 610.00 190.00 190.00 150.00 389.00 50.00 400.00 3924.00", text(insurance, R.id.result_2,
                R.id.result_3, R.id.result_4, R.id.result_5, R.id.result_6, R.id.result_7, R.id.result_8, R.id.result_9,
                R.id.result_10, R.id.tv_total));
        insurance.findViewById(R.id.result_4_check).performClick();
        insurance.findViewById(R.id.result_10_choose).performClick();
        pick(2);
        // Unticking result_4 and choosing row 2 for result_10 together lower the total by 250.
        assertEquals("3674.00", text(insurance, R.id.tv_total));
        back(car, insurance);
        // The car screen shows the edited fees and insurance once it gets the result back.
        assertEquals("10897.01 3674.00", text(car, R.id.subsistence_expense, R.id.business_insurance));
    }

    @Test
    public void fullPaymentAndAnInterestFreeLoan() {
        CarLoanActivity car = carWithPrice("100000");
        car.findViewById(R.id.full_pay).performClick();
        assertEquals(View.GONE, car.findViewById(R.id.result).getVisibility());
        // Paying in full leaves out interest: 100000 + 10417.01 + 3924.00 = 114341.01.
        assertEquals("114341.01", text(car, R.id.total_price));

        car.findViewById(R.id.loan_pay).performClick();
        ((EditText) car.findViewById(R.id.loan_tax)).setText("0");
        // At a 0 rate the monthly figure is 70000 / 36 ≈ 1944.44, there is no interest, and the
        // total matches full payment.
        assertEquals("114341.01 44341.01 70000.00 1944.44 0.00",
                text(car, R.id.total_price, R.id.result_1, R.id.result_2, R.id.result_3, R.id.result_4));
    }

    @Test
    public void formulaSavedInPopupCountsInTotalsUntilReset() {
        CarLoanActivity car = carWithPrice("100000");
        SubsistenceExpenseActivity fees = open(car, R.id.expense_choose, SubsistenceExpenseActivity.class);
        fees.findViewById(R.id.purchase_tax).performClick();
        // Tapping a fee opens the popup holding that fee's formula, where X stands for the price.
        assertEquals("X÷11.7", CalculatorPopup.getEditText().getText().toString());
        // Four DEL presses remove "11.7" from "X÷11.7", which leaves X÷10. That gives 10000.00 and
        // a fee total of 10000 + 500 + 420 + 950 + 0 = 11870.00.
        popup("<<<<10");
        assertEquals("10000.00 11870.00", text(fees, R.id.purchase_tax, R.id.tv_all));
        back(car, fees);
        BusinessInsuranceActivity insurance = open(car, R.id.insurance_choose, BusinessInsuranceActivity.class);
        insurance.findViewById(R.id.result_10).performClick();
        popup("<<<<<<1000");
        // The fixed 1000 replaces the 400 item: 3924 − 400 + 1000 = 4524.00.
        assertEquals("1000 4524.00", text(insurance, R.id.result_10, R.id.tv_total));
        back(car, insurance);
        assertEquals("11870.00 4524.00", text(car, R.id.subsistence_expense, R.id.business_insurance));

        car.findViewById(R.id.formula_reset).performClick();
        // theme_negative is the button that confirms the reset, as the toast that follows shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.theme_negative).performClick();
        assertEquals("已恢复默认公式", ShadowToast.getTextOfLatestToast());
        // After the reset, the price, fees, insurance and total are blank and only result_1 to
        // result_4 read 0.00. That is why the string starts with four spaces.
        assertEquals("    0.00 0.00 0.00 0.00", text(car, R.id.car_price) + " " + text(car, FIGURES));
        car.findViewById(R.id.car_price).performClick();
        popup("100000");
        // Entering the same price again gives the default fee total, which shows the edited
        // formula is gone.
        assertEquals("10417.01", text(car, R.id.subsistence_expense));
    }

    /** A device whose locale writes 1,5 shows and reads back the same figures. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void commaDecimalLocaleGivesTheSameFigures() {
        CarLoanActivity car = carWithPrice("100000");
        // These are the same strings as under a Chinese locale, so the figures are formatted and
        // parsed with a dot whatever the device locale.
        assertEquals("10417.01 3924.00 119585.14", text(car, R.id.subsistence_expense, R.id.business_insurance, R.id.total_price));
        BusinessInsuranceActivity insurance = open(car, R.id.insurance_choose, BusinessInsuranceActivity.class);
        assertEquals("1235.00 3924.00", text(insurance, R.id.result_3, R.id.tv_total));
    }

    @Test
    public void emptyOrZeroPriceAndOverLongEntries() {
        SubsistenceExpenseActivity restored = Robolectric.setupActivity(SubsistenceExpenseActivity.class);
        // Started directly without an intent, the fees screen shows the default displacement and a
        // blank total.
        assertEquals("1.0-1.6L ", text(restored, R.id.tv_chechuanrongliang, R.id.tv_all));
        CarLoanActivity car = Robolectric.setupActivity(CarLoanActivity.class);
        SubsistenceExpenseActivity fees = open(car, R.id.expense_choose, SubsistenceExpenseActivity.class);
        // Opened from a car screen that has no price, the fees total also stays blank.
        assertEquals("", text(fees, R.id.tv_all));
        ((EditText) car.findViewById(R.id.loan_tax)).setText("4.75001");
        assertEquals("最多输入6位", ShadowToast.getTextOfLatestToast());
        // The seven-character entry is refused with a toast and the field keeps its six-character
        // value.
        assertEquals("4.7500", text(car, R.id.loan_tax));

        car.findViewById(R.id.car_price).performClick();
        popup("0");
        // A price of 0 zeroes every figure instead of leaving any blank.
        assertEquals("0.00 0.00 0.00 0.00 0.00 0.00 0.00", text(car, FIGURES));
        BusinessInsuranceActivity insurance = open(car, R.id.insurance_choose, BusinessInsuranceActivity.class);
        assertEquals("0.00 0.00", text(insurance, R.id.result_3, R.id.tv_total));
    }
}
