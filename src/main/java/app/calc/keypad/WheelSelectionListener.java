/*
 * Callbacks that report an item index when it is selected or changed.
 */
package app.calc.keypad;

public interface WheelSelectionListener {
    void onItemSelected(int index);

    void onItemChanged(int index);
}
