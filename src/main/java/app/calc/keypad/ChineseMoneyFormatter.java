/*
 * Spells a non-negative amount as a formal Chinese money string. It rounds the amount to whole
 * cents and walks those digits from left to right, giving each digit a unit so that the last digit
 * always lands on 分.
 */
package app.calc.keypad;

public class ChineseMoneyFormatter {
    /**
     * Keeps the cent count to at most 15 digits, one per largeUnits entry, so the start index k
     * never goes below zero.
     */
    private static final double maxAmount = 9.99999999999999E12;
    private static final String[] largeUnits = {"万", "仟", "佰", "拾", "亿", "仟", "佰", "拾",
            "万", "仟", "佰", "拾", "元", "角", "分"};
    private static final String[] digitChars = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒",
            "捌", "玖"};

    public static String toChineseMoney(double number) {
        String text = "";
        if (number > maxAmount) {
            return "数字太大无法处理,最大支持13位整数";
        } else if (number < NumberConstants.minValue) {
            return "数字不能为负";
        } else {
            // 四舍五入
            long currency = Math.round(number * 100);
            if (currency == 0) {
                return "零元整";
            }
            String money = String.valueOf(currency);
            boolean zeroer = false;        // 遇到零的标记 只记录一个零
            // Right-aligns the digits on largeUnits: for 1005.5 the cents are 100550, six digits,
            // so k starts at 9 (仟) and the text becomes 壹仟零伍元伍角 with no 整.
            int k = largeUnits.length - money.length();   // largeUnits 的起始位置
            for (int i = 0; i < money.length(); i++, k++) {
                char currencyChar = money.charAt(i);
                if (currencyChar == '0') {   // 遇到零
                    // A zero at 亿, 万 or 元 still needs its unit and cancels any pending 零; any
                    // other zero only leaves one pending 零 for the next non-zero digit.
                    if (largeUnits[k] == "亿" || largeUnits[k] == "万"
                            || largeUnits[k] == "元") {
                        text += largeUnits[k];   // "亿"、"万"、"元" 可要可不要的单位加上去
                        zeroer = false;
                    } else {
                        zeroer = true;           // 只需要记录一个零, zeroer控制
                    }
                } else {
                    if (zeroer) {
                        text += "零";
                        zeroer = false;
                    }
                    int index = Integer.parseInt(String.valueOf(currencyChar));
                    text += digitChars[index] + largeUnits[k];   // 加上此次的中文数字和单位
                }
            }
            if (!(text.endsWith("角") || text.endsWith("分")))
                text += "整";
            //因为原始的下标是万、仟、佰、拾、亿、仟、佰、拾、万、仟、佰、拾、元、角、分 所以我们存在亿万的情况需要将亿万变成亿
            text = text.replaceAll("亿万", "亿");
            return text;
        }
    }
}
