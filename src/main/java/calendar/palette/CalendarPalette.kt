/*
 * Holds the large calendar widget's palette settings and carries them between processes and
 * storage. Instances are parceled field by field through writeToParcel, and
 * CalendarPaletteSerializer turns them to and from serialized form through the secondary
 * constructor, whose seen bitmask fills in defaults for the two optional elements. resolve is
 * applied when a Context is available. For mode "47e09a26" with a real style, it rebuilds the
 * palette from the current wallpaper hue. Otherwise it returns the object unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package calendar.palette

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.clock.model.PaletteMode
import app.widget7.ContextResolvable
import app.color.wallpaperHue
import frame.api.CreatorFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Large calendar widget palette configuration.
 */
@Serializable
data class CalendarPalette(
    val hue: Int,                   // 色相定义
    val alpha: Double,              // 透明度
    val paletteStyle: Int,          // 颜色风格
    val paletteColor: CalendarPaletteColor, // 颜色位置映射
    val wallpaper: kotlin.Boolean,         // 是否随桌面壁纸
    val paletteMode: String         // 调色板模式
) : Parcelable, ContextResolvable {

    companion object {
        @JvmField
        val CREATOR = CreatorFactory(7)
    }
    override fun resolve(context: Context): CalendarPalette {
        // Only palettes in mode "47e09a26" follow the wallpaper; every other mode keeps its stored
        // colors.
        if (paletteMode != "47e09a26") return this
        
        // A style of -1 also keeps the stored colors, even in mode "47e09a26".
        if (paletteStyle == -1) return this
        
        val baseColor = wallpaperHue(context).toInt()
        // The rebuilt palette keeps alpha and style and takes its base from wallpaperHue. It
        // passes the same mode again, so a later resolve repeats the wallpaper lookup.
        return calendarPalette(alpha, baseColor, paletteStyle, "47e09a26")
    }
    /**
     * Constructor used by [CalendarPaletteSerializer]; [seen] holds one bit per decoded element.
     */
    constructor(
        seen: Int,
        hue: Int,
        alpha: Double,
        paletteStyle: PaletteStyle?,
        paletteColor: CalendarPaletteColor?,
        wallpaper: kotlin.Boolean,
        paletteMode: String?
    ) : this(
        hue = kotlin.run {
            // The mask check sits in the first argument, so it runs before the !! on paletteStyle
            // and paletteColor, and a missing required element is reported by name rather than as
            // a NullPointerException. Bits 1, 2, 4 and 8 stand for hue, alpha, paletteStyle and
            // paletteColor. For example, seen = 13 lacks bit 2, so alpha is reported missing.
            if (15 != (seen and 15)) {
                throwMissingFieldException(seen, 15, CalendarPaletteSerializer.descriptor)
            }
            hue
        },
        alpha = alpha,
        paletteStyle = paletteStyle!!.value,
        paletteColor = paletteColor!!,
        wallpaper = if ((seen and 16) == 0) false else wallpaper,
        paletteMode = if ((seen and 32) == 0) "ac9f5597" else paletteMode!!
    )


    // ─── Parcelable ───────────────────────────────────────────────────────────

    override fun describeContents(): kotlin.Int = 0

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is CalendarPalette) return false
        if (hue != other.hue) return false
        // compareTo is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // stays consistent with Double.hashCode below.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (paletteStyle != other.paletteStyle) return false
        if (paletteColor != other.paletteColor) return false
        if (wallpaper != other.wallpaper) return false
        if (paletteMode != other.paletteMode) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result: kotlin.Int = hue.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + paletteStyle.hashCode()
        result = 31 * result + paletteColor.hashCode()
        result = 31 * result + wallpaper.hashCode()
        result = 31 * result + paletteMode.hashCode()
        return result
    }

    override fun toString(): String =
        "CalendarPalette(hue=$hue, alpha=$alpha, paletteStyle=${PaletteStyle(paletteStyle)}, paletteColor=$paletteColor" +
            ", wallpaper=$wallpaper, paletteMode=${PaletteMode(paletteMode)})"

    /**
     * Parcel fields are positional, so any reader must take them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: kotlin.Int) {
        parcel.writeInt(hue)
        parcel.writeDouble(alpha)
        parcel.writeInt(paletteStyle)
        // The colors are written inline with no class header, so their seven ints follow style
        // directly. The mode below goes through writeParcelable and is preceded by its class name.
        paletteColor.writeToParcel(parcel, flags)
        // The flag is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(if (wallpaper) 1 else 0)
        parcel.writeParcelable(PaletteMode(paletteMode), flags)
    }
}
