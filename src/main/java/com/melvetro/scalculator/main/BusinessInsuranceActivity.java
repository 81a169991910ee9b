/*
 * Shows a list of car insurance cost rows with a running total, and saves every choice in a
 * FormulaStore so the screen comes back the same next time. onViewInitialized reads the stored
 * result_1 string to pick one of three display modes: blank, all zeros, or values computed from
 * the carPrice intent extra. It then restores labels and checkbox states and fills the rows.
 * Tapping a row opens CalculatorPopup with a calc id, and the popup's onInput callback recomputes
 * that row, any row derived from it, and the total. Three list dialogs set rows 2, 5 and 10 from
 * fixed presets, and checkbox changes save their state and re-sum. Row 8 depends on rows 2 and 3,
 * so each path that changes either of them also rewrites row 8.
 */
package com.melvetro.scalculator.main;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;

import app.calc.keypad.CalcInputHelper;
import app.calc.keypad.CalculatorPopup;
import app.calc.keypad.FormulaStore;
import app.calc.keypad.NumberConstants;
import app.calc.keypad.Refreshable;

/**
 * Acts as its own click, checkbox and calculator-input listener, so each handler below dispatches
 * on the view id or calc id it receives.
 */
public class BusinessInsuranceActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
	, CalculatorPopup.InputListener, Refreshable {
    private CheckBox result3Check;
    private CheckBox result4Check;
    private CheckBox result6Check;
    private CheckBox result7Check;
    private CheckBox result8Check;
    private CheckBox result9Check;
    private TextView result2Text;
    private TextView result5Label;
    private EditText result9Edit;
    /**
     * Display mode, set once in onViewInitialized: 1 leaves rows and total blank, 2 shows 0.00,
     * and 3 computes real values. Each handler that writes a row or the total switches on it.
     */
    private int resultState;
    private TextView result3Text;
    private TextView result4Text;
    private TextView result5Text;
    private TextView result2Label;
    private TextView result6Text;
    private TextView result7Text;
    private TextView result10Text;
    private TextView result10Label;
    private TextView result8Text;
    private TextView totalText;

    /**
     * Store for saved formulas, dialog selections and checkbox states. It is assigned in
     * onViewInitialized, so every handler relies on that method having run first.
     */
    public FormulaStore prefs;

    /**
     * Parsed from the intent only in mode 3. In modes 1 and 2 it keeps the field default 0.0,
     * which still feeds the row 10 price bracket and calculateDefault.
     */
    public double carPrice;

	@Override
	public int provideContentView() {
		return R.layout.activity_business_insurance_three;
	}

	@Override
	public void onViewInitialized() {
        result3Check = findViewById(R.id.result_3_check);
        result4Check = findViewById(R.id.result_4_check);
        result6Check = findViewById(R.id.result_6_check);
        result7Check = findViewById(R.id.result_7_check);
        result8Check = findViewById(R.id.result_8_check);
        result9Check = findViewById(R.id.result_9_check);

        result2Text = findViewById(R.id.result_2);
        result2Label = findViewById(R.id.result_2_2);
        result3Text = findViewById(R.id.result_3);
        result4Text = findViewById(R.id.result_4);
        result5Text = findViewById(R.id.result_5);
        result5Label = findViewById(R.id.result_5_5);
        result6Text = findViewById(R.id.result_6);
        result7Text = findViewById(R.id.result_7);
        result8Text = findViewById(R.id.result_8);
        result9Edit = findViewById(R.id.result_9);
        result10Text = findViewById(R.id.result_10);
        result10Label = findViewById(R.id.result_10_10);
        totalText = findViewById(R.id.tv_total);

        // Converts the checkbox icon edges from dp to pixels for the screen density. The bounds
        // set below are 33.5 − 18.5 = 15 dp wide and 15 dp tall, starting 18.5 dp from the
        // checkbox's left edge.
        int left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.5f, getResources().getDisplayMetrics()));
        int right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33.5f, getResources().getDisplayMetrics()));
        int bottom = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));

		
		// Row 9 is filled through the calculator popup opened from onClick, so the field takes
		// taps but shows no soft keyboard or cursor.
		CalculatorPopup.disableSoftInput(result9Edit);
        result9Edit.setCursorVisible(false);

        prefs = FormulaStore.getInstance(this);
        String result1str = prefs.getString("result_1", "");
        // When no preset was chosen before, the labels fall back to the first entry of their
        // dialog. These match index 0 of the value arrays in the dialog methods (710.0, 0.0019 and
        // the first row 10 value).
        String result2str = prefs.getString("result_2_info", getString(R.string.dialog_w_1));
        String result5str = prefs.getString("result_5_info", getString(R.string.dialog_p_1));
        String result10str = prefs.getString("result_10_info", getString(R.string.dialog_n_1));

		// An empty result_1 selects mode 1, and the exact string "0.00" selects mode 2. Any other
		// text, even "0.0", selects mode 3.
		if (TextUtils.isEmpty(result1str)) {
			resultState = 1;
		} else if (result1str.equals("0.00")) {
			resultState = 2;
		} else {
			resultState = 3;
        }

        // Each checkbox gets its own drawable instance, loaded and bounded the same way.
        // setCompoundDrawables draws it at these bounds rather than at its intrinsic size.
        Drawable drawable;
        drawable = getResources().getDrawable(R.drawable.checkbox_style_3);
        drawable.setBounds(left, 0, right, bottom);
        result3Check.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.checkbox_style_3);
        drawable.setBounds(left, 0, right, bottom);
        result4Check.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.checkbox_style_3);
        drawable.setBounds(left, 0, right, bottom);
        result6Check.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.checkbox_style_3);
        drawable.setBounds(left, 0, right, bottom);
        result7Check.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.checkbox_style_3);
        drawable.setBounds(left, 0, right, bottom);
        result8Check.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.checkbox_style_3);
        drawable.setBounds(left, 0, right, bottom);
        result9Check.setCompoundDrawables(drawable, null, null, null);

        // Both the choose buttons, which open the preset dialogs, and the value views, which open
        // the calculator, are routed to onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.result_10_choose).setOnClickListener(this);
		findViewById(R.id.result_2_choose).setOnClickListener(this);
		findViewById(R.id.result_5_choose).setOnClickListener(this);
		result4Text.setOnClickListener(this);
		result7Text.setOnClickListener(this);
		result8Text.setOnClickListener(this);
		result9Edit.setOnClickListener(this);
		result10Text.setOnClickListener(this);
		result2Text.setOnClickListener(this);
		result3Text.setOnClickListener(this);
		result5Text.setOnClickListener(this);
		result6Text.setOnClickListener(this);

		result2Label.setText(result2str);
        result5Label.setText(result5str);
		result10Label.setText(result10str);

        // On a first run every box defaults to checked, so all optional rows count toward the
        // total until the user clears one.
        result3Check.setChecked(prefs.getBoolean("result_3_check", true));
        result4Check.setChecked(prefs.getBoolean("result_4_check", true));
        result6Check.setChecked(prefs.getBoolean("result_6_check", true));
        result7Check.setChecked(prefs.getBoolean("result_7_check", true));
        result8Check.setChecked(prefs.getBoolean("result_8_check", true));
        result9Check.setChecked(prefs.getBoolean("result_9_check", true));

		if (resultState == 1) {
			result2Text.setText("");
			result3Text.setText("");
 			result4Text.setText("");
			result5Text.setText("");
			result6Text.setText("");
 			result7Text.setText("");
 			result8Text.setText("");
 			result9Edit.setText("");
 			result10Text.setText("");
 			totalText.setText("");
		} else if (resultState == 2) {
			result2Text.setText("0.00");
			result3Text.setText("0.00");
 			result4Text.setText("0.00");
			result5Text.setText("0.00");
			result6Text.setText("0.00");
 			result7Text.setText("0.00");
 			result8Text.setText("0.00");
 			result9Edit.setText("0.00");
 			result10Text.setText("0.00");
 			totalText.setText("0.00");
		} else if (resultState == 3) {
            // Only mode 3 reads this extra, and Double.parseDouble throws if it is missing or not
            // numeric. The caller must therefore pass a number string.
            carPrice = Double.parseDouble(getIntent().getStringExtra("carPrice"));

            // Row 2 shows its saved formula text as it is, without evaluating it. It falls back to
            // the stored preset value, and to 710.0 when neither was saved.
            String result2Formula = prefs.getResult2Formula();
            if (result2Formula.isEmpty()) {
                result2Formula = prefs.getString("result_2", "710.0");
            }
            // Rows 3 and 4 show their stored result strings without re-evaluating their formulas;
            // onInput is where they are recomputed.
            String result3Value = prefs.getString("result_3", "");
            String result4Value = prefs.getString("result_4", "");

            // Without a saved formula, row 5 is rebuilt as X× the stored rate, for example
            // X×0.0019. It is then evaluated by CalcInputHelper.calculate with carPrice as the
            // input.
            String result5Formula = prefs.getResult5Formula();
            if (result5Formula.isEmpty()) {
                result5Formula = "X×" + prefs.getString("result_5", "0.0019");
            }

            result2Text.setText(result2Formula);
 			result3Text.setText(result3Value);
			result4Text.setText(result4Value);
 			result5Text.setText(CalcInputHelper.calculate(this, result5Formula, carPrice));
			result6Text.setText(CalcInputHelper.calculate(this, prefs.getResult6Formula(), carPrice));
 			result7Text.setText(CalcInputHelper.calculate(this, prefs.getResult7Formula(), carPrice));
			// Row 8's formula is evaluated against a base of row 2 plus row 3, and row 3 counts
			// only when checked and non-empty. For example, row 2 710 and checked row 3 500 give
			// formatMoney(1210.0) as the base. Rows 2 and 3 must already be set above for this to
			// read them.
			result8Text.setText(CalcInputHelper.calculate(this, prefs.getResult8Formula(),
             CarLoanActivity.formatMoney(Double.parseDouble(result3Check.isChecked() && !TextUtils.isEmpty(result3Text.getText().toString()) ? result3Text.getText().toString() : "0") + Double.parseDouble(!TextUtils.isEmpty(result2Text.getText().toString()) ? result2Text.getText().toString() : "0"))));
 			result9Edit.setText(CalcInputHelper.calculate(this, prefs.getResult9Formula(), carPrice));
            String result10Formula = prefs.getResult10Formula();
 			if (result10Formula.isEmpty()) {
 				// Fallback chain for row 10: saved formula, then stored preset value, then a
 				// default from calculateDefault. That default uses the stored label, or its
 				// built-in fallback label, together with carPrice.
 				result10Formula = prefs.getString("result_10", CalcInputHelper.calculateDefault(this, prefs.getString("result_10_info", "2千"), carPrice));
            }
 			result10Text.setText(result10Formula);
			// An unchecked or empty row 9 adds NumberConstants.minValue, which is 0.
			// recalculateTotal uses the same rule, so the two sums must stay in step.
			double defaultValue = NumberConstants.minValue;
			// Adds rows 2, 5 and 10 always, and rows 3, 4, 6, 7 and 8 only when their boxes are
			// checked.
			double total = 0;

			// Double.parseDouble throws NumberFormatException on empty or non-numeric text, so
			// each summed row must hold a plain number in mode 3.
			total += Double.parseDouble(result2Text.getText().toString());
            if (result3Check.isChecked()) {
                total += Double.parseDouble(result3Text.getText().toString());
            }
            if (result4Check.isChecked()) {
                total += Double.parseDouble(result4Text.getText().toString());
            }

			total += Double.parseDouble(result5Text.getText().toString());
			if (result6Check.isChecked()) {
				total += Double.parseDouble(result6Text.getText().toString());
			}

			if (result7Check.isChecked()) {
				total += Double.parseDouble(result7Text.getText().toString());
			}

			if (result8Check.isChecked()) {
				total += Double.parseDouble(result8Text.getText().toString());
			}

			if (result9Check.isChecked() && !TextUtils.isEmpty(result9Edit.getText().toString())) {
				total += Double.parseDouble(result9Edit.getText().toString());
			} else {
				total += defaultValue;
			}

			total += Double.parseDouble(result10Text.getText().toString());
            totalText.setText(CarLoanActivity.formatMoney(total));
        }

        // Attached only after saved states were restored and the rows filled. Because of this, the
        // setChecked calls above fire no onCheckedChanged, which would write prefs back and sum
        // rows that are still being filled.
        result3Check.setOnCheckedChangeListener(this);
        result4Check.setOnCheckedChangeListener(this);
        result6Check.setOnCheckedChangeListener(this);
        result7Check.setOnCheckedChangeListener(this);
        result8Check.setOnCheckedChangeListener(this);
        result9Check.setOnCheckedChangeListener(this);
	}

	@Override
	public void performDataRequest() {

	}

	@Override
	public void onClick(View v) {
		// Each calculator launch passes a default formula, the formula to show, this activity as
		// listener, and a calc id. onInput switches on that same id, so these strings must match
		// its case labels.
		switch (v.getId()) {
			case R.id.iv_back:
                finish();
                break;

			case R.id.result_2:
            {
                // Row 2 opens on its saved formula when there is one, otherwise on the stored
                // preset value, which is also passed as the default.
                String result2Default = prefs.getString("result_2", "710");
                String result2Saved = prefs.getResult2Formula();
                String result2Display = result2Saved.isEmpty() ? result2Default : result2Saved;
                CalculatorPopup.show(this, result2Default, result2Display, this, "result2Formula", prefs);
                break;
            }
			case R.id.result_3:
                CalculatorPopup.show(this, prefs.getDefaultResult3Formula(), prefs.getResult3Formula(), this, "result3Formula", prefs);
                break;

			case R.id.result_4:
                CalculatorPopup.show(this, prefs.getDefaultResult4Formula(), prefs.getResult4Formula(), this, "result4Formula", prefs);
                break;

			case R.id.result_5:
            {
                String result5Default = prefs.getString("result_5", "0.0019");
                String result5Saved = prefs.getResult5Formula();
                // Row 5 formulas built here always take the form X×rate, the same form
                // showResult5Dialog saves. This way a reset and a preset pick produce the same
                // text.
                String result5DisplayValue = result5Saved.isEmpty() ? "X×" + result5Default : result5Saved;
                CalculatorPopup.show(this, "X×" + result5Default, result5DisplayValue, this, "result5Formula", prefs);
                break;
            }
			case R.id.result_6:
                CalculatorPopup.show(this, prefs.getDefaultResult6Formula(), prefs.getResult6Formula(), this, "result6Formula", prefs);
                break;

			case R.id.result_7:
                CalculatorPopup.show(this, prefs.getDefaultResult7Formula(), prefs.getResult7Formula(), this, "result7Formula", prefs);
                break;

			case R.id.result_8:
                CalculatorPopup.show(this, prefs.getDefaultResult8Formula(), prefs.getResult8Formula(), this, "result8Formula", prefs);
                break;

			case R.id.result_9:
                CalculatorPopup.show(this, prefs.getDefaultResult9Formula(), prefs.getResult9Formula(), this, "result9Formula", prefs);
                break;

			case R.id.result_10:
            {
                // Uses the same fallback chain as onViewInitialized, so with no saved formula the
                // popup opens on the value row 10 shows in mode 3.
                String result10Default = prefs.getString("result_10", CalcInputHelper.calculateDefault(this, prefs.getString("result_10_info", "2千"), carPrice));
                String result10Saved = prefs.getResult10Formula();
                String result10DisplayValue = result10Saved.isEmpty() ? result10Default : result10Saved;
                CalculatorPopup.show(this, result10Default, result10DisplayValue, this, "result10Formula", prefs);
                break;
            }
			case R.id.result_2_choose:
                showResult2Dialog();
                break;

			case R.id.result_5_choose:
                showResult5Dialog();
                break;

			case R.id.result_10_choose:
                showResult10Dialog();
        }
	}

	@Override
	public void onInput(String calcId) {
		// Writes rows whatever the display mode; only the total follows resultState. It recomputes
		// just the row whose id came back, plus row 8 when row 2 or 3 changed, and always re-sums
		// after the switch.
		switch (calcId) {
			case "result2Formula":
            {
                String result2Saved = prefs.getResult2Formula();
                String result2Display = result2Saved.isEmpty() ? prefs.getString("result_2", "710.0") : result2Saved;
                result2Text.setText(result2Display);
                // Row 8's base reads result2Text, so row 2 must be written on the line above
                // before this runs.
                result8Text.setText(CalcInputHelper.calculate(this, prefs.getResult8Formula(),
                 CarLoanActivity.formatMoney(Double.parseDouble(result3Check.isChecked() && !TextUtils.isEmpty(result3Text.getText().toString()) ? result3Text.getText().toString() : "0") + Double.parseDouble(!TextUtils.isEmpty(result2Text.getText().toString()) ? result2Text.getText().toString() : "0"))));
                break;
            }
			// Row 3 is now evaluated from its formula with carPrice, and row 8 is rebuilt from the
			// new row 3 value.
			case "result3Formula":
                result3Text.setText(CalcInputHelper.calculate(this, prefs.getResult3Formula(), carPrice));
                result8Text.setText(CalcInputHelper.calculate(this, prefs.getResult8Formula(),
                 CarLoanActivity.formatMoney(Double.parseDouble(result3Check.isChecked() && !TextUtils.isEmpty(result3Text.getText().toString()) ? result3Text.getText().toString() : "0") + Double.parseDouble(!TextUtils.isEmpty(result2Text.getText().toString()) ? result2Text.getText().toString() : "0"))));
                break;

			case "result4Formula":
                result4Text.setText(CalcInputHelper.calculate(this, prefs.getResult4Formula(), carPrice));
                break;

			// Falls back to X× the stored rate when no formula is saved, the same text
			// onViewInitialized evaluates.
			case "result5Formula":
            {
                String result5Saved = prefs.getResult5Formula();
                String result5Display = result5Saved.isEmpty() ? "X×" + prefs.getString("result_5", "0.0019") : result5Saved;
                result5Text.setText(CalcInputHelper.calculate(this, result5Display, carPrice));
                break;
            }
			case "result6Formula":
                result6Text.setText(CalcInputHelper.calculate(this, prefs.getResult6Formula(), carPrice));
                break;

			case "result7Formula":
                result7Text.setText(CalcInputHelper.calculate(this, prefs.getResult7Formula(), carPrice));
                break;

			case "result8Formula":
                result8Text.setText(CalcInputHelper.calculate(this, prefs.getResult8Formula(),
                 CarLoanActivity.formatMoney(Double.parseDouble(result3Check.isChecked() && !TextUtils.isEmpty(result3Text.getText().toString()) ? result3Text.getText().toString() : "0") + Double.parseDouble(!TextUtils.isEmpty(result2Text.getText().toString()) ? result2Text.getText().toString() : "0"))));
                break;

			case "result9Formula":
            {
                result9Edit.setText(CalcInputHelper.calculate(this, prefs.getResult9Formula(), carPrice));
                break;
            }
			// Row 10 shows the formula text itself without evaluating it, as on load.
			case "result10Formula":
            {
                String result10Display = prefs.getResult10Formula();
                if (result10Display.isEmpty()) {
                    result10Display = prefs.getString("result_10", CalcInputHelper.calculateDefault(this, prefs.getString("result_10_info", "2千"), carPrice));
                }
                result10Text.setText(result10Display);
                break;
            }
        }
        recalculateTotal();
    }

    @Override
    public void refresh() {
        // Stores row 9 under result_9 as formatted by formatMoney, or as 0.00 when the field is
        // empty, then re-sums. Non-numeric text makes parseDouble throw before anything is stored.
        String editStr = result9Edit.getText().toString();
        if (TextUtils.isEmpty(editStr)) {
            prefs.putString("result_9", "0.00");
        } else {
            prefs.putString("result_9", CarLoanActivity.formatMoney(Double.parseDouble(editStr)));
        }
        recalculateTotal();
    }

 	private void recalculateTotal() {
 		// Modes 1 and 2 only reset the total text, so rows may hold values while the total stays
 		// blank or 0.00.
 		switch (resultState) {
			case 1:
				totalText.setText("");
				break;

			case 2:
				totalText.setText("0.00");
				break;

			case 3:
            {
                // Each term is read back from its view, so the views must be refreshed before this
                // runs. For example, in mode 3 with row 2 710, checked row 3 500, row 5 380, row
                // 10 400 and every other box unchecked: 710 + 500 + 380 + 0 + 400 = 1990.
                double total =
                 Double.parseDouble(result2Text.getText().toString()) +
                 (result3Check.isChecked() ? Double.parseDouble(result3Text.getText().toString()) : 0) +
                 (result4Check.isChecked() ? Double.parseDouble(result4Text.getText().toString()) : 0) +
                 Double.parseDouble(result5Text.getText().toString()) +
                 (result6Check.isChecked() ? Double.parseDouble(result6Text.getText().toString()) : 0) +
                 (result7Check.isChecked() ? Double.parseDouble(result7Text.getText().toString()) : 0) +
                 (result8Check.isChecked() ? Double.parseDouble(result8Text.getText().toString()) : 0) +
                 (result9Check.isChecked() && !TextUtils.isEmpty(result9Edit.getText().toString()) ? Double.parseDouble(result9Edit.getText().toString()) : NumberConstants.minValue) +
                 Double.parseDouble(result10Text.getText().toString());
                totalText.setText(CarLoanActivity.formatMoney(total));
                break;
            }
		}
		
	}

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Each change saves the new state under its result_N_check key and re-sums. The row 3 case
        // rewrites row 8 first because row 8 includes row 3.
        switch (button.getId()) {
            case R.id.result_3_check:
                prefs.putBoolean("result_3_check", isChecked);
                result3Check.setChecked(isChecked);
                switch (resultState) {
                    case 1:
                        result8Text.setText("");
                        break;
                    case 2:
                        result8Text.setText("0.00");
                        break;
                    case 3:
                    {
                        // Here row 8 is set directly to 20% of (row 3 if checked and non-empty,
                        // plus row 2), not by evaluating the stored row-8 formula. With row 2 710
                        // and row 3 500, checking gives 1210 × 0.2 = 242 and unchecking gives 710
                        // × 0.2 = 142.
                        double carOwnerFeeVal = (Double.parseDouble(result3Check.isChecked() && !TextUtils.isEmpty(result3Text.getText().toString()) ? result3Text.getText().toString() : "0") + Double.parseDouble(!TextUtils.isEmpty(result2Text.getText().toString()) ? result2Text.getText().toString() : "0")) * 0.2;
                        result8Text.setText(CarLoanActivity.formatMoney(carOwnerFeeVal));
                        break;
                    }
                }
                recalculateTotal();
                break;
            case R.id.result_4_check:
                prefs.putBoolean("result_4_check", isChecked);
                result4Check.setChecked(isChecked);
                recalculateTotal();
                break;
            case R.id.result_6_check:
                prefs.putBoolean("result_6_check", isChecked);
                result6Check.setChecked(isChecked);
                recalculateTotal();
                break;
            case R.id.result_7_check:
                prefs.putBoolean("result_7_check", isChecked);
                result7Check.setChecked(isChecked);
                recalculateTotal();
                break;
            case R.id.result_8_check:
                prefs.putBoolean("result_8_check", isChecked);
                result8Check.setChecked(isChecked);
                recalculateTotal();
                break;
            case R.id.result_9_check:
                prefs.putBoolean("result_9_check", isChecked);
                result9Check.setChecked(isChecked);
                recalculateTotal();
                break;
        }
    }

    /**
     * Row 10 presets: four priced options plus a last item worth 0.0. items and values are
     * parallel arrays indexed by list position.
     */
    private void showResult10Dialog() {
        String[] items = {getString(R.string.dialog_n_1), getString(R.string.dialog_n_2), getString(R.string.dialog_n_3),
                getString(R.string.dialog_n_4), getString(R.string.dialog_w_8)};

        String val0, val1, val2, val3;
        // The bracket picks the four prices: below 300000 uses the first set, 300000 up to but
        // excluding 500000 the second, and 500000 or more the third. For example, carPrice 350000
        // with the second item gives 900.0.
        if (carPrice < 300000) {
            val0 = "400.0"; val1 = "570.0"; val2 = "760.0"; val3 = "1140.0";
        } else if (carPrice < 500000) {
            val0 = "585.0"; val1 = "900.0"; val2 = "1170.0"; val3 = "1780.0";
        } else {
            val0 = "850.0"; val1 = "1100.0"; val2 = "1500.0"; val3 = "2250.0";
        }

        // The fifth value, 0.0, pairs with the fifth label, so choosing it adds nothing to the
        // total.
        final String[] values = {val0, val1, val2, val3, "0.0"};

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item, items);
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_fix, null);
        TextView title = view.findViewById(R.id.title_view);
        title.setText(getString(R.string.dialog_n_title));
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Saving value, label and formula together means a preset replaces any custom
                // row-10 calculator formula, and both label and value come back on the next load.
                prefs.putString("result_10", values[position]);
                // 更新存储的选项名称
                prefs.putString("result_10_info", items[position]);
                prefs.setResult10Formula(values[position]);
                result10Label.setText(items[position]);
                // The choice is saved in every mode, but the row shows the value only in mode 3.
                switch (resultState) {
                    case 1:
                        result10Text.setText("");
                        break;
                    case 2:
                        result10Text.setText("0.00");
                        break;
                    case 3:
                        result10Text.setText(values[position]);
                        break;
                }
                recalculateTotal();
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Row 2 presets are fixed and do not depend on carPrice. Eight labels map by position onto
     * eight values, and the last value is 0.0.
     */
    private void showResult2Dialog() {
        String[] items = new String[] { getString(R.string.dialog_w_1), getString(R.string.dialog_w_2),
                getString(R.string.dialog_w_3), getString(R.string.dialog_w_4), getString(R.string.dialog_w_5),
                getString(R.string.dialog_w_6), getString(R.string.dialog_w_7), getString(R.string.dialog_w_8) };

        final String[] values = new String[] { "710.0", "1026.0", "1169.0", "1270.0", "1434.0", "1721.0", "2242.0", "0.0" };

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item, items);
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_fix, null);
        TextView title = view.findViewById(R.id.title_view);
        title.setText(getString(R.string.dialog_w_title));
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                prefs.putString("result_2_info", items[position]);
                prefs.putString("result_2", values[position]);
                // Saving the value as the row-2 formula makes onInput and the next load show it,
                // overriding any earlier calculator entry.
                prefs.setResult2Formula(values[position]);
                result2Label.setText(items[position]);
                switch (resultState) {
                    case 1:
                        result2Text.setText("");
                        result8Text.setText("");
                        break;
                    case 2:
                        result2Text.setText("0.00");
                        result8Text.setText("0.00");
                        break;
                    case 3:
                        result2Text.setText(values[position]);
                        // Uses the same direct 20% rule as the row 3 checkbox handler. Row 2 was
                        // set just above, so the base includes the new pick: 1026.0 with row 3
                        // unchecked gives 1026 × 0.2 = 205.2 before formatMoney.
                        double carOwnerFeeVal = (Double.parseDouble(result3Check.isChecked() && !TextUtils.isEmpty(result3Text.getText().toString()) ? result3Text.getText().toString() : "0") + Double.parseDouble(!TextUtils.isEmpty(result2Text.getText().toString()) ? result2Text.getText().toString() : "0")) * 0.2;
                        result8Text.setText(CarLoanActivity.formatMoney(carOwnerFeeVal));
                        break;
                }
                recalculateTotal();
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Row 5 presets are rates, not amounts. The saved formula is X× the rate, so the calculator
     * and the load path evaluate it the same way.
     */
    private void showResult5Dialog() {
        String[] items = new String[] { getString(R.string.dialog_p_1), getString(R.string.dialog_p_2), getString(R.string.dialog_w_8) };
        String[] values = new String[] { "0.0019", "0.0031", "0.0" };

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item, items);
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_fix, null);
        TextView title = view.findViewById(R.id.title_view);
        title.setText(getString(R.string.dialog_p_title));
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                prefs.putString("result_5_info", items[position]);
                prefs.putString("result_5", values[position]);
                // Replaces any custom row-5 calculator formula with the chosen rate in X× form.
                prefs.setResult5Formula("X×" + values[position]);
                result5Label.setText(items[position]);
                switch (resultState) {
                    case 1:
                        result5Text.setText("");
                        break;
                    case 2:
                        result5Text.setText("0.00");
                        break;
                    case 3:
                        // Here the amount is computed directly as rate × carPrice, for example
                        // 0.0031 × 200000 = 620, then formatted by formatMoney.
                        double result5val = Double.parseDouble(values[position]) * carPrice;
                        result5Text.setText(CarLoanActivity.formatMoney(result5val));
                        break;
                }
                recalculateTotal();
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

}
