/*
 * Backs a horizontal RecyclerView with one button per MenuItem, each sized to about a fifth of the
 * screen width. Clicks and long clicks stamp the item's viewId onto the button and forward it to
 * an ItemActionListener with null data. The theme position read at construction, layoutMode, picks
 * both the width formula and whether each item's description view follows its enabled flag.
 */
package app.calc.keypad;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.other.AlgorithmData;

import app.settings.ThemePreferences;

import java.util.List;

public class HorizontalButtonAdapter extends RecyclerView.Adapter<HorizontalButtonAdapter.ButtonHolder> {
    private int itemWidth = 0;
    private Context context;
    private List<MenuItem> items;
    private ItemActionListener listener;
    public final int layoutMode;

    /**
     * layoutMode is read once here, so a theme change after construction only shows in a new
     * adapter.
     */
    public HorizontalButtonAdapter(Context context, List<MenuItem> items, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.layoutMode = new ThemePreferences(context).getNewThemePos();
    }

    @Override
    public void onBindViewHolder(@NonNull final HorizontalButtonAdapter.ButtonHolder holder, final int position) {
        final MenuItem item = items.get(position);

        // Only mode 0 touches descView; INVISIBLE keeps its space, so disabled items stay aligned
        // with enabled ones. In other modes the view keeps the layout's visibility.
        if (layoutMode == 0) {
            if (item.enabled) {
                holder.descView.setVisibility(View.VISIBLE);
            } else {
                holder.descView.setVisibility(View.INVISIBLE);
            }
        }

        holder.button.setText(item.label);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view id is overwritten with item.viewId so the listener can tell items apart
                // via getId(). The second argument is always null.
                v.setId(item.viewId);
                listener.onItemClick(v, null);
            }
        });
        // Returning true consumes the long press, so the click listener does not also fire for it.
        holder.button.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.setId(item.viewId);
                listener.onItemLongClick(v, null);
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ButtonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The width is computed once, for the first holder, and reused. In mode 0 on a 1080 px
        // screen at density 3, 26 dp is 78 px: (1080 − 78) / 5 = 200.4, plus 0.5 is 200.9, which
        // rounds to 201. Other modes give 1080 / 5 = 216 by integer division.
        if (itemWidth <= 0) {
            if (layoutMode == 0) {
                itemWidth = Math.round((context.getResources().getDisplayMetrics().widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26f, context.getResources().getDisplayMetrics())) / 5f + .5f);
            } else {
                itemWidth = context.getResources().getDisplayMetrics().widthPixels / 5;
            }
        }

        View itemView = LayoutInflater.from(context).inflate(R.layout.horizontal_item_3, parent, false);
        ButtonHolder holder = new ButtonHolder(itemView);


        // Inflating against the parent supplies its layout params, so params is non-null here and
        // only the width is overridden.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();

        params.width = itemWidth;

        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    public class ButtonHolder extends RecyclerView.ViewHolder {
        public Button button;
        public View descView;

        public ButtonHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.button_des);
            button = itemView.findViewById(R.id.button);
        }
    }

    public interface ItemActionListener {
        void onItemClick(View view, AlgorithmData data);
        void onItemLongClick(View view, AlgorithmData data);
    }
}
