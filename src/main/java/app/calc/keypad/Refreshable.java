/*
 * Single callback that InputLengthWatcher invokes after each normalized edit, so the owner can
 * react to the new text.
 */
package app.calc.keypad;

public interface Refreshable {
    void refresh();
}
