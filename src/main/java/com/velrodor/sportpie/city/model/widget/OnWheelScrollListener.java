/*
 * Declares two callbacks, each given the WheelView whose scrolling started or finished.
 */
package com.velrodor.sportpie.city.model.widget;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
