package app.util;

import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Text checks, and the shrink-to-fit of the calculators' display.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Sets the view's text size to the largest size from maxSp down to minSp (in sp) at which text
     * fits in widthPx.
     */
    public static void fitTextSize(String text, int widthPx, int minSp, int maxSp, EditText view) {
        TextPaint paint = new TextPaint(view.getPaint());
        int size = maxSp;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, view.getResources().getDisplayMetrics()));
        while (size > minSp && paint.measureText(text) > widthPx) {
            size--;
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, view.getResources().getDisplayMetrics()));
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
