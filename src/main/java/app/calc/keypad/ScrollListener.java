package app.calc.keypad;

/**
 * Scrolling listener interface
 */
public interface ScrollListener {
	/**
	 * Callback method to be invoked when scrolling performed.
	 */
	void onScrolled(float distance, int direction);

	/**
	 * Callback method to be invoked when scrolled to final position.
	 */
	void onSnapped(int nextCellIndex);
}
