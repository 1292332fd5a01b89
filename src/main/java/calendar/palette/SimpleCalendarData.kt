/*
 * Widget data for the simple calendar: a flip switch plus a CalendarPalette, parcelable and
 * serializable through SimpleCalendarDataSerializer. resolve and withoutWallpaper both replace
 * only the palette through withPalette and leave flip untouched. Each returns the same instance
 * when nothing needs to change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package calendar.palette

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.widget7.ContextResolvable
import app.widget7.WidgetData
import frame.api.CreatorFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class SimpleCalendarData(
    val flip: Boolean,
    val palette: CalendarPalette
) : Parcelable, WidgetData, ContextResolvable {

    /**
     * Constructor used by [SimpleCalendarDataSerializer]; [seen] holds one bit per decoded element.
     */
    constructor(seen: Int, flip: Boolean, palette: CalendarPalette?) : this(
        flip = kotlin.run {
            // The palette (bit 2) is required and checked here, before palette!! runs. flip (bit
            // 1) falls back to false, so seen = 2 yields flip = false.
            if (2 != (seen and 2)) {
                throwMissingFieldException(seen, 2, SimpleCalendarDataSerializer.descriptor)
            }
            if ((seen and 1) == 0) false else flip
        },
        palette = palette!!
    )

    companion object {
        @JvmField
        val CREATOR = CreatorFactory(10)
    }

    fun withPalette(palette: CalendarPalette): SimpleCalendarData {
        return copy(palette = palette)
    }
    override fun resolve(context: Context): SimpleCalendarData {
        val currentPalette = palette
        // Only mode "47e09a26" is handed to CalendarPalette.resolve, which can still return the
        // palette unchanged when its style is -1.
        return if (currentPalette.paletteMode == "47e09a26") {
            withPalette(currentPalette.resolve(context))
        } else {
            this
        }
    }
    override fun withoutWallpaper(): WidgetData {
        val p = palette
        return if (p.wallpaper) {
            // Drops the wallpaper link by resetting style to 0 and setting mode "47e09a26", while
            // hue, alpha and colors are kept.
            withPalette(p.copy(paletteStyle = 0, wallpaper = false, paletteMode = "47e09a26"))
        } else {
            this
        }
    }
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleCalendarData) return false
        if (flip != other.flip) return false
        if (palette != other.palette) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = flip.hashCode()
        result = 31 * result + palette.hashCode()
        return result
    }

    /**
     * flip is written first as 1 or 0, then the palette's fields inline with no class header;
     * readers must follow this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (flip) 1 else 0)
        palette.writeToParcel(parcel, flags)
    }
}
