/*
 * Maps an integer to a side: 0 to TOP, 1 to BOTTOM and 2 to BOTH.
 */
package com.melvetro.scalculator.widget;

public enum PositionSide {
    TOP(0),
    BOTTOM(1),
    BOTH(2);

    private int value;

    PositionSide(int value) {
        this.value = value;
    }

    public static PositionSide fromValue(int value) {
        for (PositionSide position : PositionSide.values()) {
            if (position.value == value) {
                return position;
            }
        }
        // Any value with no match, such as 5 or -1, also gives BOTH.
        return BOTH;
    }
}
