/*
 * Shows an equal-principal repayment plan for one loan or for two loans together. The same share
 * of principal is repaid every month, so the payment starts at its highest and falls by a fixed
 * amount each month. init converts amounts given in units of 10,000 and rates given in percent,
 * and keeps the raw figures as arguments for onHandleArguments. onCreateView then calls
 * updateResults, which picks a computation by mode. That computation fills the summary texts,
 * including the monthly drop, and hands a fresh schedule list to LoanResultAdapter. onClick shows
 * or hides the schedule.
 */
package loan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.houseloan.entity.HouseLoanResult;

import app.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EqualPrincipalFragment extends BaseFragment implements View.OnClickListener {
    public TextView differenceText;
    public ImageView guideMark;
    public TextView interestText;
    public TextView monthPayText;
    public TextView totalText;

    private int mode;
    /**
     * Only init sets these. The principal fields are currency units (input times 10000), and the
     * rates are yearly fractions (percent divided by 100). Modes 1 and 2 use the second pair, and
     * months also sets the schedule length.
     */
    private int months;
    private double principal;
    private double annualRate;
    private double principal2;
    private double annualRate2;
    public LinearLayout billTitle;
    public RecyclerView billContent;
    public FrameLayout billDetail;
    /**
     * Example: loan = 120000, months = 12, rate = 0.06 gives monthPrincipal 10000, monthlyRate
     * 0.005, firstMonth 10600, a monthly drop of 50, a last month of 10050 and a total of (10600 +
     * 10050) / 2 * 12 = 123900.
     */
    private void computeEqualPrincipal(double loan, double rate) {
        double monthPrincipal = loan / this.months;
        double monthlyRate = rate / 12.0d;
        double firstMonth = (loan * monthlyRate) + monthPrincipal;
        // The payments form an arithmetic series that runs from firstMonth down to monthPrincipal
        // * (1 + r), the last month's payment. The total is therefore their average times the
        // number of months.
        double total = ((1.0d + monthlyRate) * monthPrincipal + firstMonth) / 2.0d * this.months;
        DecimalFormat format = new DecimalFormat("#0.00");
        this.monthPayText.setText(format.format(firstMonth));
        this.interestText.setText(format.format((total - loan) / 10000.0d));
        this.totalText.setText(format.format(total / 10000.0d));
        // The balance falls by monthPrincipal each month, so the interest, and with it the
        // payment, falls by monthPrincipal * monthlyRate.
        this.differenceText.setText(format.format(monthPrincipal * monthlyRate));
        List<HouseLoanResult> resultList = new ArrayList<>();
        for (int i = 1; i <= this.months; i++) {
            HouseLoanResult houseLoanResult = new HouseLoanResult();
            houseLoanResult.count = String.valueOf(i);
            // Month i pays interest on the balance left after i - 1 principal shares, plus one
            // share. Month 2 of the example gives (120000 - 10000) * 0.005 + 10000 = 10550.
            houseLoanResult.provide = format.format((loan - ((i - 1) * monthPrincipal)) * monthlyRate + monthPrincipal);
            // The balance after month i is the loan less i shares, for example 100000 after month
            // 2.
            houseLoanResult.surplus = format.format(loan - (monthPrincipal * i));
            resultList.add(houseLoanResult);
        }
        // Forces an exact zero, since loan - monthPrincipal * months can leave a rounding residue.
        // Throws when months is 0 or less, because the list is then empty.
        resultList.get(resultList.size() - 1).surplus = "0.00";
        this.billContent.setAdapter(new LoanResultAdapter(getContext(), resultList));
    }

    private void computeCombined(double loan1, double rate1, double loan2, double rate2) {
        // Both loans share one term. Each gets its own principal share, first payment and
        // arithmetic-series total, worked out as in computeEqualPrincipal.
        double monthCount = this.months;
        double monthPrincipal1 = loan1 / monthCount;
        double monthlyRate1 = rate1 / 12.0d;
        double firstMonth1 = (loan1 * monthlyRate1) + monthPrincipal1;
        double total1 = monthCount * ((firstMonth1 + (monthPrincipal1 * (monthlyRate1 + 1.0d))) * 0.5d);
        double monthPrincipal2 = loan2 / monthCount;
        double monthlyRate2 = rate2 / 12.0d;
        double firstMonth2 = monthPrincipal2 + (loan2 * monthlyRate2);
        double total2 = (firstMonth2 + (1.0d + monthlyRate2) * monthPrincipal2) / 2.0d * monthCount;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Example: 120000 at 6% and 60000 at 3% over 12 months give shares of 10000 and 5000 and
        // first payments of 10600 and 5150, shown as 15750. The monthly drop is 50 + 12.5 = 62.5,
        // and the interest is 3900 + 975 = 4875.
        this.monthPayText.setText(decimalFormat.format(firstMonth1 + firstMonth2));
        this.interestText.setText(decimalFormat.format(((total1 - loan1) + (total2 - loan2)) / 10000.0d));
        this.totalText.setText(decimalFormat.format((total1 + total2) / 10000.0d));
        this.differenceText.setText(decimalFormat.format((monthPrincipal1 * monthlyRate1) + (monthPrincipal2 * monthlyRate2)));
        List<HouseLoanResult> resultList = new ArrayList<>();
        for (int i = 1; i <= this.months; i++) {
            HouseLoanResult houseLoanResult = new HouseLoanResult();
            houseLoanResult.count = String.valueOf(i);
            // Month i adds the two loans' payments, each worked out on its own balance after i - 1
            // shares.
            houseLoanResult.provide = decimalFormat.format((loan1 - (monthPrincipal1 * (i - 1))) * monthlyRate1 + monthPrincipal1 + monthPrincipal2 + (loan2 - ((i - 1) * monthPrincipal2)) * monthlyRate2);
            houseLoanResult.surplus = decimalFormat.format(loan1 - monthPrincipal1 * i + loan2 - i * monthPrincipal2);
            resultList.add(houseLoanResult);
        }
        // This is the same final overwrite as in the single-loan schedule, and it likewise needs
        // at least one month.
        resultList.get(resultList.size() - 1).surplus = "0.00";
        this.billContent.setAdapter(new LoanResultAdapter(getContext(), resultList));
    }

    // mode 0: first loan only, 1: second loan only, 2: both loans combined
    private void updateResults() {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    computeCombined(this.principal, this.annualRate, this.principal2, this.annualRate2);
                }
            } else {
                computeEqualPrincipal(this.principal2, this.annualRate2);
            }
        } else {
            computeEqualPrincipal(this.principal, this.annualRate);
        }
        this.billDetail.setOnClickListener(this);
    }

    public EqualPrincipalFragment init(int mode, int months, double loan1, double rate1, double loan2, double rate2) {
        this.mode = mode;
        this.months = months;
        // loan1 = 12 and rate1 = 4.9 become 120000 and 0.049. The raw inputs, not these converted
        // values, go into the arguments.
        this.principal = loan1 * 10000.0d;
        this.annualRate = rate1 / 100.0d;
        this.principal2 = loan2 * 10000.0d;
        this.annualRate2 = rate2 / 100.0d;
        // Kept as arguments too, so a page the system recreates (rotation, process restore) gets
        // the same figures back through onHandleArguments.
        Bundle arguments = new Bundle();
        arguments.putDoubleArray("init", new double[]{mode, months, loan1, rate1, loan2, rate2});
        setArguments(arguments);
        return this;
    }

    @Override
    public void onHandleArguments(Bundle bundle) {
        double[] args = bundle.getDoubleArray("init");
        // Casting the whole-number mode and months back from the double array is exact. init then
        // rebuilds the fields and the arguments.
        init((int) args[0], (int) args[1], args[2], args[3], args[4], args[5]);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bill_detail) {
            // A visible title means the schedule is open, so title and list are hidden and the
            // mark turns to -90 degrees. Otherwise both are shown and the mark turns to 90.
            if (this.billTitle.getVisibility() == View.VISIBLE) {
                this.billTitle.setVisibility(View.INVISIBLE);
                this.billContent.setVisibility(View.INVISIBLE);
                this.guideMark.setRotation(-90.0f);
                return;
            }
            this.billTitle.setVisibility(View.VISIBLE);
            this.billContent.setVisibility(View.VISIBLE);
            this.guideMark.setRotation(90.0f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_interest_three, viewGroup, false);
        this.monthPayText = view.findViewById(R.id.month_pay);
        this.interestText = view.findViewById(R.id.interest_pay);
        this.totalText = view.findViewById(R.id.total_rental);
        this.differenceText = view.findViewById(R.id.month_difference);
        this.guideMark = view.findViewById(R.id.guide_mark);
        this.billDetail = view.findViewById(R.id.bill_detail);
        this.billTitle = view.findViewById(R.id.bill_title);
        this.billContent = view.findViewById(R.id.bill_content);
        this.billContent.setLayoutManager(new LinearLayoutManager(getContext()));
        this.monthPayText.setSelected(true);
        this.interestText.setSelected(true);
        this.totalText.setSelected(true);
        // This runs once every view field is set, since the computations write straight into those
        // fields and rely on the values from init.
        updateResults();
        return view;
    }

    @Override
    public int getType() {
        return 0;
    }
}
