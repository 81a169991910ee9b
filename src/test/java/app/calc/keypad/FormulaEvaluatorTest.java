/*
 * Feeds keypad-style strings with × and ÷ signs to FormulaEvaluator.evaluate, checking
 * left-to-right chains, × before +, leading and bracketed minus, and decimal sums.
 */
package app.calc.keypad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormulaEvaluatorTest {

    @Test
    public void operatorOrderAndSigns() throws Exception {
        assertEquals(2, FormulaEvaluator.evaluate("5-3"), 0);
        assertEquals(5, FormulaEvaluator.evaluate("10-2-3"), 0);
        assertEquals(1, FormulaEvaluator.evaluate("8÷4÷2"), 0);
        assertEquals(8.547008547, FormulaEvaluator.evaluate("100÷11.7"), 1e-9);
        assertEquals(14, FormulaEvaluator.evaluate("2+3×4"), 0);
        assertEquals(-5, FormulaEvaluator.evaluate("-5"), 0);
        assertEquals(-10, FormulaEvaluator.evaluate("(-5)×2"), 0);
        // The zero tolerance asks for 0.3 itself, which plain double addition of 0.1 and 0.2 does
        // not yield.
        assertEquals(0.3, FormulaEvaluator.evaluate("0.1+0.2"), 0);
    }
}
