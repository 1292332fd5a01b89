/*
 * Holds up to five optional FileWithUri slots for one photo, and every slot except origin defaults
 * to null. In JSON, cropped and masked are stored under the keys resized and shaped.
 */
package photo.model

import android.os.Parcel
import android.os.Parcelable
import frame.api.CreatorFactory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.widget.photo.simple.model.SimplePhotoItem")
data class SimplePhotoItem(
    val origin: FileWithUri?,
    @SerialName("resized") val cropped: FileWithUri? =  null,
    @SerialName("shaped") val masked: FileWithUri? =  null,
    val maskedMedium : FileWithUri? = null,
    val maskedSmall: FileWithUri? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each slot is written as an int flag: 0 for null, or 1 followed by that FileWithUri's two
     * strings. The fixed order is origin, cropped, masked, maskedMedium, maskedSmall. For example,
     * with only origin set the parcel holds 1, file, uri, 0, 0, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (origin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            origin.writeToParcel(dest, flags)
        }
        if (cropped == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cropped.writeToParcel(dest, flags)
        }
        if (masked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            masked.writeToParcel(dest, flags)
        }
        if (maskedMedium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            maskedMedium.writeToParcel(dest, flags)
        }
        if (maskedSmall == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            maskedSmall.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SimplePhotoItem> = CreatorFactory(21) as Parcelable.Creator<SimplePhotoItem>
    }
}
