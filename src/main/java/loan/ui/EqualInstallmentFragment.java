/*
 * Shows an equal-installment repayment plan for one loan or for two loans together: a fixed
 * monthly payment, total interest, total repaid and a month-by-month schedule of remaining
 * balance. init must run before the view is created, because it turns amounts given in units of
 * 10,000 and yearly rates given in percent into the fields that onCreateView reads through
 * updateResults. init also stores the raw figures as arguments so that onHandleArguments can run
 * it again. updateResults picks a computation by mode, and that computation fills the summary
 * texts and hands a fresh row list to LoanResultAdapter. onClick then shows or hides the schedule.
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

public class EqualInstallmentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Only init sets these. months is both the term and the schedule length. The principal fields
     * hold currency units (input times 10000), and the rate fields hold a yearly fraction (percent
     * divided by 100). Modes 1 and 2 use the second pair.
     */
    private int months;
    private double principal;
    private double annualRate;
    private double principal2;
    private double annualRate2;
    public TextView monthPayText;
    public TextView interestText;
    public TextView totalText;
    public ImageView guideMark;
    public LinearLayout billTitle;
    public RecyclerView billContent;
    public FrameLayout billDetail;
    /**
     * Only updateResults reads this. A value outside 0 to 2 leaves the result texts as the layout
     * set them, although the schedule toggle is still wired.
     */
    private int mode;

    private void computeEqualInstallment(double loan, double yearRate) {
        double monthlyRate = yearRate / 12.0d;
        double pow = Math.pow(1.0d + monthlyRate, this.months);
        // monthPay = loan * r * (1 + r)^n / ((1 + r)^n - 1). Example: loan = 120000, r = 0.005, n
        // = 12 gives about 10327.97 a month and a total of about 123935.6, shown as interest 0.39
        // and total 12.39 in units of 10,000. A zero rate repays loan / n a month.
        double monthPay = monthlyRate == 0 ? loan / this.months : ((loan * monthlyRate) * pow) / (pow - 1.0d);
        double total = this.months * monthPay;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String payment = decimalFormat.format(monthPay);
        this.monthPayText.setText(payment);
        // Interest and total are shown in units of 10,000, the same unit init receives, while the
        // monthly payment and the schedule stay in currency units.
        this.interestText.setText(decimalFormat.format((total - loan) / 10000.0d));
        this.totalText.setText(decimalFormat.format(total / 10000.0d));
        ArrayList<HouseLoanResult> resultList = new ArrayList<>();
        for (int i = 1; i <= this.months; i++) {
            HouseLoanResult houseLoanResult = new HouseLoanResult();
            houseLoanResult.count = String.valueOf(i);
            houseLoanResult.provide = payment;
            // Balance after each month: add the month's interest on the old balance, then take off
            // the payment. With the example above, month 1 gives 120000 + 600 - 10327.97 =
            // 110272.03.
            loan = loan - monthPay + loan * monthlyRate;
            houseLoanResult.surplus = decimalFormat.format(loan);
            resultList.add(houseLoanResult);
        }
        // The final balance is only close to zero in floating point and could print a small
        // residue, so it is forced to 0.00. With months at 0 the loop adds no rows, and this guard
        // skips the overwrite.
        if (resultList.size() > 0) {
            resultList.get(resultList.size() - 1).surplus = "0.00";
        }
        // Each computation builds a new adapter. The LinearLayoutManager was already attached in
        // onCreateView, before updateResults runs.
        this.billContent.setAdapter(new LoanResultAdapter(getContext(), resultList));
    }

    private void computeCombined(double loan1, double yearRate1, double loan2, double yearRate2) {
        // Each loan gets its own annuity payment over the same term, worked out as in
        // computeEqualInstallment. The payment shown is their sum.
        double monthlyRate1 = yearRate1 / 12.0d;
        double pow1 = Math.pow(1.0d + monthlyRate1, this.months);
        double monthPay1 = monthlyRate1 == 0 ? loan1 / this.months : ((loan1 * monthlyRate1) * pow1) / (pow1 - 1.0d);
        double total1 = this.months * monthPay1;
        double monthlyRate2 = yearRate2 / 12.0d;
        double pow2 = Math.pow(1.0d + monthlyRate2, this.months);
        double monthPay2 = monthlyRate2 == 0 ? loan2 / this.months : ((loan2 * monthlyRate2) * pow2) / (pow2 - 1.0d);
        double total2 = this.months * monthPay2;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String payment = decimalFormat.format(monthPay1 + monthPay2);
        this.monthPayText.setText(payment);
        this.interestText.setText(decimalFormat.format(((total1 - loan1) + (total2 - loan2)) / 10000.0d));
        this.totalText.setText(decimalFormat.format((total1 + total2) / 10000.0d));
        ArrayList<HouseLoanResult> resultList = new ArrayList<>();
        for (int i = 1; i <= this.months; i++) {
            HouseLoanResult houseLoanResult = new HouseLoanResult();
            houseLoanResult.count = String.valueOf(i);
            houseLoanResult.provide = payment;
            // The two balances advance separately, each with its own rate and payment, and each
            // row shows their sum. The two lines are written in different orders but apply the
            // same update.
            loan1 = loan1 * monthlyRate1 + (loan1 - monthPay1);
            loan2 = loan2 - monthPay2 + loan2 * monthlyRate2;
            houseLoanResult.surplus = decimalFormat.format(loan1 + loan2);
            resultList.add(houseLoanResult);
        }
        if (resultList.size() > 0) {
            resultList.get(resultList.size() - 1).surplus = "0.00";
        }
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
                computeEqualInstallment(this.principal2, this.annualRate2);
            }
        } else {
            computeEqualInstallment(this.principal, this.annualRate);
        }
        this.billDetail.setOnClickListener(this);
    }

    public EqualInstallmentFragment init(int mode, int months, double loan1, double rate1, double loan2, double rate2) {
        this.mode = mode;
        this.months = months;
        // loan1 = 12 and rate1 = 4.9 become 120000 and 0.049.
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
        // Mode and months are stored as doubles, so casting them back gives the same whole
        // numbers. init then rebuilds the fields and a new arguments Bundle.
        init((int) args[0], (int) args[1], args[2], args[3], args[4], args[5]);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bill_detail) {
            // A visible title means the schedule is open, so title and list are hidden and the
            // mark turns to -90 degrees. Otherwise both are shown and the mark turns to 90.
            // INVISIBLE keeps their space in the layout.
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
        View view = layoutInflater.inflate(R.layout.fragment_principal_three, viewGroup, false);
        this.monthPayText = view.findViewById(R.id.month_pay);
        this.interestText = view.findViewById(R.id.interest_pay);
        this.totalText = view.findViewById(R.id.total_rental);
        this.guideMark = view.findViewById(R.id.guide_mark);
        this.billDetail = view.findViewById(R.id.bill_detail);
        this.billTitle = view.findViewById(R.id.bill_title);
        this.billContent = view.findViewById(R.id.bill_content);
        this.billContent.setLayoutManager(new LinearLayoutManager(getContext()));
        this.interestText.setSelected(true);
        this.totalText.setSelected(true);
        // This runs after every view field is assigned, because the computations write straight
        // into those fields. It also needs the values that init set.
        updateResults();
        return view;
    }

    @Override
    public int getType() {
        return 0;
    }
}
