/*
 * Callback given a WheelView with its old and new value when the value changes.
 */
package app.calc.keypad;

import com.melvetro.scalculator.widget.WheelView;

/**
 * Wheel change listener interface
 */
public interface WheelChangeListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
