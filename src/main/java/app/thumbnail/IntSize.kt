/*
 * Holds an integer width and height that travels through parcels as two ints, rebuilt by
 * ParcelCreator type 0, and serializes through IntSizeSerializer.
 */
package app.thumbnail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable(with = IntSizeSerializer::class)
data class IntSize(val width: Int, val height: Int) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(this.width)
		dest.writeInt(this.height)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<IntSize> = ParcelCreator(0) as Parcelable.Creator<IntSize>
	}
}
