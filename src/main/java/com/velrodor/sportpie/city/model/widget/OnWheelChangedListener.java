package com.velrodor.sportpie.city.model.widget;

/**
 * Wheel changed listener interface
 * <p>
 * The onChanged() method is called whenever current wheel positions is changed
 */
public interface OnWheelChangedListener {

	/**
	 * Called with the wheel and its previous and new current positions.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);

}
