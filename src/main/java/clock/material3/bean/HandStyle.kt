/*
 * Carries a hand style as its string key alone: the parcel holds only that string, read back by
 * CREATOR, and serialization goes through IdSerializer.
 */
package clock.material3.bean

import android.os.Parcel
import android.os.Parcelable
import frame.api.CreatorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The hands of an M3 analog clock, named by their key; IconCatalog holds their drawables.
 */
@Serializable(with = HandStyleSerializer::class)
data class HandStyle(@JvmField val id: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandStyle> = CreatorFactory { HandStyle(it.readString()!!) }
    }
}

/**
 * Stores a HandStyle as a structure with a single "id" element, read back through the constructor.
 */
object HandStyleSerializer : KSerializer<HandStyle> by IdSerializer("com.garrerex.widget.clock.material3.bean.HandStyle", ::HandStyle, HandStyle::id)
