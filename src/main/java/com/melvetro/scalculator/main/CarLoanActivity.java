/*
 * Car-purchase cost calculator. The car price comes in through a calculator popup and is kept in
 * FormulaStore, and it drives three updaters that refresh() runs in a fixed order.
 * updatePriceTotals sums five expense items into the subsistence-expense view. updateResults sums
 * the insurance rows into the business-insurance view. updateLoanPayments parses both views back
 * as numbers and computes either the full-payment total or the down payment, loan, monthly
 * installment and interest. Radio groups, custom-entry toggles, the rate dialog, the reset dialog
 * and returns from the expense and insurance screens all call refresh(), and intermediate values
 * are written back to FormulaStore under string keys.
 */
package com.melvetro.scalculator.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;

import app.calc.keypad.CalcInputHelper;
import app.calc.keypad.CalculatorPopup;
import app.calc.keypad.FormulaStore;
import app.calc.keypad.InputLengthWatcher;
import app.calc.keypad.NumberConstants;
import app.calc.keypad.Refreshable;
import app.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 车贷计算器
 */
public class CarLoanActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CalculatorPopup.InputListener ,Refreshable {

    /**
     * Request code for the expense screen; onActivityResult only refreshes on it and reads neither
     * the result code nor the returned intent.
     */
    public static final int REQUEST_EXPENSE = 998;

    /**
     * Request code for the insurance screen, handled the same way as REQUEST_EXPENSE.
     */
    public static final int REQUEST_INSURANCE = 999;

    private RadioButton fullPay; // 全款支付

    private RadioButton loanPay; // 贷款支付

    private RadioGroup groupPay; // 支付方式选择组

    private RadioGroup groupRatio; // 首付比例选择组

    private RadioGroup groupDur; // 贷款期限选择组

    /**
     * Custom down-payment percentage, read only while groupRatio is hidden; "30" becomes a ratio
     * of 0.3.
     */
    private EditText payRatio; // 首付比例

    /**
     * Custom term in years, read only while groupDur is hidden; "3" becomes 36 months.
     */
    private EditText payDur; // 贷款期限

    /**
     * Annual rate in percent; when empty, updateLoanPayments picks a default from the checked term
     * instead.
     */
    private EditText loanRate; // 贷款年利率(%)

    /**
     * Holds the car price as plain decimal text that all three updaters parse; it is filled only
     * from the stored car-loan main value or cleared by the reset dialog.
     */
    private TextView carPrice;

    /**
     * Toggles the term input between the preset groupDur buttons and the custom payDur field.
     */
    private Button dur5;

    /**
     * Same toggle for the down-payment ratio, between groupRatio and payRatio.
     */
    private Button ratio5;

    private TextView durUnit;

    private TextView ratioUnit;

    /**
     * Shown only while loan payment is checked; see onCheckedChanged.
     */
    private ConstraintLayout result; // 贷款支付结果布局

    private LinearLayout guideView; // 贷款支付布局

    /**
     * Written by updatePriceTotals and parsed back by updateLoanPayments, so it must hold a number
     * whenever a price is set.
     */
    private TextView subsistenceExpense; // 日常生活开销

    /**
     * Written by updateResults and parsed back by updateLoanPayments in the same way as
     * subsistenceExpense.
     */
    private TextView businessInsurance; // 车险综合经营保费

    /**
     * Total cost, set in both payment modes.
     */
    private TextView totalPrice;

    private LinearLayout expenseChoose;

    private TextView formulaReset;

    /**
     * result1 to result4 show down payment, loan amount, monthly installment and total interest,
     * all set by updateLoanPayments.
     */
    private TextView result1;

    private TextView result2;

    private TextView result3;

    private TextView result4;

    /**
     * Shared FormulaStore holding formulas, stored item values and the last car price; assigned in
     * onViewInitialized, so it is null before that.
     */
    public FormulaStore preferences;

    @Override
    public int provideContentView() {
        return R.layout.activity_car_loan_three;
    }

    @Override
    public void performDataRequest() {

    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so setBounds must come first or
     * the icon has no size; the result is a dimen-by-dimen square at the button's left.
     */
    private void setRadioDrawable(RadioButton rb, int dimen, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, dimen, dimen);
        rb.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onViewInitialized() {
        fullPay = findViewById(R.id.full_pay);
        loanPay = findViewById(R.id.loan_pay);
        groupPay = findViewById(R.id.group_pay);
        groupRatio = findViewById(R.id.group_ratio);
        groupDur = findViewById(R.id.group_dur);
        payRatio = findViewById(R.id.pay_ratio);
        payDur = findViewById(R.id.pay_dur);
        loanRate = findViewById(R.id.loan_tax);
        carPrice = findViewById(R.id.car_price);
        dur5 = findViewById(R.id.dur_5);
        ratio5 = findViewById(R.id.ratio_5);
        durUnit = findViewById(R.id.dur_unit);
        ratioUnit = findViewById(R.id.ratio_unit);
        result = findViewById(R.id.result);
        guideView = findViewById(R.id.guide_view_center);
        subsistenceExpense = findViewById(R.id.subsistence_expense);
        businessInsurance = findViewById(R.id.business_insurance);
        totalPrice = findViewById(R.id.total_price);
        expenseChoose = findViewById(R.id.expense_choose);
        formulaReset = findViewById(R.id.formula_reset);
        result1 = findViewById(R.id.result_1);
        result2 = findViewById(R.id.result_2);
        result3 = findViewById(R.id.result_3);
        result4 = findViewById(R.id.result_4);

        preferences = FormulaStore.getInstance(this);

        // 15dp converted to whole pixels, e.g. 45 px at a display density of 3.0.
        int dimen = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));

        setRadioDrawable(fullPay, dimen, R.drawable.checkbox_style_3);
        setRadioDrawable(loanPay, dimen, R.drawable.checkbox_style_3);

        groupPay.setOnCheckedChangeListener(this);
        groupRatio.setOnCheckedChangeListener(this);
        groupDur.setOnCheckedChangeListener(this);
        // Watchers are registered through the static addWatcher and cleared together in onDestroy;
        // each is also handed this activity, which implements Refreshable.
        InputLengthWatcher.addWatcher(payRatio, new InputLengthWatcher(this, payRatio, 6, this));
        InputLengthWatcher.addWatcher(payDur, new InputLengthWatcher(this, payDur, 2, this));
        InputLengthWatcher.addWatcher(loanRate, new InputLengthWatcher(this, loanRate, 6, this));
        // The cursor is hidden because the price is entered through the calculator popup opened on
        // click, not typed.
        carPrice.setCursorVisible(false);
        // Restores the last price; refresh runs only when one exists, so with no price the result
        // views keep their layout text.
        String lastCarLoan = preferences.getCarLoanMain();
        carPrice.setText(lastCarLoan);
        if (!TextUtils.isEmpty(lastCarLoan)){
            refresh();
        }
        carPrice.setOnClickListener(this);
        dur5.setOnClickListener(this);
        expenseChoose.setOnClickListener(this);
        formulaReset.setOnClickListener(this);
        ratio5.setOnClickListener(this);
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.tax_choose).setOnClickListener(this);
        findViewById(R.id.insurance_choose).setOnClickListener(this);
    }

    @Override
    public void onInput(String input) {
        // Takes the price from FormulaStore rather than from the input argument, then recalculates
        // everything.
        carPrice.setText(preferences.getCarLoanMain());
        refresh();
    }

    /**
     * Two decimals, no grouping, and a '.' separator in every locale so Double.parseDouble can
     * read the text back; 1234.5 gives "1234.50".
     */
    public static String formatMoney(double money) {
        return new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(money);
    }

    private void showRateDialog() {
        String[] rates = {"4.3500%", "4.7500%", "4.9000%"};
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        ListAdapter adapter = new ArrayAdapter<String>(this, R.layout.item, rates);
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_fix, null);
        ((TextView) view.findViewById(R.id.title_view)).setText(getString(R.string.dialog_loan_rax));
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Drops the '%' suffix, so "4.7500%" becomes "4.7500", which updateLoanPayments
                // later divides by 1200.
                loanRate.setText(rates[position].substring(0, rates[position].indexOf("%")));
                refresh();
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Items 1, 2 and 5 evaluate their stored formulas with the price; items 3 and 4 use their
     * formula text, or else the stored value with defaults "420" and "950". The sum goes to
     * subsistenceExpense and to the totalPrice key, and each item goes under price1 to price5.
     */
    private void updatePriceTotals(String carPriceString) {
        // With no price, only the view and the totalPrice and price1 keys are cleared; price2 to
        // price5 keep their old values.
        if (TextUtils.isEmpty(carPriceString)) { // 未计算
            this.subsistenceExpense.setText("");
            preferences.putString("totalPrice","");
            preferences.putString("price1","");
        } else if (Double.parseDouble(carPriceString) == NumberConstants.minValue) {
            this.subsistenceExpense.setText("0.00");
            preferences.putString("totalPrice","0.00");
            preferences.putString("price1","0.00");
        } else { // 已计算
            String price1Value = CalcInputHelper.calculate(this, preferences.getPrice1Formula(), carPriceString);
            String price2Value = CalcInputHelper.calculate(this, preferences.getPrice2Formula(), carPriceString);
            String price3Value = preferences.getPrice3Formula();
            // Items 3 and 4 are parsed as plain numbers and never evaluated against the price.
            price3Value = price3Value.isEmpty() ? preferences.getString("price3", "420") : price3Value;
            String price4Value = preferences.getPrice4Formula();
            price4Value = price4Value.isEmpty() ? preferences.getString("price4", "950") : price4Value;
            String price5Value = CalcInputHelper.calculate(this, preferences.getPrice5Formula(), carPriceString);
            double price1 = Double.parseDouble(price1Value);
            double price2 = Double.parseDouble(price2Value);
            double price3 = Double.parseDouble(price3Value);
            double price4 = Double.parseDouble(price4Value);
            double price5 = Double.parseDouble(price5Value);
            // For example, items of 100, 500, 420, 950 and 0 give "1970.00".
            String summary = formatMoney(price1+price2+price3+price4+price5);
            this.subsistenceExpense.setText(summary);
            preferences.putString("totalPrice",summary);
            preferences.putString("price1",formatMoney(price1));
            preferences.putString("price2",formatMoney(price2));
            preferences.putString("price3",formatMoney(price3));
            preferences.putString("price4",formatMoney(price4));
            preferences.putString("price5",formatMoney(price5));
        }
    }

    /**
     * theme_negative restores every default formula and stored value and clears the price;
     * theme_positive only closes the dialog.
     */
    private void showFormulaResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CarLoanActivity.this, R.style.commentCustomDialog_1);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        View mView = LayoutInflater.from(this).inflate(R.layout.car_formula_reset, null);
        mView.findViewById(R.id.theme_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferences.putString("price3Choose","1.0-1.6L");
                preferences.putString("price3","420.0");
                preferences.putString("price4Choose",getString(R.string.dialog_x_1));
                preferences.putString("price4","950.0");
                preferences.putString("price5","0.00");
                preferences.putString("totalPrice","");
                preferences.putString("result_1","");
                preferences.putBoolean("result_3_check",true);
                preferences.putBoolean("result_4_check",true);
                preferences.putBoolean("result_6_check",true);
                preferences.putBoolean("result_7_check",true);
                preferences.putBoolean("result_8_check",true);
                preferences.putBoolean("result_9_check",true);
                preferences.putString("result_2","710.0");
                preferences.putString("result_2_info",getString(R.string.dialog_w_1));
                preferences.putString("result_5_info",getString(R.string.dialog_p_1));
                preferences.putString("result_5","0.0019");
                preferences.putString("result_9","50");
                preferences.putString("result_10_info",getString(R.string.dialog_n_1));
                preferences.setPrice1Formula("X÷11.7");
                preferences.setPrice2Formula("500");
                preferences.setPrice3Formula("");
                preferences.setPrice4Formula("");
                preferences.setPrice5Formula("X×0");
                preferences.setResult2Formula("");
                preferences.setResult3Formula("285+X×0.0095");
                preferences.setResult4Formula("120+X×0.0049");
                preferences.setResult5Formula("");
                preferences.setResult6Formula("X×0.0019");
                preferences.setResult7Formula("X×0.0015");
                preferences.setResult8Formula("X×0.2");
                preferences.setResult9Formula("50");
                preferences.setResult10Formula("");
                // Clearing both the stored car-loan values and the view makes the refresh below
                // take the empty branch in all three updaters.
                preferences.setCarLoanFormula("");
                preferences.setCarLoanMain("");
                carPrice.setText("");
                refresh();
                dialog.dismiss();
                ToastUtil.show(R.string.cal_9);
            }
        });
        mView.findViewById(R.id.theme_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Width is 86% of the screen, e.g. 929 px on a 1080 px wide screen.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = getResources().getDisplayMetrics().widthPixels;
        params.width = Math.round(0.86f * width);
        // Runs after show() so getWindow() returns the shown dialog's window, and mView replaces
        // its content at the computed width.
        dialog.getWindow().setContentView(mView, params);
    }

    /**
     * Row 2 is a fixed amount, from its formula or else the stored value (default 710.0). Rows 3
     * to 7 evaluate formulas with the price, row 8 takes a different input, row 9 is parsed
     * directly, and row 10 follows the note below. Rows 3, 4 and 6 to 9 have check flags that
     * default to true, and an unchecked row adds its CheckValue (NumberConstants.minValue) instead
     * of its result.
     */
    private void updateResults(String carPriceString) {
        // With no price, the result_2, result_5, result_9 and result_10 keys are left untouched.
        if (TextUtils.isEmpty(carPriceString)) {
            businessInsurance.setText("");
            preferences.putString("result_1","");
            preferences.putString("result_3","");
            preferences.putString("result_4","");
            preferences.putString("result_6","");
            preferences.putString("result_7","");
            preferences.putString("result_8","");
        } else if (Double.parseDouble(carPriceString) == NumberConstants.minValue) {
            businessInsurance.setText("0.00");
            preferences.putString("result_1","0.00");
            preferences.putString("result_3","0.00");
            preferences.putString("result_4","0.00");
            preferences.putString("result_6","0.00");
            preferences.putString("result_7","0.00");
            preferences.putString("result_8","0.00");
        } else {
            double carPrice = Double.parseDouble(carPriceString);
            boolean result3Check = preferences.getBoolean("result_3_check", true);
            // Only the CheckValue is initialized here; result3 is assigned further down.
            double result3, result3CheckValue = NumberConstants.minValue;
            boolean result4Check = preferences.getBoolean("result_4_check", true);
            double result4, result4CheckValue = NumberConstants.minValue;
            boolean result6Check = preferences.getBoolean("result_6_check", true);
            double result6, result6CheckValue = NumberConstants.minValue;
            boolean result7Check = preferences.getBoolean("result_7_check", true);
            double result7, result7CheckValue = NumberConstants.minValue;
            boolean result8Check = preferences.getBoolean("result_8_check", true);
            double result8, result8CheckValue = NumberConstants.minValue;
            boolean result9Check = preferences.getBoolean("result_9_check", true);
            double result9, result9CheckValue = NumberConstants.minValue;
            String result2Value = preferences.getResult2Formula();
            result2Value = result2Value.isEmpty() ? preferences.getString("result_2", "710.0") : result2Value;
            double result2 = Double.parseDouble(result2Value);
            result3 = Double.parseDouble(CalcInputHelper.calculate(this, preferences.getResult3Formula(), carPrice));
            result4 = Double.parseDouble(CalcInputHelper.calculate(this, preferences.getResult4Formula(), carPrice));
            String result5Value = preferences.getResult5Formula();
            // Without a custom row-5 formula, the stored rate is turned into one, e.g. "0.0019"
            // becomes "X×0.0019", and is evaluated with the price.
            result5Value = result5Value.isEmpty() ? ("X×" + preferences.getString("result_5", "0.0019")) : result5Value;
            double result5 = Double.parseDouble(CalcInputHelper.calculate(this, result5Value, carPrice));
            result6 = Double.parseDouble(CalcInputHelper.calculate(this, preferences.getResult6Formula(), carPrice));
            result7 = Double.parseDouble(CalcInputHelper.calculate(this, preferences.getResult7Formula(), carPrice));
            // Row 8 is evaluated on row 2 plus row 3 (or plus result3CheckValue when row 3 is
            // unchecked), not on the price; 710.0 and 1235.0 pass "1945.00".
            result8 = Double.parseDouble(CalcInputHelper.calculate(this, preferences.getResult8Formula(), formatMoney(result3Check ? (result2 + result3) : (result2 + result3CheckValue))));
            // Row 9 is not evaluated, so Double.parseDouble needs its formula to be a plain
            // number.
            result9 = Double.parseDouble(preferences.getResult9Formula());
            // A saved row-10 formula wins, as on the insurance screen; without one the value comes
            // from the stored info label. "2千" is only the default when no label is stored.
            String result10Value = preferences.getResult10Formula();
            result10Value = result10Value.isEmpty() ? CalcInputHelper.calculateDefault(this, preferences.getString("result_10_info", "2千"), carPrice) : result10Value;
            double result10 = Double.parseDouble(result10Value);
            // 总保险费用
            double insuranceTotal = result2 + (result3Check ? result3 : result3CheckValue) + (result4Check ? result4 : result4CheckValue) + result5 + (result6Check ? result6 : result6CheckValue) + (result7Check ? result7 : result7CheckValue) + (result8Check ? result8 : result8CheckValue) + (result9Check ? result9 : result9CheckValue) + result10;
            businessInsurance.setText(formatMoney(insuranceTotal));
            preferences.putString("result_1",formatMoney(insuranceTotal));
            // Each row's own value is stored even when it is unchecked; only the total skips
            // unchecked rows, and rows 2 and 5 are not written back.
            preferences.putString("result_3",formatMoney(result3));
            preferences.putString("result_4",formatMoney(result4));
            preferences.putString("result_6",formatMoney(result6));
            preferences.putString("result_7",formatMoney(result7));
            preferences.putString("result_8",formatMoney(result8));
            preferences.putString("result_9",formatMoney(result9));
            preferences.putString("result_10",formatMoney(result10));
        }
    }

    private void openCarPriceSelector() {
        // Passes the stored formula, the shown price, the "car_loan_main" key and preferences;
        // this activity receives the outcome in onInput.
        CalculatorPopup.show(this, preferences.getCarLoanFormula(), carPrice.getText().toString(), this,
                "car_loan_main", preferences);
    }

    /**
     * Must run after the other two updaters, because the non-empty case parses subsistenceExpense
     * and businessInsurance, which they have just filled for the same price.
     */
    private void updateLoanPayments(String carPriceString) {
        // An empty price clears the total but shows zeros in the four results.
        if (TextUtils.isEmpty(carPriceString)) { // 未计算
            this.totalPrice.setText("");
            result1.setText("0.00");
            result2.setText("0.00");
            result3.setText("0.00");
            result4.setText("0.00");
        } else if (Double.parseDouble(carPriceString) == NumberConstants.minValue) {
            this.totalPrice.setText("0.00");
            result1.setText("0.00");
            result2.setText("0.00");
            result3.setText("0.00");
            result4.setText("0.00");
        } else { // 已计算
            double carPrice = Double.parseDouble(carPriceString);
            double subsistenceExpense = Double.parseDouble(this.subsistenceExpense.getText().toString());
            double businessInsurance = Double.parseDouble(this.businessInsurance.getText().toString());
            // If neither mode is checked, no case matches and everything keeps its text; full
            // payment sets only the total, leaving result1 to result4 in the hidden result layout
            // unchanged.
            switch (groupPay.getCheckedRadioButtonId()) {
                case R.id.full_pay:
                    double price = carPrice + subsistenceExpense + businessInsurance;
                    this.totalPrice.setText(formatMoney(price)); // 全款支付
                    break;
                case R.id.loan_pay:
                    double paymentRatio = 0;
                    // While the group is visible, its checked button picks the ratio, and none
                    // checked leaves 0. Otherwise the custom percent is used ("20" becomes 0.2),
                    // and an empty field also leaves 0.
                    if (groupRatio.getVisibility() == View.VISIBLE) {
                        switch (groupRatio.getCheckedRadioButtonId()) {
                            case R.id.ratio_1:
                                paymentRatio = 0.3;
                                break;
                            case R.id.ratio_2:
                                paymentRatio = 0.4;
                                break;
                            case R.id.ratio_3:
                                paymentRatio = 0.5;
                                break;
                            case R.id.ratio_4:
                                paymentRatio = 0.6;
                                break;
                        }
                    } else if(!TextUtils.isEmpty(payRatio.getText().toString())){
                        paymentRatio = Double.parseDouble(payRatio.getText().toString()) / 100;
                    }

                    // 12 survives only when the group is hidden and payDur is empty; a visible
                    // group with nothing checked gives 0 months.
                    int paymentMonth = 12;
                    if (groupDur.getVisibility() == View.VISIBLE) {
                        switch (groupDur.getCheckedRadioButtonId()) {
                            case R.id.dur_1:
                                paymentMonth = 12;
                                break;
                            case R.id.dur_2:
                                paymentMonth = 24;
                                break;
                            case R.id.dur_3:
                                paymentMonth = 36;
                                break;
                            case R.id.dur_4:
                                paymentMonth = 48;
                                break;
                            default:
                                paymentMonth = 0;
                                break;
                        }
                    } else if (!TextUtils.isEmpty(payDur.getText().toString())) {
                        paymentMonth = Integer.parseInt(payDur.getText().toString()) * 12;
                    }

                    double monthlyRate = 0;
                    // With no typed rate, the default follows the checked term even while groupDur
                    // is hidden, matching the hints set in onCheckedChanged. A typed yearly
                    // percent becomes monthly through /1200, e.g. 4.8 becomes 0.004.
                    if (TextUtils.isEmpty(loanRate.getText().toString())) {
                        switch (groupDur.getCheckedRadioButtonId()) {
                            case R.id.dur_1:
                                monthlyRate = 0.0435 / 12;
                                break;
                            case R.id.dur_2:
                                monthlyRate = 0.0475 / 12;
                                break;
                            case R.id.dur_3:
                                monthlyRate = 0.0475 / 12;
                                break;
                            case R.id.dur_4:
                                monthlyRate = 0.0490 / 12;
                                break;
                        }
                    } else {
                        monthlyRate = Double.parseDouble(loanRate.getText().toString()) / 1200;
                    }
                    // A ratio of 100% or more, possible only by custom entry, is shown as full
                    // payment: everything goes into the down payment and nothing is financed.
                    if (paymentRatio >= 1) { // 全款支付
                        double total = carPrice + subsistenceExpense + businessInsurance;
                        this.result1.setText(formatMoney(total));
                        this.result2.setText("0.00");
                        this.result3.setText("0.00");
                        this.result4.setText("0.00");
                        this.totalPrice.setText(formatMoney(total));
                    } else if (monthlyRate == NumberConstants.minValue) { // 无利息支付
                        double firstPayment = carPrice * paymentRatio + subsistenceExpense + businessInsurance;
                        this.result1.setText(formatMoney(firstPayment));
                        double loanAmount = carPrice * (1 - paymentRatio);
                        this.result2.setText(formatMoney(loanAmount));
                        double monthlyPayment = loanAmount / (paymentMonth);
                        this.result3.setText(formatMoney(monthlyPayment));
                        this.result4.setText("0.00");
                        double total = carPrice + subsistenceExpense + businessInsurance;
                        this.totalPrice.setText(formatMoney(total));
                    } else { // 普通贷款支付
                        double firstPayment = carPrice * paymentRatio + subsistenceExpense + businessInsurance;
                        this.result1.setText(formatMoney(firstPayment));
                        double loanAmount = carPrice * (1 - paymentRatio);
                        // Equal-installment formula M = P·r·(1+r)^n / ((1+r)^n − 1); P = 100000, r
                        // = 0.004 and n = 12 give about 8551.62 a month and about 2619.4 interest.
                        double monthlyPayment = loanAmount * monthlyRate * Math.pow((1 + monthlyRate), paymentMonth)
                                / (Math.pow((1 + monthlyRate), paymentMonth) - 1);
                        this.result2.setText(formatMoney(loanAmount));
                        this.result3.setText(formatMoney(monthlyPayment));
                        double paymentSum = monthlyPayment * paymentMonth;
                        this.result4.setText(formatMoney(paymentSum - loanAmount));
                        // The total adds the interest to price, expenses and insurance.
                        double total = carPrice + subsistenceExpense + businessInsurance + paymentSum - loanAmount;
                        this.totalPrice.setText(formatMoney(total));
                    }
                    break;
            }
        }
    }

    @Override
    public void refresh() {
        // Order matters: updateLoanPayments parses the views that the first two calls fill.
        String carPriceString = carPrice.getText().toString();
        updatePriceTotals(carPriceString);
        updateResults(carPriceString);
        updateLoanPayments(carPriceString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the watchers registered through addWatcher in onViewInitialized.
        InputLengthWatcher.clearWatchers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either return recomputes from FormulaStore whatever its result code, so backing out of
        // those screens also refreshes.
        switch (requestCode) {
            case REQUEST_EXPENSE:
                refresh();
                break;
            case REQUEST_INSURANCE:
                refresh();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // One listener serves all three groups; their button ids are distinct, so the checked id
        // alone tells which group changed. Ratio buttons and a cleared group (-1) fall to the
        // default case.
        switch (checkedId) {
            case R.id.full_pay:
                guideView.setVisibility(View.GONE);
                result.setVisibility(View.GONE);
                refresh();
                break;
            case R.id.loan_pay:
                guideView.setVisibility(View.VISIBLE);
                result.setVisibility(View.VISIBLE);
                refresh();
                break;
            case R.id.dur_1:
                // The hint shows the rate used when loanRate is empty, the same values as the
                // defaults in updateLoanPayments.
                loanRate.setHint("4.3500");
                refresh();
                break;
            case R.id.dur_2:
                loanRate.setHint("4.7500");
                refresh();
                break;
            case R.id.dur_3:
                loanRate.setHint("4.7500");
                refresh();
                break;
            case R.id.dur_4:
                loanRate.setHint("4.9000");
                refresh();
                break;
            default:
                refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.car_price:
                // Hides the soft keyboard left open by a text field before the popup opens;
                // loanRate supplies the window token of this screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(loanRate.getWindowToken(), 0);
                }
                openCarPriceSelector();
                break;
            case R.id.dur_5:
                // A visible custom field means switching back to the presets; background and text
                // colour mark the active mode, and refresh follows because updateLoanPayments
                // chooses inputs by visibility.
                if (payDur.getVisibility() == View.VISIBLE) {
                    dur5.setBackgroundResource(R.drawable.car_group_item_color_3);
                    dur5.setTextColor(Color.WHITE);
                    payDur.setVisibility(View.GONE);
                    durUnit.setVisibility(View.GONE);
                    groupDur.setVisibility(View.VISIBLE);
                } else {
                    dur5.setBackgroundResource(R.drawable.car_group_item_color_press_3);
                    dur5.setTextColor(Color.BLACK);
                    groupDur.setVisibility(View.GONE);
                    payDur.setVisibility(View.VISIBLE);
                    durUnit.setVisibility(View.VISIBLE);
                }
                refresh();
                break;
            case R.id.expense_choose:
                // The price goes as a text extra, and the return is handled in onActivityResult.
                Intent intent = new Intent(this, SubsistenceExpenseActivity.class);
                intent.putExtra("carPrice", carPrice.getText().toString());
                startActivityForResult(intent, REQUEST_EXPENSE);
                break;
            case R.id.formula_reset:
                showFormulaResetDialog();
                break;
            case R.id.ratio_5:
                if (payRatio.getVisibility() == View.VISIBLE) {
                    ratio5.setBackgroundResource(R.drawable.car_group_item_color_3);
                    ratio5.setTextColor(Color.WHITE);
                    payRatio.setVisibility(View.GONE);
                    ratioUnit.setVisibility(View.GONE);
                    groupRatio.setVisibility(View.VISIBLE);
                } else {
                    ratio5.setBackgroundResource(R.drawable.car_group_item_color_press_3);
                    ratio5.setTextColor(Color.BLACK);
                    groupRatio.setVisibility(View.GONE);
                    payRatio.setVisibility(View.VISIBLE);
                    ratioUnit.setVisibility(View.VISIBLE);
                }
                refresh();
                break;
            case R.id.tax_choose:
                showRateDialog();
                break;
            case R.id.insurance_choose:
                Intent intent2 = new Intent(this, BusinessInsuranceActivity.class);
                intent2.putExtra("carPrice", carPrice.getText().toString());
                startActivityForResult(intent2, REQUEST_INSURANCE);
                break;
        }
    }
}
