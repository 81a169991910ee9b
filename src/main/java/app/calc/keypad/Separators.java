/*
 * Holds the dot separator string in a class that cannot be instantiated.
 */
package app.calc.keypad;

public final class Separators {


    public static final String DOT_SEPARATOR = ".";

    private Separators() {

    }


}
