package app.calculator.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.other.FourTextHolder;

import app.calc.keypad.StringListAdapter;

import java.util.List;
import java.util.Locale;

/**
 * Base of a unit page: its category (the tab title), the kind of page, the unit labels, the value
 * converted into every unit for the page's list, and the dialog that picks a unit. convert works
 * between the number bases of the radix page (decimal, binary, octal, hexadecimal, in that order);
 * pages of other units convert their own way.
 */
public abstract class BaseFragment extends app.base.BaseFragment {

    /** The number base of each unit of the radix page. */
    private static final int[] RADIXES = {10, 2, 8, 16};

    /** The category of units, which is also the page's tab title. */
    public abstract String getCategoryKey();

    /** 0 for the radix page, 1 for a page of units given by factors. */
    public abstract int getPageType();

    /** A unit's label: its name, with the symbol after the first space set smaller. */
    public static CharSequence formatUnit(String unitName) {
        SpannableString label = new SpannableString(unitName);
        int space = unitName.indexOf(' ');
        if (space > 0) {
            label.setSpan(new RelativeSizeSpan(0.75f), space, unitName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return label;
    }

    /** Fills items with value, given in unit fromIndex, in every unit: each item's unit and amount. */
    public void save(String value, List<FourTextHolder> items, int fromIndex, String[] unitNames) {
        items.clear();
        for (int i = 0; i < unitNames.length; i++) {
            FourTextHolder item = new FourTextHolder();
            item.unit = unitNames[i];
            item.amount = convert(value, fromIndex, i);
            items.add(item);
        }
    }

    /** value, given in unit fromIndex, in unit toIndex. */
    public String convert(String value, int fromIndex, int toIndex) {
        return Long.toString(Long.parseLong(value, RADIXES[fromIndex]), RADIXES[toIndex]).toUpperCase(Locale.ROOT);
    }

    /**
     * Lists the units to pick from; a pick closes the list and calls listener.onItemClick with
     * the unit's position and side as id (0 the input unit, 1 the target unit).
     */
    public void showUnitDialog(final int side, String[] unitNames, final AdapterView.OnItemClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.alertdialog, null);
        ((TextView) view.findViewById(R.id.title_view)).setText(getCategoryKey());
        RecyclerView listView = view.findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(mActivity));
        StringListAdapter adapter = new StringListAdapter(mActivity, unitNames);
        adapter.setItemClickListener(new StringListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                dialog.dismiss();
                listener.onItemClick(null, itemView, position, side);
            }
        });
        listView.setAdapter(adapter);
        dialog.setView(view);
        dialog.show();
    }
}
