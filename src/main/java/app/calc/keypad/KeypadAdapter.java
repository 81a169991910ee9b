/*
 * Lays out a flat list of AlgorithmData as pages of up to ten buttons, with one RecyclerView item
 * per page. getItemCount rounds the list size up to whole pages. onBindViewHolder takes the slice
 * that starts at page times ten, shows one row per item and hides the rest. bindButton sets each
 * button's label, text size and click handlers; a click sets the view's id to the item's resolved
 * id and passes the view and item to the listener. compactMode, read once in the constructor,
 * picks the text-size table and whether the last description of a partial page shows.
 */
package app.calc.keypad;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.other.AlgorithmData;

import app.settings.ThemePreferences;
import app.util.ButtonConfig;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 按钮对应的adapter，一个item有十个按钮
 */
public class KeypadAdapter extends RecyclerView.Adapter<KeypadAdapter.ViewHolder> {

    /**
     * Used to inflate page layouts and to read localized strings in bindButton.
     */
    private Context context;
    /**
     * Kept by reference; page p shows items p*10 through p*10+9, so changes to this list appear
     * only after the adapter is notified.
     */
    private List<AlgorithmData> items;
    /**
     * Receives every click and long click from any button on any page, together with the item that
     * button was bound to.
     */
    private HorizontalButtonAdapter.ItemActionListener listener;
    /**
     * Read once at construction. A value of 0 selects the first text-size table in bindButton and
     * hides the description beside the last button of a partial page. Any other value selects the
     * second table and shows that description.
     */
    private int compactMode;

    public KeypadAdapter(Context context, List<AlgorithmData> items, HorizontalButtonAdapter.ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // A later change to this setting is not picked up until a new adapter is built.
        this.compactMode = new ThemePreferences(context).getDefaultThemePos(context);
    }


    @Override
    @androidx.annotation.NonNull
    public KeypadAdapter.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Every page uses the same layout with ten button slots, so viewType is not consulted.
        View view = layoutInflater.inflate(R.layout.together_view_three, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        if (items == null) return 0;
        int size = items.size();
        // Rounds up: 20 items give 2 pages, and 23 items give 3 pages, the last holding 3 buttons;
        // 0 items give 0 pages.
        return (size % 10 == 0) ? (size / 10) : (size / 10 + 1);
    }

    /**
     * Each bind sets the visibility of all ten rows because the holder may have shown a fuller
     * page before; a row left untouched would keep showing its old button.
     */
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int p) {
        // Index in items of this page's first button, e.g. page 2 starts at item 20.
        int position = p * 10;

        if (items.size() < (p + 1) * 10) { //这一页不能填满10个
            // Buttons on this short page; because size < (p+1)*10, num is at most 9. With 23 items
            // and p = 2, num = 23 - 20 = 3, which takes case 3.
            int num = items.size() - position;
            // Reached when p*10 >= items.size(); every row is hidden and nothing is bound.
            if (num < 1) { // 没有按钮
                holder.rowView1.setVisibility(View.INVISIBLE);
                holder.rowView2.setVisibility(View.INVISIBLE);
                holder.rowView3.setVisibility(View.INVISIBLE);
                holder.rowView4.setVisibility(View.INVISIBLE);
                holder.rowView5.setVisibility(View.INVISIBLE);
                holder.rowView6.setVisibility(View.INVISIBLE);
                holder.rowView7.setVisibility(View.INVISIBLE);
                holder.rowView8.setVisibility(View.INVISIBLE);
                holder.rowView9.setVisibility(View.INVISIBLE);
                holder.rowView10.setVisibility(View.INVISIBLE);
                return;
            }
            // Each case shows rows 1 to num and binds them in order, hides rows num+1 to 10, and
            // handles the description beside button num apart from the others; slots 5 and 10 have
            // no description view in the holder.
            switch (num) {
                // With a single button, descView1 is set only through the compactMode check, never
                // made visible first.
                case 1:
                    holder.rowView1.setVisibility(View.VISIBLE);
                    bindButton(holder.button1, items.get(position));
                    holder.rowView2.setVisibility(View.INVISIBLE);
                    holder.rowView3.setVisibility(View.INVISIBLE);
                    holder.rowView4.setVisibility(View.INVISIBLE);
                    holder.rowView5.setVisibility(View.INVISIBLE);
                    holder.rowView6.setVisibility(View.INVISIBLE);
                    holder.rowView7.setVisibility(View.INVISIBLE);
                    holder.rowView8.setVisibility(View.INVISIBLE);
                    holder.rowView9.setVisibility(View.INVISIBLE);
                    holder.rowView10.setVisibility(View.INVISIBLE);
                    // Only the description of the page's last button depends on compactMode: it is
                    // hidden when compactMode is 0 and shown otherwise.
                    if (compactMode == 0)
                        holder.descView1.setVisibility(View.INVISIBLE);
                    else
                        holder.descView1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.rowView1.setVisibility(View.VISIBLE);
                    holder.descView1.setVisibility(View.VISIBLE);
                    bindButton(holder.button1, items.get(position));

                    holder.rowView2.setVisibility(View.VISIBLE);
                    // Set hidden first and then overwritten by the compactMode check at the end of
                    // the case, so only that check decides its final state.
                    holder.descView2.setVisibility(View.INVISIBLE);
                    bindButton(holder.button2, items.get(position + 1));

                    holder.rowView3.setVisibility(View.INVISIBLE);
                    holder.rowView4.setVisibility(View.INVISIBLE);
                    holder.rowView5.setVisibility(View.INVISIBLE);
                    holder.rowView6.setVisibility(View.INVISIBLE);
                    holder.rowView7.setVisibility(View.INVISIBLE);
                    holder.rowView8.setVisibility(View.INVISIBLE);
                    holder.rowView9.setVisibility(View.INVISIBLE);
                    holder.rowView10.setVisibility(View.INVISIBLE);
                    if (compactMode == 0)
                        holder.descView2.setVisibility(View.INVISIBLE);
                    else
                        holder.descView2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.rowView1.setVisibility(View.VISIBLE);
                    holder.descView1.setVisibility(View.VISIBLE);
                    bindButton(holder.button1, items.get(position));

                    holder.rowView2.setVisibility(View.VISIBLE);
                    holder.descView2.setVisibility(View.VISIBLE);
                    bindButton(holder.button2, items.get(position + 1));

                    holder.rowView3.setVisibility(View.VISIBLE);
                    holder.descView3.setVisibility(View.INVISIBLE);
                    bindButton(holder.button3, items.get(position + 2));

                    holder.rowView4.setVisibility(View.INVISIBLE);
                    holder.rowView5.setVisibility(View.INVISIBLE);
                    holder.rowView6.setVisibility(View.INVISIBLE);
                    holder.rowView7.setVisibility(View.INVISIBLE);
                    holder.rowView8.setVisibility(View.INVISIBLE);
                    holder.rowView9.setVisibility(View.INVISIBLE);
                    holder.rowView10.setVisibility(View.INVISIBLE);
                    if (compactMode == 0)
                        holder.descView3.setVisibility(View.INVISIBLE);
                    else
                        holder.descView3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.rowView1.setVisibility(View.VISIBLE);
                    holder.descView1.setVisibility(View.VISIBLE);
                    bindButton(holder.button1, items.get(position));

                    holder.rowView2.setVisibility(View.VISIBLE);
                    holder.descView2.setVisibility(View.VISIBLE);
                    bindButton(holder.button2, items.get(position + 1));

                    holder.rowView3.setVisibility(View.VISIBLE);
                    holder.descView3.setVisibility(View.VISIBLE);
                    bindButton(holder.button3, items.get(position + 2));

                    holder.rowView4.setVisibility(View.VISIBLE);
                    holder.descView4.setVisibility(View.INVISIBLE);
                    bindButton(holder.button4, items.get(position + 3));

                    holder.rowView5.setVisibility(View.INVISIBLE);
                    holder.rowView6.setVisibility(View.INVISIBLE);
                    holder.rowView7.setVisibility(View.INVISIBLE);
                    holder.rowView8.setVisibility(View.INVISIBLE);
                    holder.rowView9.setVisibility(View.INVISIBLE);
                    holder.rowView10.setVisibility(View.INVISIBLE);
                    if (compactMode == 0)
                        holder.descView4.setVisibility(View.INVISIBLE);
                    else
                        holder.descView4.setVisibility(View.VISIBLE);
                    break;
                // Button 5 has no description view, so this case ends without a compactMode step.
                case 5:
                    holder.rowView1.setVisibility(View.VISIBLE);
                    holder.descView1.setVisibility(View.VISIBLE);
                    bindButton(holder.button1, items.get(position));

                    holder.rowView2.setVisibility(View.VISIBLE);
                    holder.descView2.setVisibility(View.VISIBLE);
                    bindButton(holder.button2, items.get(position + 1));

                    holder.rowView3.setVisibility(View.VISIBLE);
                    holder.descView3.setVisibility(View.VISIBLE);
                    bindButton(holder.button3, items.get(position + 2));

                    holder.rowView4.setVisibility(View.VISIBLE);
                    holder.descView4.setVisibility(View.VISIBLE);
                    bindButton(holder.button4, items.get(position + 3));

                    holder.rowView5.setVisibility(View.VISIBLE);
                    bindButton(holder.button5, items.get(position + 4));

                    holder.rowView6.setVisibility(View.INVISIBLE);
                    holder.rowView7.setVisibility(View.INVISIBLE);
                    holder.rowView8.setVisibility(View.INVISIBLE);
                    holder.rowView9.setVisibility(View.INVISIBLE);
                    holder.rowView10.setVisibility(View.INVISIBLE);

                    break;
                case 6:
                    holder.rowView1.setVisibility(View.VISIBLE);
                    holder.descView1.setVisibility(View.VISIBLE);
                    bindButton(holder.button1, items.get(position));

                    holder.rowView2.setVisibility(View.VISIBLE);
                    holder.descView2.setVisibility(View.VISIBLE);
                    bindButton(holder.button2, items.get(position + 1));

                    holder.rowView3.setVisibility(View.VISIBLE);
                    holder.descView3.setVisibility(View.VISIBLE);
                    bindButton(holder.button3, items.get(position + 2));

                    holder.rowView4.setVisibility(View.VISIBLE);
                    holder.descView4.setVisibility(View.VISIBLE);
                    bindButton(holder.button4, items.get(position + 3));

                    holder.rowView5.setVisibility(View.VISIBLE);
                    bindButton(holder.button5, items.get(position + 4));

                    holder.rowView6.setVisibility(View.VISIBLE);
                    // Last button of this page: its description is hidden here and then set from
                    // compactMode below, as in the other partial cases.
                    holder.descView6.setVisibility(View.INVISIBLE);
                    bindButton(holder.button6, items.get(position + 5));

                    holder.rowView7.setVisibility(View.INVISIBLE);
                    holder.rowView8.setVisibility(View.INVISIBLE);
                    holder.rowView9.setVisibility(View.INVISIBLE);
                    holder.rowView10.setVisibility(View.INVISIBLE);
                    if (compactMode == 0)
                        holder.descView6.setVisibility(View.INVISIBLE);
                    else
                        holder.descView6.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    holder.rowView1.setVisibility(View.VISIBLE);
                    holder.descView1.setVisibility(View.VISIBLE);
                    bindButton(holder.button1, items.get(position));

                    holder.rowView2.setVisibility(View.VISIBLE);
                    holder.descView2.setVisibility(View.VISIBLE);
                    bindButton(holder.button2, items.get(position + 1));

                    holder.rowView3.setVisibility(View.VISIBLE);
                    holder.descView3.setVisibility(View.VISIBLE);
                    bindButton(holder.button3, items.get(position + 2));

                    holder.rowView4.setVisibility(View.VISIBLE);
                    holder.descView4.setVisibility(View.VISIBLE);
                    bindButton(holder.button4, items.get(position + 3));

                    holder.rowView5.setVisibility(View.VISIBLE);
                    bindButton(holder.button5, items.get(position + 4));

                    holder.rowView6.setVisibility(View.VISIBLE);
                    holder.descView6.setVisibility(View.VISIBLE);
                    bindButton(holder.button6, items.get(position + 5));

                    holder.rowView7.setVisibility(View.VISIBLE);
                    holder.descView7.setVisibility(View.INVISIBLE);
                    bindButton(holder.button7, items.get(position + 6));

                    holder.rowView8.setVisibility(View.INVISIBLE);
                    holder.rowView9.setVisibility(View.INVISIBLE);
                    holder.rowView10.setVisibility(View.INVISIBLE);
                    if (compactMode == 0)
                        holder.descView7.setVisibility(View.INVISIBLE);
                    else
                        holder.descView7.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    holder.rowView1.setVisibility(View.VISIBLE);
                    holder.descView1.setVisibility(View.VISIBLE);
                    bindButton(holder.button1, items.get(position));

                    holder.rowView2.setVisibility(View.VISIBLE);
                    holder.descView2.setVisibility(View.VISIBLE);
                    bindButton(holder.button2, items.get(position + 1));

                    holder.rowView3.setVisibility(View.VISIBLE);
                    holder.descView3.setVisibility(View.VISIBLE);
                    bindButton(holder.button3, items.get(position + 2));

                    holder.rowView4.setVisibility(View.VISIBLE);
                    holder.descView4.setVisibility(View.VISIBLE);
                    bindButton(holder.button4, items.get(position + 3));

                    holder.rowView5.setVisibility(View.VISIBLE);
                    bindButton(holder.button5, items.get(position + 4));

                    holder.rowView6.setVisibility(View.VISIBLE);
                    holder.descView6.setVisibility(View.VISIBLE);
                    bindButton(holder.button6, items.get(position + 5));

                    holder.rowView7.setVisibility(View.VISIBLE);
                    holder.descView7.setVisibility(View.VISIBLE);
                    bindButton(holder.button7, items.get(position + 6));

                    holder.rowView8.setVisibility(View.VISIBLE);
                    holder.descView8.setVisibility(View.INVISIBLE);
                    bindButton(holder.button8, items.get(position + 7));

                    holder.rowView9.setVisibility(View.INVISIBLE);
                    holder.rowView10.setVisibility(View.INVISIBLE);
                    if (compactMode == 0)
                        holder.descView8.setVisibility(View.INVISIBLE);
                    else
                        holder.descView8.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    holder.rowView1.setVisibility(View.VISIBLE);
                    holder.descView1.setVisibility(View.VISIBLE);
                    bindButton(holder.button1, items.get(position));

                    holder.rowView2.setVisibility(View.VISIBLE);
                    holder.descView2.setVisibility(View.VISIBLE);
                    bindButton(holder.button2, items.get(position + 1));

                    holder.rowView3.setVisibility(View.VISIBLE);
                    holder.descView3.setVisibility(View.VISIBLE);
                    bindButton(holder.button3, items.get(position + 2));

                    holder.rowView4.setVisibility(View.VISIBLE);
                    holder.descView4.setVisibility(View.VISIBLE);
                    bindButton(holder.button4, items.get(position + 3));

                    holder.rowView5.setVisibility(View.VISIBLE);
                    bindButton(holder.button5, items.get(position + 4));

                    holder.rowView6.setVisibility(View.VISIBLE);
                    holder.descView6.setVisibility(View.VISIBLE);
                    bindButton(holder.button6, items.get(position + 5));

                    holder.rowView7.setVisibility(View.VISIBLE);
                    holder.descView7.setVisibility(View.VISIBLE);
                    bindButton(holder.button7, items.get(position + 6));

                    holder.rowView8.setVisibility(View.VISIBLE);
                    holder.descView8.setVisibility(View.VISIBLE);
                    bindButton(holder.button8, items.get(position + 7));

                    holder.rowView9.setVisibility(View.VISIBLE);
                    holder.descView9.setVisibility(View.INVISIBLE);
                    bindButton(holder.button9, items.get(position + 8));

                    // With nine items left, only row 10 stays hidden.
                    holder.rowView10.setVisibility(View.INVISIBLE);
                    if (compactMode == 0)
                        holder.descView9.setVisibility(View.INVISIBLE);
                    else
                        holder.descView9.setVisibility(View.VISIBLE);
                    break;
                // Any other count hides all ten rows, as the num < 1 branch does.
                default:
                    holder.rowView1.setVisibility(View.INVISIBLE);
                    holder.rowView2.setVisibility(View.INVISIBLE);
                    holder.rowView3.setVisibility(View.INVISIBLE);
                    holder.rowView4.setVisibility(View.INVISIBLE);
                    holder.rowView5.setVisibility(View.INVISIBLE);
                    holder.rowView6.setVisibility(View.INVISIBLE);
                    holder.rowView7.setVisibility(View.INVISIBLE);
                    holder.rowView8.setVisibility(View.INVISIBLE);
                    holder.rowView9.setVisibility(View.INVISIBLE);
                    holder.rowView10.setVisibility(View.INVISIBLE);
                    break;
            }

        } else {
            // A full page shows all ten rows and makes all eight description views visible
            // whatever compactMode is, so compactMode only affects the last button of a partial
            // page.
            holder.rowView1.setVisibility(View.VISIBLE);
            holder.descView1.setVisibility(View.VISIBLE);
            bindButton(holder.button1, items.get(position));

            holder.rowView2.setVisibility(View.VISIBLE);
            holder.descView2.setVisibility(View.VISIBLE);
            bindButton(holder.button2, items.get(position + 1));

            holder.rowView3.setVisibility(View.VISIBLE);
            holder.descView3.setVisibility(View.VISIBLE);
            bindButton(holder.button3, items.get(position + 2));

            holder.rowView4.setVisibility(View.VISIBLE);
            holder.descView4.setVisibility(View.VISIBLE);
            bindButton(holder.button4, items.get(position + 3));

            // Slot 5 has no description view to set.
            holder.rowView5.setVisibility(View.VISIBLE);
            bindButton(holder.button5, items.get(position + 4));

            holder.rowView6.setVisibility(View.VISIBLE);
            holder.descView6.setVisibility(View.VISIBLE);
            bindButton(holder.button6, items.get(position + 5));

            holder.rowView7.setVisibility(View.VISIBLE);
            holder.descView7.setVisibility(View.VISIBLE);
            bindButton(holder.button7, items.get(position + 6));

            holder.rowView8.setVisibility(View.VISIBLE);
            holder.descView8.setVisibility(View.VISIBLE);
            bindButton(holder.button8, items.get(position + 7));

            holder.rowView9.setVisibility(View.VISIBLE);
            holder.descView9.setVisibility(View.VISIBLE);
            bindButton(holder.button9, items.get(position + 8));

            // Slot 10, like slot 5, has no description view.
            holder.rowView10.setVisibility(View.VISIBLE);
            bindButton(holder.button10, items.get(position + 9));
        }
    }

    /**
     * Holds the ten buttons of one page, the eight description views beside them, and the ten row
     * views whose visibility switches each slot on or off.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Button button1;
        public Button button2;
        public Button button3;
        public Button button4;
        public Button button5;
        public Button button6;
        public Button button7;
        public Button button8;
        public Button button9;
        public Button button10;
        public View descView1;
        public View descView2;
        public View descView3;
        public View descView4;
        public View descView6;
        public View descView7;
        public View descView8;
        public View descView9;
        public View rowView1;
        public View rowView2;
        public View rowView3;
        public View rowView4;
        public View rowView5;
        public View rowView6;
        public View rowView7;
        public View rowView8;
        public View rowView9;
        public View rowView10;

        /**
         * Looks up every view once when the page is created, so binding only changes state and
         * never searches the layout.
         */
        public ViewHolder(View view) {
            super(view);
            button1 = view.findViewById(R.id.button_1);
            button2 = view.findViewById(R.id.button_2);
            button3 = view.findViewById(R.id.button_3);
            button4 = view.findViewById(R.id.button_4);
            button5 = view.findViewById(R.id.button_5);
            button6 = view.findViewById(R.id.button_6);
            button7 = view.findViewById(R.id.button_7);
            button8 = view.findViewById(R.id.button_8);
            button9 = view.findViewById(R.id.button_9);
            button10 = view.findViewById(R.id.button_10);
            descView1 = view.findViewById(R.id.des_1);
            descView2 = view.findViewById(R.id.des_2);
            descView3 = view.findViewById(R.id.des_3);
            descView4 = view.findViewById(R.id.des_4);
            descView6 = view.findViewById(R.id.des_6);
            descView7 = view.findViewById(R.id.des_7);
            descView8 = view.findViewById(R.id.des_8);
            descView9 = view.findViewById(R.id.des_9);
            rowView1 = view.findViewById(R.id.all_1);
            rowView2 = view.findViewById(R.id.all_2);
            rowView3 = view.findViewById(R.id.all_3);
            rowView4 = view.findViewById(R.id.all_4);
            rowView5 = view.findViewById(R.id.all_5);
            rowView6 = view.findViewById(R.id.all_6);
            rowView7 = view.findViewById(R.id.all_7);
            rowView8 = view.findViewById(R.id.all_8);
            rowView9 = view.findViewById(R.id.all_9);
            rowView10 = view.findViewById(R.id.all_10);
        }
    }


    /**
     * Sets text, click handlers and text size for one button. Everything is reassigned on each
     * call because the button may have shown another item before. item and its unique id must not
     * be null, since a switch on a null String throws NullPointerException.
     */
    private void bindButton(Button btn, final AlgorithmData item) {
        // This text stays for ordinary buttons; the custom and copy branches below replace it.
        btn.setText(item.getText());//先初始化text

        // Stays empty unless the custom branch runs; the text-size step below tests it for CJK
        // characters.
        String customLabel = "";

        // Derived from the item's unique id by ButtonConfig; it chooses the custom-label branch
        // below and is the id given to the listener on click.
        final int viewId = ButtonConfig.resolveViewId(item.getUniqueId());
        String uniqueId = item.getUniqueId();
        if (viewId == R.id.custom_algorithm) {
            customLabel = item.getText();
            // Keeps the part before the first '(' as the label, e.g. "Area(a,b)" becomes "Area";
            // the text must contain '(' or substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            customLabel = customLabel.substring(0, customLabel.indexOf("("));

            btn.setText(customLabel);
        } else {
            // Only btn_copy gets a replacement label, a localized string; every other id keeps the
            // text set above.
            switch (uniqueId) {
                case "btn_copy":
                    btn.setText(context.getString(R.string.copy));
                    break;

            }
        }

        // A new listener on every bind captures this item and its viewId, so a recycled button
        // reports its current item, not the one it showed before.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the view with its id replaced by viewId, so it can tell
                // buttons apart by id; the button keeps that id after the click.
                v.setId(viewId);
                // item is the one captured at bind time; it is final so the anonymous listener can
                // use it.
                listener.onItemClick(v, item);
            }
        });


        btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.setId(viewId);
                listener.onItemLongClick(v, item);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        // Sizes are in sp and are set on every bind, since a recycled button would otherwise keep
        // the size chosen for its previous item. Both tables give 20sp to unlisted ids. They
        // differ for squares (20 vs 21), square roots (18 vs 19), inverse trig (19 vs the default
        // 20) and btn_opposite (15 vs 16).
        if (compactMode == 0) {
            switch (uniqueId) {
                case "btn_square":
                case "btn_square_two":
                case "btn_square_three":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    break;
                case "btn_sqrt":
                case "btn_sqrt_three":
                case "btn_sqrt_n":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    break;
                case "btn_asin":
                case "btn_atan":
                case "btn_acos":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);

                    break;
                case "btn_copy":
                case "btn_shift":
                case "btn_mod":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    break;
                case "btn_opposite":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    break;
                case "btn_left":
                case "btn_right":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    break;
                default:
                    // Ids starting with "custom_" are sized by their label: 16sp when it contains
                    // any CJK ideograph in U+4E00 to U+9FA5, else 20sp, so "Area" gets 20.
                    // customLabel holds text only when viewId resolved to the custom id.
                    if (item.getUniqueId().startsWith("custom_")) {
                        if (Pattern.matches(".*[\\u4e00-\\u9fa5]+.*", customLabel)) {
                            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        } else {
                            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        }
                    } else {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }
                    break;
            }
        } else {
            // Second table, used for any compactMode other than 0; it has no cases for the inverse
            // trig ids, which fall to the default 20sp here.
            switch (uniqueId) {
                case "btn_shift":
                case "btn_opposite":
                case "btn_copy":
                case "btn_mod":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    break;
                case "btn_square":
                case "btn_square_two":
                case "btn_square_three":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    break;
                case "btn_sqrt":
                case "btn_sqrt_three":
                case "btn_sqrt_n":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    break;

                case "btn_left":
                case "btn_right":
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    break;
                // Same custom-label rule as the first table, so a label with a CJK character gets
                // 16sp and any other label 20sp in either mode.
                default:
                    if (item.getUniqueId().startsWith("custom_")) {
                        if (Pattern.matches(".*[\\u4e00-\\u9fa5]+.*", customLabel)) {
                            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        } else {
                            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        }
                    } else {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }

                    break;
            }

        }
    }
}
