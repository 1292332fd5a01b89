/*
 * Names a photo shape that can travel as JSON or in a Parcel, where the parcel holds only the name
 * string.
 */
package photo.model

import android.os.Parcel
import android.os.Parcelable
import app.support.LazyInitializer
import frame.api.CreatorFactory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.widget.photo.simple.model.PhotoShape")
data class PhotoShape(val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoShape> = CreatorFactory(20) as Parcelable.Creator<PhotoShape>

        /**
         * Both delegates initialise on their first value access. all() reads only primaryDelegate,
         * casts it to a map and builds a shape from each key, so a key that is not a String throws
         * ClassCastException.
         */
        @JvmField
        val primaryDelegate = lazy(LazyInitializer(9))

        @JvmField
        val secondaryDelegate = lazy(LazyInitializer(10))

        /** Every shape by name, the plain one (the default) first. */
        @JvmStatic
        fun all(): List<PhotoShape> = (primaryDelegate.value as Map<*, *>).keys.map { PhotoShape(it as String) }
    }
}
