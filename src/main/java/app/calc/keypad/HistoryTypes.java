/*
 * Integer codes for history entries; HistoryAdapter uses its header layout when an entry's
 * position equals typeDateHeader.
 */
package app.calc.keypad;

/**
 * 用作历史记录
 *
 */
public class HistoryTypes {
    public static final int typeCode215 = 215;
    public final static int typeCode224 = 224;
    public final static int typeCode232 = 232;
    public final static int typeDateHeader = 233;
    public final static int typeCode247 = 247;
}
