package app.calc.keypad;

/**
 * Numerical constants
 */
public abstract class NumberConstants {
    /**
     * Zero: "< minValue" is true for negatives, and "== minValue" tests for zero.
     */
    public static final double minValue = 0.0;
}
