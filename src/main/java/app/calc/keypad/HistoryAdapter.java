/*
 * Shows history entries in a RecyclerView with two row layouts. An entry whose position field
 * equals typeDateHeader gets a header row with only an equation text, and every other entry gets a
 * brief row with an equation and a result. Each bound row's view tag holds its adapter position,
 * which the holder's click and long-click handlers pass to the registered OnHistoryClickListener.
 */
package app.calc.keypad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.main.entity.DateInfo;
import com.melvetro.scalculator.main.entity.DateItemHolder;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int viewTypeHeader = 0;
    public static final int viewTypeBrief = 1;
    public int viewTypeCount = 0;
    private Context context;
    private final LayoutInflater inflater;
    private List<DateItemHolder> entries;
    private OnHistoryClickListener listener;

    public static OnHistoryClickListener getListener(HistoryAdapter adapter) {
        return adapter.listener;
    }

    public HistoryAdapter(Context context, List<DateItemHolder> entries, int mode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.entries = entries;
        this.viewTypeCount = 2;
    }

    /**
     * Reads which layout it was built for from the tag_history tag, so that tag must be set before
     * construction. Only brief rows get a resultView, which onBindViewHolder tests to choose what
     * to show.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView equationView, resultView;

        public HistoryViewHolder(View view) {
            super(view);
            if ((Integer) view.getTag(R.id.tag_history) == viewTypeHeader) {
                equationView = view.findViewById(R.id.tv_equation);
            } else {
                equationView = view.findViewById(R.id.tv_equation);
                resultView = view.findViewById(R.id.tv_result);
            }
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is optional; without one, taps do nothing.
            if (getListener(HistoryAdapter.this) != null) {
                getListener(HistoryAdapter.this).onItemClick((Integer) view.getTag());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (getListener(HistoryAdapter.this) != null)
                getListener(HistoryAdapter.this).onItemLongClick((int) v.getTag());
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // Replaces the holder stored as the plain tag in onCreateViewHolder with the position,
        // which onClick and onLongClick cast back to an int.
        holder.itemView.setTag(position);
        if (viewHolder.resultView != null) {
            // Brief rows take their label and value from the entry's DateInfo; header rows use the
            // entry's own label.
            DateInfo dateInfo = entries.get(position).info;
            viewHolder.equationView.setText(dateInfo.getLabel());
            viewHolder.resultView.setText(dateInfo.getValue());
        } else {
            viewHolder.equationView.setText(entries.get(position).label);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        HistoryViewHolder holder = null;
        switch (viewType) {
            case viewTypeHeader:
                convertView = this.inflater.inflate(R.layout.listview_item_2_3, parent, false);
                // Set before the holder is created because its constructor reads this tag.
                convertView.setTag(R.id.tag_history, viewType);
                holder = new HistoryViewHolder(convertView);
                convertView.setTag(holder);
                break;
            case viewTypeBrief:
                convertView = this.inflater.inflate(R.layout.listview_item_brief_3, parent, false);
                convertView.setTag(R.id.tag_history, viewType);
                holder = new HistoryViewHolder(convertView);
                convertView.setTag(holder);
                break;
        }
        // Any type other than these two leaves convertView null and returns null; getItemViewType
        // only ever yields these two.
        return convertView != null ? holder : null ;
    }

    public void setListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries whose position equals typeDateHeader use the type 0 layout.
        return entries.get(position).position == HistoryTypes.typeDateHeader ? viewTypeHeader : viewTypeBrief;
    }

    public interface OnHistoryClickListener {
        /**
         * Both methods receive the adapter position taken from the row's tag.
         */
        public void onItemClick(int position);

        public void onItemLongClick(int position);
    }
}
