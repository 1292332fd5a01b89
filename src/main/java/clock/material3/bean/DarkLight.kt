package clock.material3.bean

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The light or dark look that a clock palette is built for; UNSET keeps the scheme as given.
 */
@Serializable
@SerialName("com.garrerex.widget.clock.material3.bean.DarkLight")
enum class DarkLight {
    LIGHT,
    WHITE,
    DARK,
    BLACK,
    HIGH_CONTRAST,
    UNSET;

    companion object {
        /**
         * The serializer, made on first use; Palette's serializer reads it for its darkLight
         * element.
         */
        @JvmField
        val LAZY_SERIALIZER: Lazy<KSerializer<DarkLight>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
