/*
 * Stores and reads one argument, a Parcelable or Serializable of a fixed class, in a Bundle. The
 * class is checked at construction and each value is checked on put.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** NavType that supports [Parcelable] and [Serializable] objects. */
internal class ParcelableType(private val type: Class<*>) :
    NavType<Any?>(true) {

    init {
        require(
            Parcelable::class.java.isAssignableFrom(type) ||
                    Serializable::class.java.isAssignableFrom(type)
        ) { "$type does not implement Parcelable or Serializable." }
    }

    override val name: String
        get() = type.name

    override fun get(key: String, bundle: Bundle): Any? {
        return bundle.get(key)
    }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        // type.cast throws ClassCastException for a non-null value of another class, while null
        // passes and is stored as a null Parcelable.
        type.cast(value)
        // A value that is both Parcelable and Serializable is stored as a Parcelable, because that
        // check comes first.
        if (value == null) {
            bundle.putParcelable(key, null)
        } else if (value is Parcelable) {
            bundle.putParcelable(key, value)
        } else if (value is Serializable) {
            bundle.putSerializable(key, value)
        }
    }

    override fun parseValue(value: String): Any? {
        throw UnsupportedOperationException("Parcelables don't support default values.")
    }

    /**
     * Equal only for the same runtime class with the same type, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (
            other == null ||
            javaClass != other.javaClass
        ) return false

        other as ParcelableType

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
