/*
 * Spells the integer part of a number in Chinese numerals. The value is cut into four-digit groups
 * from the lowest up, and toChineseBelowTenThousand spells each group. Each higher group is
 * written in front of the lower ones, followed by 万 or 亿 and any 零 needed where a lower group
 * starts with zeros. Magnitudes above 10^14 fall back to the plain double text.
 */
package app.calc.keypad;

public class ChineseNumberFormatter {
    private static final String[] digitChars = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 数字转中文
     */
    public static String toChineseNumber(double number) {
        String text = "";
        if (number > 100000000000000.0 || number < -100000000000000.0) {
            text += number;
            return text;
        }
        boolean isZero = true;
        boolean isNegative = false;
        if (number < NumberConstants.minValue) {
            number = -number;
            isNegative = true;
        }
        // Truncates rather than rounds, and only integerPart is used below, so 12.99 reads as 一十二.
        long cents = (long) (number * 100);
        long integerPart = cents / 100;
        long dime = (cents / 10) % 10;
        long fen = cents % 10;
        int[] groups = new int[20];
        int groupCount = 0;
        while (integerPart != 0) {
            groups[groupCount] =(int)( integerPart % 10000);
            groupCount++;
            integerPart = integerPart / 10000;
        }
        String integerText = "";
        for (int i = 0; i < groupCount; i++) {
            String groupText = toChineseBelowTenThousand(groups[i]);
            // isZero records whether the latest even-indexed group, at unit or 亿 level, was empty;
            // the odd group above it checks this flag.
            if (i % 2 == 0) {    // 第一节, 第三节, 第五节
                if ("".equals(groupText))
                    isZero = true;
                else
                    isZero = false;
            }
            if (i != 0){
                if (i % 2 == 0) {
                    groupText = groupText + "亿";
                    // Marks skipped thousands below 亿 too. For example, 105000000 gives
                    // "一亿零五百万".
                    if (groups[i-1] < 1000 && groups[i-1] > 0) {
                        groupText = groupText + "零";
                    }
                } else {
                    // For 100001234 the groups are 1234, 0 and 1, so the empty middle group gets
                    // 零, giving 一亿零一千二百三十四.
                    if ("".equals(groupText) && isZero==false) {   // 节中 全零 节前有亿
                        groupText = groupText + "零";
                    } else if (!"".equals(groupText)) {    // an all-zero group under an all-zero one gets no 万
                        groupText = groupText + "万";
                        if (groups[i-1] < 1000 && groups[i-1] > 0) {  // 千位全零
                            groupText = groupText + "零";
                        }
                    }
                }
            }
            // Groups are handled from the lowest, so each new one goes in front of the text built
            // so far.
            groupText = groupText + integerText;
            integerText = groupText;

        }
        // An integer part of zero leaves no groups, so the text falls back to 零, or 负零 for a
        // negative such as -0.5.
        if ("".equals(integerText))
            integerText = digitChars[0];
        text += (isNegative ? "负" + integerText : integerText);
        return text;
    }

    /**
     * 阿拉伯数字转换成汉字(小于10000以下)
     *
     * @param number 阿拉伯数字 必须是小于10000, 大于等于0的整数
     */
    private static String toChineseBelowTenThousand(int number) {
        if (number < 0 || number > 10000)
            throw new IllegalArgumentException("参数必须是大于等于 0，小于 10000 的整数！");
        String textBelowTenThousand = "";
        String[] units = {"", "十", "百", "千"};
        String digits = Integer.toString(number);   // 转成字符串
        // Starting as true means trailing zeros add nothing. Reading from the low end, a 零 is
        // written only for the first zero below a non-zero digit, so 1005 gives 一千零五.
        boolean zeroer = true;
        for (int i = 0; i < digits.length(); i++) {  // 遍历字符串
            if (number == 0)          // 若数字剩下0, 停止转换
                break;
            int bit = number % 10;  // 获取个位数字
            if (bit == 0) {                          // 若遇到零, 判断zeroer, 以控制只添加一个零
                if (zeroer == false) {   // 若是一串零中的第一个零
                    textBelowTenThousand = "零" + textBelowTenThousand;   // 将零添加到text前面
                }
                zeroer = true;
            }
            else {
                textBelowTenThousand = digitChars[bit] + units[i] + textBelowTenThousand;  // 非零情况 根据i不同添加单位
                zeroer = false;
            }
            number = number / 10;
        }
        return textBelowTenThousand;
    }
}
