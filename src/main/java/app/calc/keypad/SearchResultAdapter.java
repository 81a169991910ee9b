/*
 * Lists FlaggedTextHolder items in a ListView as two kinds of row. Items flagged isHeader use the
 * alphabet layout and cannot be selected, and the rest use the text layout. Declaring two view
 * types lets the ListView recycle a row only into another row of the same kind, so a reused view
 * always fits its item.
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

public class SearchResultAdapter extends BaseAdapter {

    private Context context;
    private List<FlaggedTextHolder> items;

    public SearchResultAdapter(Context context, List<FlaggedTextHolder> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers, which are type 0, are disabled, and areAllItemsEnabled returning false makes
        // the ListView check this for each row.
        return getItemViewType(position) != 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader ? 0 : 1;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;

        if (convertView == null) {
            // The layout is chosen by type only for new rows; recycled rows already match the
            // type.
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.universal_search_item_alphabet, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.universal_search_item, parent, false);
            }
            holder = new SearchViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder = (SearchViewHolder) convertView.getTag();
        FlaggedTextHolder text = (FlaggedTextHolder) getItem(position);

        // Header rows show spellName in alphabetView. Other rows show chineseName in textView.
        if(text.isHeader){
            holder.alphabetView.setText(text.spellName);
        }else{
            holder.textView.setText(text.chineseName);
        }

        return convertView;
    }

    public static class SearchViewHolder {
        public TextView alphabetView;
        public TextView textView;

        public SearchViewHolder(View convertView) {
            // Both views are looked up in either layout, and getView writes only to the one that
            // matches the item's kind.
            alphabetView = convertView.findViewById(R.id.universal_search_item_id);
            textView = convertView.findViewById(R.id.universal_search_item_text);
        }
    }

}
