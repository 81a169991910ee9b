/*
 * Fills in income, insurance and deduction on the income-tax screen, presses calculate, and reads
 * the tax and after-tax fields or the toast. One case calls IncomeTaxCalculator directly after
 * setting its static rule flag and taxable amount.
 */
package com.melvetro.scalculator.main;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.melvetro.scalculator.FromStart;
import com.melvetro.scalculator.R;

import app.calc.keypad.IncomeTaxCalculator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IncomeTaxActivityTest {

    private IncomeTaxActivity activity;

    @Before
    public void openFromToolsTab() {
        // Tile 1 is the income-tax tool in the grid order MainActivityTest expects.
        activity = FromStart.openTool(IncomeTaxActivity.class, 1);
    }

    private void calculate(String income, String insurance, String deduction) {
        ((EditText) activity.findViewById(R.id.et_income)).setText(income);
        ((EditText) activity.findViewById(R.id.et_insurance)).setText(insurance);
        ((EditText) activity.findViewById(R.id.et_deduction)).setText(deduction);
        activity.findViewById(R.id.btn_calculate).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeGivesTaxAndIncomeAfterTax() {
        calculate("20000", "0", "0");
        assertEquals("1590.00", text(R.id.tv_tax));
        // The after-tax income is the income minus the tax: 20000 − 1590 = 18410.
        assertEquals("18410.00", text(R.id.tv_after_tax));
        // Before 2018-10-01 the old rule holds: 2000 taxable is taxed 10% less 105.
        IncomeTaxCalculator.isNewRule = false;
        IncomeTaxCalculator.taxableIncome = 2000;
        // computeTax reads the static fields set above, not the screen, and element 0 holds the
        // formatted tax: 2000 × 10% − 105 = 95.
        assertEquals("95.00", IncomeTaxCalculator.computeTax(activity)[0]);
    }

    @Test
    public void emptyOrTooLowInputShowsItsMessage() {
        // Each empty field has its own message.
        calculate("", "0", "0");
        assertEquals(activity.getString(R.string.individual_check_six), ShadowToast.getTextOfLatestToast());
        calculate("20000", "", "0");
        assertEquals(activity.getString(R.string.individual_check_five), ShadowToast.getTextOfLatestToast());
        calculate("5000", "0", "0");
        assertEquals(activity.getString(R.string.individual_check_three_2), ShadowToast.getTextOfLatestToast());
        // An income of 5000 is refused, so no tax is shown.
        assertEquals("", text(R.id.tv_tax));
    }
}
