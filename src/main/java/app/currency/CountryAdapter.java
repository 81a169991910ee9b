/*
 * Feeds a RecyclerView list of country entries, where each row shows a country's code, its name
 * and, when a drawable exists for the code, its flag. The list and listener are handed in once
 * through the constructor. Rows are inflated from one layout, and their views are looked up once
 * per holder. A tap on a row reports that row's entry back through OnCountrySelectListener.
 */
package app.currency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.exchange.entity.CountryEntity;

import app.util.CountryIconUtil;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    /**
     * Kept by reference, not copied; a null list yields an empty adapter through getItemCount.
     */
    private List<CountryEntity> countries;
    private Context context;
    private OnCountrySelectListener listener;

    public CountryAdapter(Context context, List<CountryEntity> favoredCountries, OnCountrySelectListener listener) {
        this.context = context;
        this.countries = favoredCountries;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {

        holder.codeView.setText(countries.get(position).code);
        holder.nameView.setText(countries.get(position).name);

        // Zero means no flag resource was found for the code. The flag background is then cleared,
        // so a recycled row does not keep the flag of the country it showed before.
        int id = CountryIconUtil.getCountryIconRes(context, countries.get(position).code);
        if (id != 0) {
            holder.flagView.setBackgroundResource(id);
        } else {
            holder.flagView.setBackground(null);
        }

        // A new click listener is set on every bind, replacing the one from the row's previous
        // binding; it hands the entry at the bound position to the callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onCountrySelected(countries.get(position));
            }
        });
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new CountryViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.currency_select_two, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    /**
     * Holds the three row views so that each bind skips the findViewById lookups.
     */
    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagView;

        public TextView codeView;
        public TextView nameView;

        public CountryViewHolder(View view) {
            super(view);
            flagView = view.findViewById(R.id.national_flag);
            codeView = view.findViewById(R.id.code);
            nameView = view.findViewById(R.id.name);

        }
    }

}
