/*
 * Supplies a wheel's item count, selected index, item texts and maximum length.
 */
package app.calc.keypad;

public interface WheelItemProvider {
    int getItemsCount();

    int getSelectedIndex();

    String getItemText(int index);

    int getMaximumLength();
}
