/*
 * Binds a list of InfoItem entries to rows of a RecyclerView settings menu. Each bind sets title,
 * value, label, arrow, divider, description and switch visibility from the item's fields, and the
 * order of these steps matters because the description branch overrides earlier choices. Clickable
 * rows get a listener that handles two special tags, "permission" and "adSettings", and then
 * reports the click to ItemClickRegistry.callback. Switch states are read from and written to
 * AppInfoPrefs, using the item's tag as the key.
 */
package app.menu;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chif.about.R;
import com.chif.about.bean.InfoItem;
import com.chif.about.view.SwitchButton;

import app.prefs.AppInfoPrefs;

import app.AppHost;
import app.ItemClickCallback;
import app.ItemClickRegistry;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; the caller's list is what getItemCount and binding read.
     */
    private ArrayList<InfoItem> items;

    public MenuAdapter(ArrayList<InfoItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 绑定 ViewHolder
        MenuViewHolder viewHolder = (MenuViewHolder) holder;


        // Returning early leaves the recycled row showing whatever it was last bound with.
        if (items == null || items.size() <= 0) {
            return;
        }

        final InfoItem item = items.get(position);
        if (item == null) {
            return;
        }

        // 赋值
        MenuViewHolder.getTitleView(viewHolder).setText(item.getName());
        MenuViewHolder.getExtraView(viewHolder).setText(item.getValue());
        // A non-empty label is shown; otherwise the label view is collapsed.
        if (!TextUtils.isEmpty(item.getLabel())) {
            MenuViewHolder.getLabelView(viewHolder).setText(item.getLabel());
            MenuViewHolder.getLabelView(viewHolder).setVisibility(View.VISIBLE);
        } else {
            MenuViewHolder.getLabelView(viewHolder).setVisibility(View.GONE);
        }
        // 显示右侧箭头
        if (item.isShowRightArrow()) {
            MenuViewHolder.getArrowView(viewHolder).setVisibility(View.VISIBLE);
        } else {
            MenuViewHolder.getArrowView(viewHolder).setVisibility(View.GONE);
        }
        // 隐藏底部分隔线
        if (MenuViewHolder.getDividerView(viewHolder) != null) {
            // Hides the separator only under the last row. Example: with 5 items, position 4 gets
            // GONE and positions 0 to 3 get VISIBLE. The null check lets layouts without a v_hline
            // view work.
            MenuViewHolder.getDividerView(viewHolder).setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        }
        // A description takes over the row: it hides the arrow, label and extra views even if the
        // steps above just showed them. This block therefore has to stay after those steps.
        if (!TextUtils.isEmpty(item.getDesc())) {
            MenuViewHolder.getDescView(viewHolder).setText(item.getDesc());
            MenuViewHolder.getDescView(viewHolder).setVisibility(View.VISIBLE);
            MenuViewHolder.getArrowView(viewHolder).setVisibility(View.GONE);
            MenuViewHolder.getLabelView(viewHolder).setVisibility(View.GONE);
            MenuViewHolder.getExtraView(viewHolder).setVisibility(View.GONE);
        } else {
            MenuViewHolder.getDescView(viewHolder).setVisibility(View.GONE);
            // An empty value does not touch the extra view's visibility in this branch.
            if (!TextUtils.isEmpty(item.getValue())) {
                MenuViewHolder.getExtraView(viewHolder).setVisibility(View.VISIBLE);
            }
        }

        if (item.isShowSwitchButton()) {
            // A resource id of 0 means no custom switch colour, so the switch keeps its own.
            if (AppHost.getInstance(null).getSwitchColorRes() != 0) {
                MenuViewHolder.getSwitchButton(viewHolder).setBackColorRes(AppHost.getInstance(null).getSwitchColorRes());
            }
            MenuViewHolder.getSwitchButton(viewHolder).setVisibility(View.VISIBLE);
            // A String tag doubles as the preference key for the switch state; a key never written
            // reads as true.
            if (item.getTag() instanceof String) {
                MenuViewHolder.getSwitchButton(viewHolder).setChecked(AppInfoPrefs.getInstance().getBoolean((String) item.getTag(), true));
            }
        } else {
            MenuViewHolder.getSwitchButton(viewHolder).setVisibility(View.GONE);
        }
        // 点击效果
        if (item.isSupportClick()) {
            // Clickable rows get the pressed-state background and a fresh listener on every bind,
            // because the row view is recycled across positions.
            MenuViewHolder.getItemLayout(viewHolder).setBackgroundResource(R.drawable.appinfo_bg_solid_click);
            MenuViewHolder.getItemLayout(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "permission" row opens this app's system details page; if that intent
                    // fails, it falls back to the general Settings screen.
                    if (item.getTag() instanceof CharSequence && TextUtils.equals((CharSequence) item.getTag(), "permission")) {
                        try {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", AppHost.getInstance(null).getPackageName(), null));
                            AppHost.getInstance(null).context.startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (AppHost.getInstance(null).context != null) {
                                AppHost.getInstance(null).context.startActivity(intent);
                            }
                        }
                    } else if (item.getTag() instanceof CharSequence && TextUtils.equals((CharSequence) item.getTag(), "adSettings")) {
                        if (MenuViewHolder.getSwitchButton(viewHolder) != null && MenuViewHolder.getSwitchButton(viewHolder).getVisibility() == View.VISIBLE) {
                            MenuViewHolder.getSwitchButton(viewHolder).setChecked(!MenuViewHolder.getSwitchButton(viewHolder).isChecked());
                            AppHost.getInstance(null).onSwitchChanged("adSettings", MenuViewHolder.getSwitchButton(viewHolder).isChecked());
                            AppInfoPrefs.getInstance().putBoolean("adSettings", MenuViewHolder.getSwitchButton(viewHolder).isChecked());
                        }
                    }
                    // Runs for every clickable row, including the two special tags above, after
                    // their handling. position is the value captured when this row was bound.
                    ItemClickCallback callback = ItemClickRegistry.callback;
                    if (callback != null && v != null) {
                        callback.onItemClick(v.getContext(), position, item.getTag());
                    }
                }
            });
        } else {
            // Clearing the listener keeps a recycled row from firing a handler left over from an
            // earlier clickable item.
            MenuViewHolder.getItemLayout(viewHolder).setBackgroundColor(Color.WHITE);
            MenuViewHolder.getItemLayout(viewHolder).setOnClickListener(null);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;

    }

    /**
     * Caches the row's child views so each bind can reach them without calling findViewById again;
     * the static getters take the holder explicitly.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private TextView descView;
        private TextView extraView;
        private TextView labelView;
        private ImageView arrowView;
        private SwitchButton switchButton;
        private View itemLayout;
        private View dividerView;

        /**
         * Looks up each child once, when the holder is created, using the ids from
         * adapter_menu_item.
         */
        private MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            labelView = itemView.findViewById(R.id.iv_label);
            extraView = itemView.findViewById(R.id.tv_extra);
            itemLayout = itemView.findViewById(R.id.layout_menu_item);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            switchButton = itemView.findViewById(R.id.sb_switch);
            dividerView = itemView.findViewById(R.id.v_hline);
        }

        public static TextView getTitleView(MenuViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getExtraView(MenuViewHolder holder) {
            return holder.extraView;
        }

        public static TextView getLabelView(MenuViewHolder holder) {
            return holder.labelView;
        }

        public static ImageView getArrowView(MenuViewHolder holder) {
            return holder.arrowView;
        }

        public static View getDividerView(MenuViewHolder holder) {
            return holder.dividerView;
        }

        public static TextView getDescView(MenuViewHolder holder) {
            return holder.descView;
        }

        public static SwitchButton getSwitchButton(MenuViewHolder holder) {
            return holder.switchButton;
        }

        public static View getItemLayout(MenuViewHolder holder) {
            return holder.itemLayout;
        }

    }

}
