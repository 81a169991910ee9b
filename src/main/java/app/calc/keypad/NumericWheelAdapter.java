/*
 * Supplies labels for an inclusive integer range to a wheel, and chooses the label style only from
 * the number of items. 12 items are labelled as months with "月", 24 and 60 as hours and minutes
 * formatted by DateFormatter, 13 to 31 as days with "日", and 366 as plain digits or null. Any
 * other count is labelled as years with "年". A labelFormat, if given, replaces the suffix, and
 * plainNumbers forces bare digits for the 24, 60 and 366 cases.
 */
package app.calc.keypad;

public class NumericWheelAdapter implements WheelItemProvider {

    /** The default max value */
    public static final int DEFAULT_MAX_VALUE = 9;
    //默认最小值
    private static final int DEFAULT_START = 0;

    // 最小值
    private int minValue;
    // 最大值
    private int maxValue;
    //格式
    private String labelFormat;
    //是否按成普通数字显示
    private boolean plainNumbers = false;
    /**
     * 构造函数
     */
    public NumericWheelAdapter() {
        this(DEFAULT_START, DEFAULT_MAX_VALUE);
    }
    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue,maxValue,null);
    }
    /**
     * 创建一个新的 wheel adapter
     */
    public NumericWheelAdapter(int minValue, int maxValue,String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.labelFormat = format;
    }

    /**
     * This constructor leaves labelFormat null, so outside the plain-number cases the default
     * suffixes apply.
     */
    public NumericWheelAdapter(boolean plainNumbers,int minValue,int maxValue){
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.plainNumbers = plainNumbers;
    }

    @Override
    public int getMaximumLength() {
        // Counts the digits of the larger absolute bound and adds one for a minus sign. For -5 to
        // 12 that gives "12", length 2, plus 1 = 3.
        int maxLength = Integer.toString(Math.max(Math.abs(this.maxValue),
                Math.abs(this.minValue))).length();
        if (minValue < 0) {
            maxLength++;
        }
        return maxLength;
    }

    @Override
    public String getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // Because the count decides the style, any 12-value range gets month labels: 1 to 12
            // shows "1月", while a range of 149 years shows "1901年".
            if (getItemsCount() == 12) {//按照月
                if (labelFormat != null) {
                    return String.format(labelFormat, value);
                } else {
                    return value + "月";
                }
            } else if (getItemsCount() == 24){//hour
                if(plainNumbers){
                    return value+"";
                }
                if (labelFormat==null) {
                    return DateFormatter.formatNumber(value);
                }
                return String.format(labelFormat, DateFormatter.formatNumber(value));
            } else if (getItemsCount() == 60){//分钟
                if(plainNumbers){
                    return value+"";
                }
                if (labelFormat==null) {
                    return DateFormatter.formatNumber(value);
                }
                return String.format(labelFormat, DateFormatter.formatNumber(value));
            } else if (getItemsCount() >12 && getItemsCount()<32){//按照日
                if (labelFormat != null) {
                    return String.format(labelFormat, DateFormatter.formatNumber(value));
                } else {
                    return DateFormatter.formatNumber(value) + "日";
                }
            }else if(getItemsCount() == 366){
                if(!plainNumbers){
                    return null;
                }
                return value+"";
            }else{
                if (labelFormat != null) {
                    return String.format(labelFormat, value);
                } else {
                    return value + "年";
                }

            }
        }
        // Indexes outside 0 to count − 1 get no label.
        return null;
    }

    @Override
    public int getSelectedIndex() {
        return ArrayWheelAdapter.NO_SELECTION;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive at both ends, so 1 to 31 gives 31 items.
        return maxValue - minValue +1;
    }
}
