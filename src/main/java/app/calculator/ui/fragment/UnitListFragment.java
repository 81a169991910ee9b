package app.calculator.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.other.FourTextHolder;

import app.calculator.ui.BaseFragment;
import app.ui.adapter.UnitConversionAdapter;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of one category of units given by factors: the amount typed in the input unit, shown in
 * the target unit and listed in every unit. Factor i is the amount of unit i equal to one of the
 * first unit, so most units convert by ratio. Temperature scales also start from their own zero,
 * and three fuel units are volume per distance, the reciprocal of the others. The chosen units are
 * kept per category, as on the radix page.
 */
public class UnitListFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

    /** The value of 0 °C in each unit of the temperature page (°C, °F, °Re, K, °R). */
    private static final double[] TEMPERATURE_ZEROS = {0, 32, 0, 273.15, 491.67};
    /** The fuel units in volume per distance: L/100km, US gal/100mi, UK gal/100mi. */
    private static final boolean[] FUEL_RECIPROCALS = {false, false, true, false, false, true, false, true, false};

    private String title;
    private String[] names;
    private double[] factors;
    private double[] zeros;
    private boolean[] reciprocals;
    private int inputIndex;
    private int targetIndex;
    private SharedPreferences preferences;
    private final List<FourTextHolder> items = new ArrayList<>();
    private UnitConversionAdapter adapter;
    private EditText amountText;
    private TextView inputUnitText;
    private TextView resultText;
    private TextView targetUnitText;

    /** Sets the category title and its units, factors[i] belonging to names[i]; returns this. */
    public UnitListFragment withFactors(String title, String[] names, double[] factors) {
        this.title = title;
        this.names = names;
        this.factors = factors;
        return this;
    }

    @Override
    public String getCategoryKey() {
        return title;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_unit_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zeros = title.equals(getString(R.string.unit_10)) ? TEMPERATURE_ZEROS : new double[factors.length];
        reciprocals = title.equals(getString(R.string.unit_17)) ? FUEL_RECIPROCALS : new boolean[factors.length];
        preferences = mActivity.getSharedPreferences("unit", Context.MODE_PRIVATE);
        inputIndex = preferences.getInt("inputPosition" + title, 0);
        targetIndex = preferences.getInt("targetPosition" + title, 1);

        amountText = view.findViewById(R.id.input);
        inputUnitText = view.findViewById(R.id.input_unit);
        resultText = view.findViewById(R.id.output_result);
        targetUnitText = view.findViewById(R.id.output_unit_up);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new UnitConversionAdapter(mActivity, items);
        recyclerView.setAdapter(adapter);
        amountText.addTextChangedListener(this);
        inputUnitText.setOnClickListener(this);
        targetUnitText.setOnClickListener(this);
        view.findViewById(R.id.switch_btn).setOnClickListener(this);
        refresh();
    }

    /** Shows the units and the amount (1 while none is typed) in the target unit and in every unit. */
    private void refresh() {
        inputUnitText.setText(formatUnit(names[inputIndex]));
        targetUnitText.setText(formatUnit(names[targetIndex]));
        String amount = amountText.getText().toString();
        if (amount.isEmpty()) {
            amount = "1";
        }
        try {
            Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // A lone "-" or "." is an amount still being typed: the last results stay.
            return;
        }
        save(amount, items, inputIndex, names);
        resultText.setText(convert(amount, inputIndex, targetIndex));
        adapter.notifyDataSetChanged();
    }

    @Override
    public String convert(String value, int fromIndex, int toIndex) {
        double amount = Double.parseDouble(value);
        double first = reciprocals[fromIndex] ? factors[fromIndex] / amount
                : (amount - zeros[fromIndex]) / (factors[fromIndex] - zeros[fromIndex]);
        double result = reciprocals[toIndex] ? factors[toIndex] / first
                : first * (factors[toIndex] - zeros[toIndex]) + zeros[toIndex];
        return format(result);
    }

    /** Ten significant digits, written out unless very large or very small. */
    private static String format(double amount) {
        if (Double.isInfinite(amount)) {
            return "∞";
        }
        BigDecimal rounded = new BigDecimal(amount).round(new MathContext(10)).stripTrailingZeros();
        double size = Math.abs(amount);
        return size == 0 || (size >= 1e-6 && size < 1e15) ? rounded.toPlainString() : rounded.toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.input_unit) {
            showUnitDialog(0, names, this);
        } else if (id == R.id.output_unit_up) {
            showUnitDialog(1, names, this);
        } else if (id == R.id.switch_btn) {
            int input = inputIndex;
            inputIndex = targetIndex;
            targetIndex = input;
            keepUnits();
        }
    }

    /** id is the side picked for: 0 the input unit, 1 the target unit; the other side's unit swaps. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id == 0) {
            if (position == targetIndex) {
                targetIndex = inputIndex;
            }
            inputIndex = position;
        } else {
            if (position == inputIndex) {
                inputIndex = targetIndex;
            }
            targetIndex = position;
        }
        keepUnits();
    }

    private void keepUnits() {
        preferences.edit()
                .putInt("inputPosition" + title, inputIndex)
                .putInt("targetPosition" + title, targetIndex)
                .apply();
        refresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }
}
