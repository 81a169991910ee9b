/*
 * Turns a pressed keypad view into the symbol text for that key, and exposes the theme's main
 * color. Digits, operators and constants are mapped by view id, so keys drawn with images still
 * yield a symbol. Any other Button falls back to its visible label.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.melvetro.scalculator.R;

/**
 * 按钮工具类。
 */

public class ButtonUtil {

    /** 按钮背景 */
    public static Drawable background;

    /**
     * 获取主色值。
     *
     * @return 色值
     */
    public static int getPrimaryColor() {
        return ColorUtils.getColor(R.color.main_color);
    }

    /**
     * 获取按钮的符号有两种方法，第一种是通过Button直接获取text，这一种是比较简单的，适用于符号的button。
     * 第二种就是通过id来获取符号，这一种在遇到了按钮需要用图片资源来实现了，因此id来映射符号显得比较灵活。
     * @param v  按钮
     * @return  按钮对应的符号
     */
    public static String getButtonSymbol(View v) {
        // Starts empty, and the default branch also gives "" for a view that is not a Button, so
        // an unknown view yields an empty string.
        String symbol = "";
        switch (v.getId()) {
            case R.id.btn_zero:
                symbol = "0";
                break;
            case R.id.btn_one:
                symbol = "1";
                break;
            case R.id.btn_two:
                symbol = "2";
                break;
            case R.id.btn_three:
                symbol = "3";
                break;
            case R.id.btn_four:
                symbol = "4";
                break;
            case R.id.btn_five:
                symbol = "5";
                break;
            case R.id.btn_six:
                symbol = "6";
                break;
            case R.id.btn_seven:
                symbol = "7";
                break;
            case R.id.btn_eight:
                symbol = "8";
                break;
            case R.id.btn_nine:
                symbol = "9";
                break;
            case R.id.btn_dot:
                symbol = ".";
                break;
            case R.id.btn_add:
                symbol = "+";
                break;
            case R.id.btn_sub:
                symbol = "-";
                break;
            case R.id.btn_mul:
                // Multiplication and division give the display signs × and ÷ rather than * and /.
                symbol = "×";
                break;
            case R.id.btn_div:
                symbol = "÷";
                break;
            case R.id.btn_percent:
                symbol = "%";
                break;
            case R.id.btn_e:
                symbol = "e";
                break;
            case R.id.btn_pai:
                symbol = "π";
                break;
            case R.id.btn_c:
                symbol = "C";
                break;
            default:
                // This is the fallback for keys not listed above. For example, a Button labelled
                // "sin" returns "sin", and a plain View returns "".
                symbol = v instanceof Button ? ((Button) v).getText().toString() : "";
                break;
        }
        return symbol;
    }

}
