/*
 * An inline Int palette type code that can be serialized and parcelled.
 */
package calendar.palette2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@JvmInline
value
class PaletteType(val value: Int): Parcelable {
    companion object {
        /**
         * Lists the type codes 0 through 5 in ascending order.
         */
        val values = arrayOf(
            PaletteType(0),
            PaletteType(1),
            PaletteType(2),
            PaletteType(3),
            PaletteType(4),
            PaletteType(5),
        ).toList()
    }
}
