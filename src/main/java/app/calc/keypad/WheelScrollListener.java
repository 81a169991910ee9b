package app.calc.keypad;

import com.melvetro.scalculator.widget.WheelView;

/**
 * Wheel scrolling listener interface
 */
public interface WheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 *
	 * @param wheel the wheel view whose state has changed
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 *
	 * @param wheel the wheel view whose state has changed
	 */
	void onScrollingFinished(WheelView wheel);
}
