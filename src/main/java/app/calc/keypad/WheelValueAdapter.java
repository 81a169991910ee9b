/*
 * Supplies the count and text of wheel items; getItemIndex is declared to return at least 1.
 */
package app.calc.keypad;

import androidx.annotation.IntRange;

public interface WheelValueAdapter {

    int getItemCount();

    @IntRange(from = 1)
    int getItemIndex(int itemIndex);

    String getItemText(int position);
}
