/*
 * Identifies a dial by its name string alone, so two instances with the same name are equal and
 * hash alike. It is serialized through M3AnalogDialSerializer, which calls the seen-mask
 * constructor, and parceled as a single string. The companion lists the known dials as key,
 * drawable id and flag triples, and all() builds one instance per entry in list order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package clock.material3.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import parcel.WidgetSizeCreator

/**
 * 中心 Dial
 */
@Serializable(with = M3AnalogDialSerializer::class)
class M3AnalogDial(
    val name: String,
) : Parcelable {

    // Used by the serializer; seen is the bit mask of the decoded elements
    internal constructor(seen: Int, name: String?) : this(
        kotlin.run {
            // Bit 1 is set only when the serializer decoded name; without it the constructor
            // throws instead of reaching name!!.
            if ((seen and 1) != 1) {
                throwMissingFieldException(seen, 1, M3AnalogDialSerializer.descriptor)
            }
            name!!
        },
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is M3AnalogDial) return false
        if (name != other.name) return false
        return true
    }

    /**
     * This hashes the same single field that equals compares, so equal dials always share a hash.
     */
    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "M3AnalogDial(name=$name)"

    /**
     * Only the name is written, so the name alone must be enough to rebuild the dial.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<M3AnalogDial> =
            WidgetSizeCreator(29)

        /**
         * The name "none" matches the first DIALS key, so NONE equals all().first() under equals
         * even though the two are different instances.
         */
        val NONE = M3AnalogDial("none")

        /**
         * Likewise, this equals all()[2], the entry whose drawable id is -1 and whose flag is
         * false.
         */
        val C6DD8001 = M3AnalogDial("c6dd8001")

        // key, drawable resource id (-1 for none), flag
        val DIALS = listOf(
            Triple("none", -1, true),
            Triple("c49d5a8e", 2131230945, true),
            Triple("c6dd8001", -1, false),
            Triple("7830be2a", 2131230951, true),
            Triple("be807442", 2131230952, false),
            Triple("c86f6096", 2131230946, true),
            Triple("636abaf4", 2131230947, false),
            Triple("47de2b62", 2131230949, false),
            Triple("78a63c2d", 2131230948, false),
            Triple("cd2aead9", 2131230953, true),
            Triple("b525b4cc", 2131230954, false),
            Triple("77f68e93", 2131230955, false),
        )

        /**
         * Each value is computed once, on first read: LAZY_FIRST is the "none" triple and
         * LAZY_SECOND is the triple at index 1.
         */
        val LAZY_FIRST by lazy { DIALS.first() }

        val LAZY_SECOND by lazy { DIALS[1] }

        /**
         * Each dial's key with its drawable (-1 for none) and flag, in [DIALS] order: app/widget10 ProviderFactory
         * kind 22 (app/widget/render DialComposables reads it; declared nowhere).
         */
        @Suppress("UNCHECKED_CAST")
        val iconResources: Map<String, Pair<Int, Boolean>> by lazy { app.widget10.ProviderFactory(22).invoke() as Map<String, Pair<Int, Boolean>> }

        /** Every dial of [DIALS], in its order. */
        @JvmStatic
        fun all(): List<M3AnalogDial> = DIALS.map { M3AnalogDial(it.first) }
    }
}
