package app.calc.keypad;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The four operations of the evaluators, done in decimal so that 0.1+0.2 gives 0.3.
 */
public class Arithmetic {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** A zero divisor throws with the evaluators' own message. */
    public static double divide(double a, double b) {
        if (b == 0) {
            throw new ArithmeticException("零不能作除数");
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), MathContext.DECIMAL64).doubleValue();
    }
}
