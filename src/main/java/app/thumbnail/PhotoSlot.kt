/*
 * Holds one rectangle with its index and area, and compares and hashes by all three values.
 */
package app.thumbnail

import android.graphics.Rect

class PhotoSlot(bounds: Rect, index: Int, area: Int) {
	val bounds: Rect
	val index: Int
	val area: Int

	init {
		this.bounds = bounds
		this.index = index
		this.area = area
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false
		val that = other as PhotoSlot

		return if (bounds != that.bounds) false else index == that.index && area == that.area
	}

	override fun hashCode(): Int {
		var result = bounds.hashCode()
		result = 31 * result + index
		result = 31 * result + area
		return result
	}

	/**
	 * The ratio is width over height, shown with two decimals; for example, a 300 by 200 rect
	 * prints 1.50. A zero-height rect uses float division, so it gives Infinity or NaN rather than
	 * an exception.
	 */
	override fun toString(): String {
		return "PhotoSlot(" +
				"x=" + bounds.left +
				", y=" + bounds.top +
				", w=" + bounds.width() +
				", h=" + bounds.height() +
				", area=" + area +
				", ratio=" + String.format("%.2f", bounds.width().toFloat() / bounds.height()) +
				")"
	}
}
