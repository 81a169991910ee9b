package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.ColorUtils;

/**
 * One tab of HomeTabLayout: its position, label, and the icon and text colour it shows when
 * checked and when not. HomeTabLayout sets iconView and textView when it inflates the tab.
 */
public class CheckableItem {

    public int position;
    public CharSequence label;
    public int checkedIcon;
    public int uncheckedIcon;
    public int checkedColor;
    public int uncheckedColor;
    public boolean checked;
    public ImageView iconView;
    public TextView textView;

    public CheckableItem(int position, CharSequence label, int checkedIcon, int uncheckedIcon,
                         int checkedColor, int uncheckedColor) {
        this.position = position;
        this.label = label;
        this.checkedIcon = checkedIcon;
        this.uncheckedIcon = uncheckedIcon;
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        iconView.setImageResource(checked ? checkedIcon : uncheckedIcon);
        textView.setTextColor(ColorUtils.getColor(checked ? checkedColor : uncheckedColor));
    }
}
