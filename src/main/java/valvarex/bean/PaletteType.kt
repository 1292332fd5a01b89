/*
 * Wraps a palette-type string in an inline value class that can be parcelled and serialized under
 * a fixed name.
 */
package valvarex.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("com.garrerex.widget.clock.flip.bean.PaletteType")
@JvmInline
public value class PaletteType(
    val value: String,
) : Parcelable
