/*
 * Binds each ConvertEntity to a tile row showing its icon and name, and on a tap maps the tile's
 * name through toolOf to an activity class and starts it from the tapped view's context. The
 * adapter reads the very list it was given, not a copy, so changes to that list show after a
 * notify call.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.exchange.TaxExchangeActivity;
import com.melvetro.scalculator.houseloan.HouseLoanActivity;
import com.melvetro.scalculator.main.CarLoanActivity;
import com.melvetro.scalculator.main.DateActivity;
import com.melvetro.scalculator.main.IncomeTaxActivity;
import com.melvetro.scalculator.main.UnitConversionActivity;
import com.melvetro.scalculator.main.entity.ConvertEntity;
import com.melvetro.scalculator.relative.RelativeActivity;

import java.util.List;

/**
 * The tiles of the tools tab: an icon and a name each; a tap opens that tile's tool.
 */
public class ConvertEntityAdapter extends RecyclerView.Adapter<ConvertEntityAdapter.ViewHolder> {

    private final List<ConvertEntity> converts;

    public ConvertEntityAdapter(List<ConvertEntity> converts) {
        this.converts = converts;
    }

    /** The screen of the tool with the given tile name. */
    static Class<?> toolOf(String name) {
        // The switch matches the name exactly, character for character, so a tile whose name
        // differs in any way from these seven labels gets null.
        switch (name) {
            case "房贷计算器":
                return HouseLoanActivity.class;
            case "个税计算器":
                return IncomeTaxActivity.class;
            case "购车计算器":
                return CarLoanActivity.class;
            case "亲戚计算器":
                return RelativeActivity.class;
            case "日期计算器":
                return DateActivity.class;
            case "单位转换器":
                return UnitConversionActivity.class;
            case "汇率计算器":
                return TaxExchangeActivity.class;
            default:
                return null;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.convert_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // entity is final so the click lambda captures this position's item instead of reading the
        // position later.
        final ConvertEntity entity = converts.get(position);
        holder.iconView.setImageResource(entity.resId);
        holder.nameView.setText(entity.name);
        // The listener is set on every bind, replacing the one from the row's previous item, so a
        // recycled row opens the tool of the entity it now shows.
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            context.startActivity(new Intent(context, toolOf(entity.name)));
        });
    }

    @Override
    public int getItemCount() {
        return converts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_convert_icon);
            nameView = itemView.findViewById(R.id.tv_convert_name);
        }
    }
}
