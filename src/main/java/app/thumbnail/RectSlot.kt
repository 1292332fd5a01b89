package app.thumbnail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a frame's photo sits, in the frame image's pixels (left, top, right, bottom). */
@Serializable
@SerialName("com.garrerex.widget.photo.frame.RectSlot")
data class RectSlot(val left: Int, val top: Int, val right: Int, val bottom: Int) : Parcelable {
	override fun describeContents(): Int = 0

	/** left, top, right, bottom: the order ParcelCreator's RectSlot branch reads them back. */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(left)
		dest.writeInt(top)
		dest.writeInt(right)
		dest.writeInt(bottom)
	}

	companion object {
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<RectSlot> = ParcelCreator(2) as Parcelable.Creator<RectSlot>
	}
}
