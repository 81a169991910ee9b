package app.calc.keypad;

/**
 * Numerical constants
 */
public abstract class NumberConstants {
    /**
     * Double.MIN_VALUE is the smallest positive double, so "< minValue" is true for zero as well
     * as negatives.
     */
    public static final double minValue = Double.MIN_VALUE;
}
