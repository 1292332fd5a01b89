package clock.material3.bean

import android.os.Parcel
import android.os.Parcelable
import frame.api.CreatorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The background ring of an M3 analog clock, named by its key.
 */
@Serializable(with = ClockBgSerializer::class)
data class ClockBg(@JvmField val id: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClockBg> = CreatorFactory { ClockBg(it.readString()!!) }

        /**
         * Each background key with its drawable and whether it is free to use, in display order;
         * the repeated key keeps its first place and the last drawable.
         */
        @JvmField
        val ENTRIES: Lazy<Map<String, Pair<Int, Boolean>>> = lazy {
            linkedMapOf(
                "e89eee6d" to (2131233246 to true),
                "418f0c24" to (2131233247 to true),
                "bda5fa3a" to (2131233248 to false),
                "ff596ac5" to (2131233249 to false),
                "cef37d4a" to (2131233253 to false),
                "66c22dbe" to (2131233251 to true),
                "a85176b0" to (2131233250 to false),
                "43ee0afc" to (2131233254 to false),
                "43ee0afc" to (2131233252 to false),
            )
        }

        /** One ClockBg per key of ENTRIES, in the same order. */
        @JvmField
        val LAZY_GROUPS: Lazy<List<ClockBg>> = lazy { ENTRIES.value.keys.map(::ClockBg) }
    }
}

object ClockBgSerializer : KSerializer<ClockBg> by IdSerializer("com.garrerex.widget.clock.material3.bean.ClockBg", ::ClockBg, ClockBg::id)
