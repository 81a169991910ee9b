package app.calc.keypad;

public interface WheelItemProvider {
    int getItemCount();

    int getSelectedIndex();

    String getItemText(int index);
}
