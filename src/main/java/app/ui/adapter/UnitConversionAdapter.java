/*
 * Shows a list of FourTextHolder rows, each with its amount text and its unit passed through
 * BaseFragment.formatUnit. It keeps the list it was handed rather than a copy: UnitListFragment
 * passes that same list to save in refresh and then calls notifyDataSetChanged, so the rows follow
 * whatever the list holds.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.other.FourTextHolder;

import app.calculator.ui.BaseFragment;

import java.util.List;

/**
 * A value in every unit of a category, one row each: the amount and the unit.
 */
public class UnitConversionAdapter extends RecyclerView.Adapter<UnitConversionAdapter.ViewHolder> {

    private final Context context;
    private final List<FourTextHolder> items;

    public UnitConversionAdapter(Context context, List<FourTextHolder> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, using the parent only for
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.unit_conversion_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FourTextHolder item = items.get(position);
        holder.valueText.setText(item.amount);
        // The amount text is set as held; only the unit goes through formatUnit.
        holder.unitText.setText(BaseFragment.formatUnit(item.unit));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView valueText;
        final TextView unitText;

        ViewHolder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.tv_unit_value);
            unitText = itemView.findViewById(R.id.tv_unit_name);
        }
    }
}
