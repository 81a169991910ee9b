/*
 * A RecyclerView adapter that shows each string of a fixed array in the text_view of
 * R.layout.item. A tap on that text reports the view and its bound position to an optional
 * listener, which can be set or replaced at any time because it is read at click time.
 */
package app.calc.keypad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ItemViewHolder>{

    public interface OnItemClickListener{
        void onItemClick(View view, int pos);
    }

    private Context context;
    private String[] items;
    private OnItemClickListener itemClickListener;

    public StringListAdapter(Context context, String[] items){
        this.context = context;
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        holder.textView.setText(items[position]);
        // The position is captured when the row is bound, and a new click listener replaces the
        // old one on each rebind.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item, parent, false));
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener){
        itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ItemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text_view);
        }
    }
}
