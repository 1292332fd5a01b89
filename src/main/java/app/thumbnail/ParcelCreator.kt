/*
 * Rebuilds parcelled IntSize, PhotoFrame or RectSlot objects, choosing by the type code it was
 * built with: 0, 1, or any other value for RectSlot. Reads must follow the same field order that
 * the matching writeToParcel uses.
 */
package app.thumbnail

import android.os.Parcel
import android.os.Parcelable
import photo.model.FileWithUri

class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
	override fun createFromParcel(source: Parcel): Any {
		when (this.type) {
			0 -> {
				return IntSize(source.readInt(), source.readInt())
			}
			1 -> {
				// Each nullable field is preceded by an int flag: 0 means null, and otherwise the
				// nested object follows. A frame with only frameSize set therefore reads flags 0,
				// 1, 0, 0, 0.
				return PhotoFrame(
					source.readString()!!, source.readString()!!, source.readInt() != 0,
					if (source.readInt() == 0) null else RectSlot.CREATOR.createFromParcel(source) as RectSlot?,
					if (source.readInt() == 0) null else IntSize.CREATOR.createFromParcel(source) as IntSize?,
					if (source.readInt() == 0) null else FileWithUri.CREATOR.createFromParcel(source) as FileWithUri?,
					if (source.readInt() == 0) null else FileWithUri.CREATOR.createFromParcel(source) as FileWithUri?,
					if (source.readInt() ==0) null else FileWithUri.CREATOR.createFromParcel(source) as FileWithUri?
				)
			}
			else -> {
				return RectSlot(source.readInt(), source.readInt(), source.readInt(), source.readInt())
			}
		}
	}

	override fun newArray(size: Int): Array<Any?> {
		val it = when (this.type) {
			0 -> {
				arrayOfNulls<IntSize>(size)
			}
			1 -> {
				arrayOfNulls<PhotoFrame>(size)
			}
			else -> {
				arrayOfNulls<RectSlot>(size)
			}
		}
		return it as Array<Any?>
	}
}
