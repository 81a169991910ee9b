/*
 * Gathers the string keys for memorandum record fields so every reader and writer uses the same
 * names.
 */
package app.calc.keypad;

public class RecordKeys {
    public static final String memorandumTitleKey = "memorandumTitle";
    public static final String expenseAmountKey = "expenseAmount";
    public static final String colorSelectKey = "colorSelect";
    public static final String datetimeKey = "datetime";
    public static final String recordLogoKey = "recordLogoString";
}
