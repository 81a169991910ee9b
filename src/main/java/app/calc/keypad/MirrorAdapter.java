/*
 * Adapts a list of FlaggedTextHolder items to a ListView. It inflates
 * universal_mirror_display_item rows and caches each row's TextView in a MirrorViewHolder stored
 * as the view tag, so recycled rows skip the lookup.
 */
package app.calc.keypad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.other.FlaggedTextHolder;

import java.util.List;

/**
 * One row per item, showing chineseName.
 */
public class MirrorAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<FlaggedTextHolder> items;

    public MirrorAdapter(Context context, List<FlaggedTextHolder> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public static class MirrorViewHolder {
        public TextView textView;

        public MirrorViewHolder(View convertView) {
            textView = convertView.findViewById(R.id.universal_search_mirror_item);
        }
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever the order of the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MirrorViewHolder holder;
        // Recycled rows already carry their holder in the tag; only new rows are inflated and
        // given a holder.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.universal_mirror_display_item, parent, false);
            holder = new MirrorViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder = (MirrorViewHolder) convertView.getTag();

        FlaggedTextHolder text = (FlaggedTextHolder) getItem(position);
        holder.textView.setText(text.chineseName);

        return convertView;
    }
}
