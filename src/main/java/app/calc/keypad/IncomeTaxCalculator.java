/*
 * Computes monthly income tax in two steps that share static state. validateAndCompute parses the
 * income, deduction and exemption texts, shows a toast and returns false on bad input, and
 * otherwise stores deduction, taxableIncome and isNewRule. computeTax then reads only those static
 * fields, so it must follow a successful validateAndCompute, and all callers share one result. The
 * current clock time decides which rule and tax table apply.
 */
package app.calc.keypad;

import android.content.Context;
import android.text.TextUtils;

import app.util.ToastUtil;

import com.melvetro.scalculator.R;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 个人所得税计算
 */
public class IncomeTaxCalculator {
    // 免征额
    public static double deduction;//减除费用额度
    // 所得额
    public static double taxableIncome;
    // 是初税试行
    public static  boolean isNewRule;

    /**
     * 输出格式
     *
     * @param data
     * @return
     */
    public static String formatMoney(double data) {
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 becomes
        // "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(data);
    }

    /**
     * 缴税检测
     *
     * @param income    收入
     * @param expenseText  扣除金额
     * @param cutoffText   免征金额
     * @return
     */
    public static boolean validateAndCompute(Context context, String income, String expenseText,
                                            String cutoffText) {
        // Only income and expense are tested for emptiness. An empty or null cutoff text makes
        // parseDouble throw, which the catch below turns into the invalid-input toast.
        if (TextUtils.isEmpty(income)) {
            ToastUtil.show(R.string.individual_check_six);
            return false;
        }
        if (TextUtils.isEmpty(expenseText)) {
            ToastUtil.show(
                    R.string.individual_check_five);
            return false;
        }
        double incomeValue;// 收入
        double expenseValue;// 扣除金额
        double cutoffValue;// 免征金额

        try {
            incomeValue = Double.parseDouble(income);
            expenseValue = Double.parseDouble(expenseText);

            cutoffValue = Double.parseDouble(cutoffText);

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MILLISECOND, 0);
            // Calendar months are 0-based, so 9 here means the tenth month. Any moment at or after
            // that instant uses the new rule.
            calendar.set(2018, 9, 1, 0, 0, 0);
            if (System.currentTimeMillis() >= calendar.getTimeInMillis()) {
                // Example under the new rule: income 10000, expense 1000 and cutoff 0 give a
                // deduction of 5000 and a taxable income of 4000.
                deduction = cutoffValue + 5000;
                taxableIncome = incomeValue - expenseValue - deduction;

                isNewRule = true;
                // The negated comparison rejects values at or below NumberConstants.minValue, and
                // also rejects NaN.
                if (!(taxableIncome > NumberConstants.minValue)) {
                    ToastUtil.show(R.string.individual_check_three_2);
                    return false;
                }
            } else {
                deduction = cutoffValue + 3500;
                taxableIncome = incomeValue - expenseValue - deduction;
                isNewRule = false;
                if (!(taxableIncome > NumberConstants.minValue)) {
                    ToastUtil.show(R.string.individual_check_three);
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(R.string.individual_check_four);
            return false;
        }
        return true;
    }

    /**
     * 个人所得税计算
     * @return
     */
    public static String[] computeTax(Context context) {
        double taxes;
        double taxIncludeCutoff;
        if(isNewRule){
            if (taxableIncome < 3000) {
                taxes = 0.03 * taxableIncome;
            } else if (taxableIncome < 12000) {
                taxes = 0.1 * taxableIncome - 210;
            } else if (taxableIncome < 25000) {
                taxes = 0.2 * taxableIncome - 1410;
            } else if (taxableIncome < 35000) {
                taxes = 0.25 * taxableIncome - 2660;
            } else if (taxableIncome < 55000) {
                taxes = 0.3 * taxableIncome - 4410;
            } else if (taxableIncome < 80000) {
                taxes = 0.35 * taxableIncome - 7160;
            } else {
                taxes = 0.45 * taxableIncome - 15160;
            }
        }else{
            // Older table; for example, a taxable income of 2000 gives 0.1 × 2000 − 105 = 95.
            if (taxableIncome < 1500) {
                taxes = 0.03 * taxableIncome;
            } else if (taxableIncome < 4500) {
                taxes = 0.1 * taxableIncome - 105;
            } else if (taxableIncome < 9000) {
                taxes = 0.2 * taxableIncome - 555;
            } else if (taxableIncome < 35000) {
                taxes = 0.25 * taxableIncome - 1005;
            } else if (taxableIncome < 55000) {
                taxes = 0.3 * taxableIncome - 2755;
            } else if (taxableIncome < 80000) {
                taxes = 0.35 * taxableIncome - 5505;
            } else {
                taxes = 0.45 * taxableIncome - 13505;
            }
        }
        // Adding the deduction back gives income minus expense minus tax.
        taxIncludeCutoff = taxableIncome + deduction - taxes;
        // A toast is shown on every computation.
        ToastUtil.show(R.string.individual_check_seven);

        // Returns the tax first and the after-tax amount second, each with two decimals.
        return new String[]{formatMoney(taxes), formatMoney(taxIncludeCutoff)};
    }


}
