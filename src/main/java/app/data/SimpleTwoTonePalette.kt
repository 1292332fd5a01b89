/*
 * Wraps one TwoTonePalette so it can act as a Settings value that is parcelled, serialized and
 * resolved against a Context. Each operation delegates to the wrapped palette and returns a new
 * wrapper, so an instance is never changed in place.
 */
package app.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.widget7.ContextResolvable
import frame.api.CreatorFactory
import kotlinx.serialization.Serializable

@Serializable(with = SimpleTwoTonePaletteSerializer::class)
data class SimpleTwoTonePalette(
    val palette: TwoTonePalette
) : Settings, Parcelable, ContextResolvable {

    override val values: TwoTonePalette
        get() = palette

    override fun withValues(palette: TwoTonePalette): Settings {
        return SimpleTwoTonePalette(palette)
    }

    override fun resolve(context: Context): Any {
        val resolved = palette.resolve(context)
        return SimpleTwoTonePalette(resolved)
    }

    override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the palette's own fields go into the parcel, and nothing is written for the
        // wrapper. CREATOR reads them back through TwoTonePalette.CREATOR in that same order.
        palette.writeToParcel(dest, flags)
    }

    companion object {

        val defaultPalette = SimpleTwoTonePalette(TwoTonePalette.colorsSize5)

        @JvmField
        val CREATOR: Parcelable.Creator<SimpleTwoTonePalette> = CreatorFactory { data ->
            SimpleTwoTonePalette(TwoTonePalette.CREATOR.createFromParcel(data))
        }
    }

}
