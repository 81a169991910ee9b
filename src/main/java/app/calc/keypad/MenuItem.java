/*
 * Mutable holder for a menu entry's view id, label and enabled flag.
 */
package app.calc.keypad;

public class MenuItem {
    public boolean enabled;
    public int viewId;
    public String label;
}
