package app.calc.keypad;

public class MenuItem {
    public boolean enabled;
    public int count;
    public String label;
}
