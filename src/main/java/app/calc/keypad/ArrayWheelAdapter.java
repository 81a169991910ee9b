/*
 * Serves an array's elements as text items for a wheel picker, with an optional selected index
 * fixed at construction.
 */
package app.calc.keypad;

public class ArrayWheelAdapter<T> implements WheelItemProvider {

    public static final int NO_SELECTION = -1;
    private T[] items;
    private int currentIndex;

    public ArrayWheelAdapter( T[] items) {
        this( items, NO_SELECTION);
    }

    public ArrayWheelAdapter( T[] items, int currentIndex) {
        this.items = items;
        this.currentIndex = currentIndex;
    }


    @Override
    public int getSelectedIndex() {
        return currentIndex;
    }

    @Override
    public String getItemText(final int index) {
        if (index < 0) {
            // Indices below zero, or at or past the array length, yield null rather than throwing.
            return null;
        }
        if (index < items.length) {
            return items[index].toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {
        // The longest toString length among all items, e.g. {"ab","xyz"} gives 3; an empty array
        // gives 0.
        int maxLength = 0;
        for (T item : items) {
            maxLength = Math.max(maxLength, item.toString().length());
        }
        return maxLength;
    }

}
