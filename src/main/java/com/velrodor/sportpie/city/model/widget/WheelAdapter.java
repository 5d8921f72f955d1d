/*
 * Declares an item count, a String per index, and a maximum length.
 */
package com.velrodor.sportpie.city.model.widget;

public interface WheelAdapter {

	int getItemsCount();

	String getItem(int location);

	int getMaximumLength();
}
