/*
 * Income tax screen: three text fields in, two results out when the calculate button is tapped.
 * BaseActivity's onCreate sets the layout before it calls onViewInitialized, so the findViewById
 * lookups there find their views. performDataRequest has nothing to load.
 */
package com.melvetro.scalculator.main;

import android.widget.EditText;
import android.widget.TextView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;

import app.calc.keypad.IncomeTaxCalculator;

/**
 * 个税计算器: income, insurance and deductions in; the tax and the income after tax out, as
 * IncomeTaxCalculator computes them.
 */
public class IncomeTaxActivity extends BaseActivity {

    private EditText incomeEdit;
    private EditText insuranceEdit;
    private EditText deductionEdit;
    private TextView taxText;
    private TextView afterTaxText;

    @Override
    public int provideContentView() {
        return R.layout.activity_income_tax;
    }

    @Override
    public void onViewInitialized() {
        incomeEdit = findViewById(R.id.et_income);
        insuranceEdit = findViewById(R.id.et_insurance);
        deductionEdit = findViewById(R.id.et_deduction);
        taxText = findViewById(R.id.tv_tax);
        afterTaxText = findViewById(R.id.tv_after_tax);
        findViewById(R.id.btn_calculate).setOnClickListener(v -> calculate());
    }

    @Override
    public void performDataRequest() {
    }

    private void calculate() {
        // The raw texts are passed unparsed, and computeTax runs only when validateAndCompute
        // returns true. Its result is read as the tax at index 0 and the after-tax income at 1. A
        // false return leaves the earlier results on screen.
        if (IncomeTaxCalculator.validateAndCompute(this, incomeEdit.getText().toString(),
                insuranceEdit.getText().toString(), deductionEdit.getText().toString())) {
            String[] result = IncomeTaxCalculator.computeTax(this);
            taxText.setText(result[0]);
            afterTaxText.setText(result[1]);
        }
    }
}
