/*
 * Stores one Serializable argument of a fixed class in a Bundle. The main constructor rejects enum
 * classes and passes true to NavType, while the Int constructor accepts enums and passes false.
 */
package app.navigation

import android.os.Bundle
import java.io.Serializable

/**
 * NavType that stores a single [Serializable] value.
 */
internal open class SerializableType : NavType<Serializable> {
    private val type: Class<*>

    @Suppress("DEPRECATION")
    constructor(type: Class<*>) : super(true) {
        require(
            Serializable::class.java.isAssignableFrom(type)
        ) { "$type does not implement Serializable." }
        require(
            !type.isEnum
        ) { "$type is an Enum. You should use EnumType instead." }
        this.type = type
    }

    /**
     * The Int parameter is ignored and only tells this constructor apart. Enum classes are
     * accepted here.
     */
    constructor(@Suppress("UNUSED_PARAMETER") dummy: Int, type: Class<*>) : super(false) {
        require(
            Serializable::class.java.isAssignableFrom(type)
        ) { "$type does not implement Serializable." }
        this.type = type
    }

    override val name: String
        get() = type.name

    final override fun get(key: String, bundle: Bundle): Serializable? {
        // A missing key gives null, and a value under the key that is not Serializable makes the
        // cast throw.
        return bundle.get(key) as Serializable?
    }

    final override fun put(bundle: Bundle, key: String, value: Serializable) {
        // The cast throws for a value of another class before anything is written to the bundle.
        type.cast(value)
        bundle.putSerializable(key, value)
    }

    override fun parseValue(value: String): Serializable {
        throw UnsupportedOperationException("Serializables don't support default values.")
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Unlike ParcelableType, equality accepts an instance of any SerializableType subclass
        // that holds the same type.
        if (other !is SerializableType) return false
        val otherType = other.type
        return type == otherType
    }

    final override fun hashCode(): Int {
        return type.hashCode()
    }
}
