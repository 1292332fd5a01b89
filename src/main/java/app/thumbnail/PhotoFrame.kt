/*
 * Describes a photo frame by its id, uri, VIP flag, and an optional slot, size and three file
 * variants. It moves through parcels and through kotlinx.serialization via PhotoFrameSerializer.
 */
package app.thumbnail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import photo.model.FileWithUri

@Serializable(with = PhotoFrameSerializer::class)
data class PhotoFrame(
	val id: String,
	val uri: String,
	val isVip: Boolean,
	val rectSlot: RectSlot? = null,
	val frameSize: IntSize? = null,
	val frameOrigin: FileWithUri? = null,
	val frameMedium: FileWithUri? = null,
	val frameSmall: FileWithUri? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.id)
		dest.writeString(this.uri)
		// The boolean goes out as int 1 or 0, and ParcelCreator treats any nonzero value as true.
		dest.writeInt(if (this.isVip) 1 else 0)
		// Every optional field is written as a presence int, either 0 for null or 1 followed by
		// the object itself, in field order. This matches the reads in ParcelCreator type 1.
		if (this.rectSlot == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			this.rectSlot.writeToParcel(dest, flags)
		}
		if (this.frameSize == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			this.frameSize.writeToParcel(dest, flags)
		}
		if (this.frameOrigin == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			this.frameOrigin.writeToParcel(dest, flags)
		}
		if (this.frameMedium == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			this.frameMedium.writeToParcel(dest, flags)
		}
		if (this.frameSmall == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			this.frameSmall.writeToParcel(dest, flags)
		}
	}

	companion object {
		@JvmField
		val UNSET = PhotoFrame("-1", "-1", false,null,null,null, null, null)

		@JvmField
		val CREATOR: Parcelable.Creator<PhotoFrame> = ParcelCreator(1) as Parcelable.Creator<PhotoFrame>
	}
}
