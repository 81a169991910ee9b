/*
 * Fills in the mortgage input screen, starts the result screen from the intent its calculate
 * button sends, and reads the figures on the two result pages. Option dialogs are answered by
 * binding and clicking one row of their list. figures joins the texts of up to four fields on a
 * page in a fixed order. Amounts are typed in units of ten thousand, so 100 means 1,000,000. The
 * tests cover business, fund and combined loans, the monthly schedule, recreating the result
 * screen, and refusal when no amount is given.
 */
package com.melvetro.scalculator.houseloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvetro.scalculator.FromStart;
import com.melvetro.scalculator.R;

import app.ui.adapter.HouseLoanPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HouseLoanTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts with a freshly set-up
     * input screen.
     */
    private final HouseLoanActivity input = Robolectric.setupActivity(HouseLoanActivity.class);

    private void type(int id, String text) {
        ((EditText) input.findViewById(id)).setText(text);
    }

    /** Opens the dialog behind the view and taps its row at the position. */
    private void pick(int opener, int position) {
        input.findViewById(opener).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // A holder of view type 0 is created and bound at the position directly, so the dialog's
        // list needs no layout to offer the row.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        row.itemView.performClick();
    }

    /**
     * Kept so a test can recreate the result activity and read its pages again.
     */
    private ActivityController<HouseLoanResultActivity> result;

    private ViewPager calculate() {
        input.findViewById(R.id.house_loan_calculator).performClick();
        Intent started = shadowOf(input).getNextStartedActivity();
        result = Robolectric.buildActivity(HouseLoanResultActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return result.get().findViewById(R.id.viewpager);
    }

    /** The figures on the page as shown, also after the system recreated the screen. */
    private static String figures(ViewPager pager, int page) {
        View view = ((FragmentActivity) pager.getContext()).getSupportFragmentManager().getFragments().get(page).getView();
        StringBuilder out = new StringBuilder();
        // Fields missing from a page are skipped, so the first page gives three figures and the
        // second four, joined by single spaces.
        for (int id : new int[]{R.id.month_pay, R.id.month_difference, R.id.interest_pay, R.id.total_rental}) {
            TextView text = view.findViewById(id);
            if (text != null) {
                out.append(out.length() == 0 ? "" : " ").append(text.getText());
            }
        }
        return out.toString();
    }

    @Test
    public void businessLoanOf100Over20YearsAt4point9GivesKnownFiguresAndSchedule() {
        assertEquals(HouseLoanActivity.class.getName(), FromStart.tapTool(0).getComponent().getClassName());

        type(R.id.business_loan, "100");
        // Term position 19 gives 20 years or 240 months, and rate position 7 gives 4.9000 percent.
        pick(R.id.mortgage_number, 19);
        pick(R.id.business_choose, 7);
        assertEquals("20年(240期)", ((TextView) input.findViewById(R.id.mortgage_number)).getText().toString());
        assertEquals("4.9000", ((EditText) input.findViewById(R.id.business_tax)).getText().toString());

        ViewPager pager = calculate();
        TabLayout tabs = ((View) pager.getParent()).findViewById(R.id.tablayout);
        assertEquals("等额本息", tabs.getTabAt(0).getText().toString());
        assertEquals("等额本金", tabs.getTabAt(1).getText().toString());
        // For 1,000,000 at a monthly rate of 0.049/12 over 240 months, the level payment is
        // 6544.44. The 240 payments total about 1,570,666, so interest is 57.07 and the total
        // 157.07, in ten thousands.
        assertEquals("6544.44 57.07 157.07", figures(pager, 0));
        // Equal principal starts at 1,000,000/240 = 4166.67 plus 1,000,000×0.049/12 = 4083.33,
        // giving 8250.00, and falls by 4166.67×0.049/12 = 17.01 each month. Interest totals
        // 4083.33×120.5 = 492,042, shown as 49.20.
        assertEquals("8250.00 17.01 49.20 149.20", figures(pager, 1));

        View page = ((HouseLoanPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView bill = page.findViewById(R.id.bill_content);
        // The schedule stays invisible until bill_detail is tapped, and then holds one row per
        // month.
        assertEquals(View.INVISIBLE, bill.getVisibility());
        page.findViewById(R.id.bill_detail).performClick();
        assertEquals(View.VISIBLE, bill.getVisibility());
        assertEquals(240, bill.getAdapter().getItemCount());

        result.recreate();
        // recreate builds a new activity, so the pager is looked up again before the figures are
        // compared.
        pager = result.get().findViewById(R.id.viewpager);
        assertEquals("6544.44 57.07 157.07", figures(pager, 0));
        assertEquals("8250.00 17.01 49.20 149.20", figures(pager, 1));
    }

    @Test
    public void fundAndCombinedLoans() {
        ((TextView) input.findViewById(R.id.fund)).performClick();
        type(R.id.fund_loan, "50");
        // Term position 9 gives a ten-year fund loan.
        pick(R.id.mortgage_number, 9);
        pick(R.id.fund_choose, 1);
        ViewPager pager = calculate();
        assertEquals("4961.88 9.54 59.54", figures(pager, 0));
        // The first equal-principal month is 500,000/120 = 4166.67 of principal plus 1489.58 of
        // interest, giving 5656.25.
        assertEquals("5656.25 12.41 9.01 59.01", figures(pager, 1));

        ((TextView) input.findViewById(R.id.combination)).performClick();
        type(R.id.business_loan, "100");
        type(R.id.fund_tax, "");
        pick(R.id.mortgage_number, 19);
        pager = calculate();
        // 9380.42 is the 6544.44 business payment of the first test plus 2835.98 for the fund
        // part.
        assertEquals("9380.42 75.13 225.13", figures(pager, 0));
        assertEquals("11687.50 22.66 65.52 215.52", figures(pager, 1));
    }

    @Test
    public void missingAmountIsRefusedWithItsMessage() {
        input.findViewById(R.id.house_loan_calculator).performClick();
        // With no amount typed, calculate is refused with the business-amount toast.
        assertEquals("请输入商业贷款金额", ShadowToast.getTextOfLatestToast());

        ((TextView) input.findViewById(R.id.combination)).performClick();
        type(R.id.business_loan, "100");
        input.findViewById(R.id.house_loan_calculator).performClick();
        assertEquals("请输入公积金贷款金额", ShadowToast.getTextOfLatestToast());
        // Neither refused tap starts the result screen.
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}
