/*
 * Binds a list of loan schedule rows to a RecyclerView. Each row inflates one item layout and
 * shows that row's month number, payment and remaining balance as strings that are already
 * formatted. The list is kept by reference and read on every bind, so showing a different schedule
 * needs a new adapter or a change notification.
 */
package loan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.houseloan.entity.HouseLoanResult;

import java.util.List;

public class LoanResultAdapter extends RecyclerView.Adapter<LoanResultAdapter.RowHolder> {
    private Context context;
    private List<HouseLoanResult> results;

    public LoanResultAdapter(Context context, List<HouseLoanResult> list) {
        this.context = context;
        this.results = list;
    }

    @Override
    public void onBindViewHolder(RowHolder rowHolder, int position) {
        HouseLoanResult houseLoanResult = this.results.get(position);
        rowHolder.countText.setText(houseLoanResult.count);
        rowHolder.provideText.setText(houseLoanResult.provide);
        rowHolder.surplusText.setText(houseLoanResult.surplus);
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The stored context inflates the rows. The parent is passed only for layout parameters,
        // with attach set to false because the RecyclerView adds the view itself.
        return new RowHolder(LayoutInflater.from(this.context).inflate(R.layout.house_item_layout_two, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        List<HouseLoanResult> list = this.results;
        // A null list counts as empty instead of failing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView countText;
        public TextView provideText;
        public TextView surplusText;

        public RowHolder(View view) {
            super(view);
            this.countText = view.findViewById(R.id.count);
            this.provideText = view.findViewById(R.id.provide);
            this.surplusText = view.findViewById(R.id.surplus);
        }
    }
}
