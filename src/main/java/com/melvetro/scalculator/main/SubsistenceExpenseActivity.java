/*
 * Shows a breakdown of five car expense amounts and their total. Amounts and formulas are
 * persisted in FormulaStore and edited through CalculatorPopup or two fixed-choice dialogs. A mode
 * chosen once from the stored "totalPrice" decides whether the total is blank, "0.00", or computed
 * from carPrice. updateDisplay rebuilds the figures and runs at startup, after each dialog choice
 * and whenever the popup reports input through onInput.
 */
package com.melvetro.scalculator.main;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;

import app.calc.keypad.CalcInputHelper;
import app.calc.keypad.CalculatorPopup;
import app.calc.keypad.FormulaStore;

public class SubsistenceExpenseActivity extends BaseActivity implements View.OnClickListener, CalculatorPopup.InputListener {

    /**
     * Read from the "carPrice" intent extra only in mode 3; in the other modes it stays 0.
     */
    public double carPrice;
    /**
     * 1 = no stored total, 2 = stored total "0.00", 3 = computed from carPrice. It is set only in
     * onViewInitialized.
     */
    private int expenseMode;

    private TextView vehicleVesselTaxView;
    private TextView purchaseTaxView;
    private TextView registrationTaxView;
    private TextView mustTaxView;
    private TextView displacementView;
    private TextView compulsoryInsuranceView;
    private TextView otherTaxView;
    private TextView totalView;

    /**
     * Assigned in onViewInitialized; every click handler and updateDisplay use it.
     */
    public FormulaStore priceStore;

    @Override
    public void performDataRequest() {

    }

    @Override
    public int provideContentView() {
        return R.layout.activity_subsistence_expense_three;
    }

    @Override
    public void onClick(View view) {
        // Each popup gets this activity as its InputListener, plus a key naming the formula it
        // edits, so onInput refreshes the totals after an edit.
        switch (view.getId()) {
            case R.id.purchase_tax:
                CalculatorPopup.show(this, priceStore.getDefaultPrice1Formula(), priceStore.getPrice1Formula(), this, "price1Formula", priceStore);
                break;
            case R.id.registration_tax:
                CalculatorPopup.show(this, priceStore.getDefaultPrice2Formula(), priceStore.getPrice2Formula(), this, "price2Formula", priceStore);
                break;
            case R.id.vehicle_vessel_tax:
                // Falls back to "420" when no amount is stored. When no formula is stored either,
                // the amount serves both as default and as current value.
                String vehicleTaxAmount = priceStore.getString("price3", "420");
                String vehicleTaxFormula = priceStore.getPrice3Formula();
                if (vehicleTaxFormula.isEmpty()) {
                    CalculatorPopup.show(this, vehicleTaxAmount, vehicleTaxAmount, this, "price3Formula", priceStore);
                } else {
                    CalculatorPopup.show(this, vehicleTaxAmount, vehicleTaxFormula, this, "price3Formula", priceStore);
                }
                break;
            case R.id.must_tax:
                // Same pattern as above, with "950" as the fallback amount.
                String insuranceAmount = priceStore.getString("price4", "950");
                String insuranceFormula = priceStore.getPrice4Formula();
                if (insuranceFormula.isEmpty()) {
                    CalculatorPopup.show(this, insuranceAmount, insuranceAmount, this, "price4Formula", priceStore);
                } else {
                    CalculatorPopup.show(this, insuranceAmount, insuranceFormula, this, "price4Formula", priceStore);
                }
                break;
            case R.id.result_4_choose:
                showDisplacementDialog();
                break;
            case R.id.result_5_choose:
                showCompulsoryDialog();
                break;
            case R.id.other_tax:
                CalculatorPopup.show(this,
                        priceStore.getDefaultFormula(),
                        priceStore.getPrice5Formula(),
                        this,
                        "price5Formula",
                        priceStore);
                break;
            case R.id.iv_title:
                finish();
                break;
        }
    }

    @Override
    public void onViewInitialized() {
        displacementView = findViewById(R.id.tv_chechuanrongliang);
        vehicleVesselTaxView = findViewById(R.id.vehicle_vessel_tax);
        compulsoryInsuranceView = findViewById(R.id.tv_jiaoqiangxianrongliang);
        mustTaxView = findViewById(R.id.must_tax);
        purchaseTaxView = findViewById(R.id.purchase_tax);
        totalView = findViewById(R.id.tv_all);
        registrationTaxView = findViewById(R.id.registration_tax);
        otherTaxView = findViewById(R.id.other_tax);

        priceStore = FormulaStore.getInstance(this);

        // The empty default makes a missing key select mode 1.
        String totalPrice = priceStore.getString("totalPrice", "");

        // Mode 1: no total price, mode 2: zero total, mode 3: computed from the car price
        if (TextUtils.isEmpty(totalPrice)) {
            expenseMode = 1;
        } else if (totalPrice.equals("0.00")) {
            expenseMode = 2;
        } else {
            // Mode 3 requires the intent to carry a "carPrice" extra that parses as a double.
            carPrice = Double.parseDouble(getIntent().getStringExtra("carPrice"));
            expenseMode = 3;
        }

        findViewById(R.id.iv_title).setOnClickListener(this);
        findViewById(R.id.purchase_tax).setOnClickListener(this);
        findViewById(R.id.result_4_choose).setOnClickListener(this);
        findViewById(R.id.result_5_choose).setOnClickListener(this);
        mustTaxView.setOnClickListener(this);
        otherTaxView.setOnClickListener(this);
        registrationTaxView.setOnClickListener(this);
        vehicleVesselTaxView.setOnClickListener(this);

        // In mode 3 this fills all five amount fields and the total; in modes 1 and 2 it sets only
        // the total.
        updateDisplay();

        // The labels come from the last saved choices, with defaults when none is saved yet.
        displacementView.setText(priceStore.getString("price3Choose", "1.0-1.6L"));
        compulsoryInsuranceView.setText(priceStore.getString("price4Choose", getString(R.string.dialog_x_1)));
    }

    /**
     * listItems and listPrice are parallel arrays indexed by list position. For example, picking
     * "1.6-2.0L" (position 2) stores "480.0".
     */
    private void showDisplacementDialog() {
        String[] listItems = {
                "1.0L",
                "1.0-1.6L",
                "1.6-2.0L",
                "2.0-2.5L",
                "2.5-3.0L",
                "3.0-4.0L",
                "4.0L" + getString(R.string.dialog_l_1),
        };
        String[] listPrice = {
                "300.0", "420.0", "480.0", "900.0", "1920.0", "3480.0", "5280.0",
        };

        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        final ArrayAdapter<String> listItemAdapter = new ArrayAdapter<>(this, R.layout.item, listItems);

        final ListView list;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alertdialog_fix, null);
        final TextView title = dialogView.findViewById(R.id.title_view);
        title.setText(getString(R.string.dialog_l_title));

        list = dialogView.findViewById(R.id.list_view);
        list.setAdapter(listItemAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                displacementView.setText(listItems[position]);

                // In mode 3, updateDisplay below rewrites this field from the formula just saved,
                // which has the same value.
                switch (expenseMode) {
                    case 1:
                        vehicleVesselTaxView.setText("");
                        break;
                    case 2:
                        vehicleVesselTaxView.setText("0.00");
                        break;
                    case 3:
                        vehicleVesselTaxView.setText(listPrice[position]);
                        break;
                }

                // Saves the label, the amount and a formula equal to the plain amount, so the next
                // popup for this item starts from the chosen figure.
                priceStore.putString("price3Choose", listItems[position]);
                priceStore.putString("price3", listPrice[position]);
                priceStore.setPrice3Formula(listPrice[position]);

                // Refreshes the total so it reflects the new amount in mode 3.
                updateDisplay();

                // The dialog is closed only after the choice is saved and displayed.
                dialog.dismiss();
            }

        });

        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Works like the displacement dialog, with two options priced "950.0" and "1100.0". The first
     * label matches the default shown at startup.
     */
    private void showCompulsoryDialog() {

        String[] listItems = {
                getString(R.string.dialog_x_1),
                getString(R.string.dialog_x_2),
        };
        String[] listPrice = {
                "950.0", "1100.0",
        };

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final ArrayAdapter<String> listItemAdapter = new ArrayAdapter<>(this, R.layout.item, listItems);

        final ListView list;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alertdialog_fix, null);
        final TextView title = dialogView.findViewById(R.id.title_view);
        title.setText(getString(R.string.dialog_x_title));

        list = dialogView.findViewById(R.id.list_view);
        list.setAdapter(listItemAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                compulsoryInsuranceView.setText(listItems[position]);

                // As in the displacement dialog, updateDisplay overwrites this text in mode 3 with
                // the same amount.
                switch (expenseMode) {
                    case 1:
                        mustTaxView.setText("");
                        break;
                    case 2:
                        mustTaxView.setText("0.00");
                        break;
                    case 3:
                        mustTaxView.setText(listPrice[position]);
                        break;
                }

                // Saves the label, the amount and a matching formula, so the next popup for this
                // item starts from the chosen figure.
                priceStore.putString("price4Choose", listItems[position]);
                priceStore.putString("price4", listPrice[position]);
                priceStore.setPrice4Formula(listPrice[position]);

                updateDisplay();

                dialog.dismiss();

            }

        });

        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * In mode 3, three fields are evaluated from their formulas against carPrice, while the two
     * chosen amounts are shown as their stored formula text. The total is then summed from the
     * displayed text, so each of the five fields must parse as a number.
     */
    private void updateDisplay() {
        switch (expenseMode) {
            case 1:
                totalView.setText("");
                break;
            case 2:
                totalView.setText("0.00");
                break;
            case 3:
                purchaseTaxView.setText(CalcInputHelper.calculate(this, priceStore.getPrice1Formula(), carPrice));
                registrationTaxView.setText(CalcInputHelper.calculate(this, priceStore.getPrice2Formula(), carPrice));
                String vehicleTaxFormula = priceStore.getPrice3Formula();
                if (vehicleTaxFormula.isEmpty()) {
                    // An empty formula falls back to the stored amount, and then to "420".
                    vehicleTaxFormula = priceStore.getString("price3", "420");
                }
                vehicleVesselTaxView.setText(vehicleTaxFormula);

                String insuranceFormula = priceStore.getPrice4Formula();
                if (insuranceFormula.isEmpty()) {
                    // An empty formula falls back to the stored amount, and then to "950".
                    insuranceFormula = priceStore.getString("price4", "950");
                }
                mustTaxView.setText(insuranceFormula);

                otherTaxView.setText(CalcInputHelper.calculate(this, priceStore.getPrice5Formula(), carPrice));

                String purchase = purchaseTaxView.getText().toString();
                String registration = registrationTaxView.getText().toString();
                String vehicleTax = vehicleVesselTaxView.getText().toString();
                String must = mustTaxView.getText().toString();
                String other = otherTaxView.getText().toString();

                // Example: 100 + 50 + 420 + 950 + 0 gives 1520, which is then formatted by
                // CarLoanActivity.formatMoney.
                double sum = Double.parseDouble(purchase) +
                        Double.parseDouble(registration) +
                        Double.parseDouble(vehicleTax) +
                        Double.parseDouble(must) +
                        Double.valueOf(other);
                totalView.setText(CarLoanActivity.formatMoney(sum));
                break;
        }
    }

    @Override
    public void onInput(String formula) {
        updateDisplay();
    }
}
