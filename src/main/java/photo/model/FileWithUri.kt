/*
 * A serializable, Parcelable pair of a file string and a URI string. writeToParcel writes the file
 * and then the uri, so any reader must take them back in that order.
 */
package photo.model

import android.os.Parcel
import android.os.Parcelable
import frame.api.CreatorFactory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.widget.photo.simple.model.FileWithUri")
data class FileWithUri(val file: String, val uri: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(file)
        dest.writeString(uri)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FileWithUri> = CreatorFactory(19) as Parcelable.Creator<FileWithUri>
    }
}
