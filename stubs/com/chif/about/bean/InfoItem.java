// Stand-in for the about SDK's (com.chif.about, not served) menu row: what MenuAdapter reads of a
// row, and the setters the app's about screen builds its rows with.
package com.chif.about.bean;

public class InfoItem {

    private final String name;
    private final Object tag;
    private String value;
    private String label;
    private String desc;
    private boolean showRightArrow;
    private boolean showSwitchButton;
    private boolean supportClick;

    public InfoItem(String name, Object tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public Object getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public InfoItem setValue(String value) {
        this.value = value;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    public InfoItem setShowRightArrow(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
        return this;
    }

    public boolean isShowSwitchButton() {
        return showSwitchButton;
    }

    public InfoItem setShowSwitchButton(boolean showSwitchButton) {
        this.showSwitchButton = showSwitchButton;
        return this;
    }

    public boolean isSupportClick() {
        return supportClick;
    }

    public InfoItem setSupportClick(boolean supportClick) {
        this.supportClick = supportClick;
        return this;
    }
}
