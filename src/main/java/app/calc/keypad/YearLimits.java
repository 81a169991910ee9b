/*
 * Holds the constant minYear, set to 1900.
 */
package app.calc.keypad;

public class YearLimits {
    public static final int minYear = 1900;
}
