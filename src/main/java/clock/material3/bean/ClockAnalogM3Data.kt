/*
 * Holds one analog clock's settings (palette, hand style, background, dial, two flags and an
 * optional asset name) and carries them through kotlinx.serialization and Android Parcel. On
 * decoding, the serializer calls the seen-mask constructor, which checks that the four required
 * elements arrived and fills in defaults for the optional ones that did not. resolve and
 * withoutWallpaper return changed copies and leave the original instance as it was.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package clock.material3.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.clock.model.PaletteMode
import app.widget7.ContextResolvable
import app.widget7.WidgetData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import parcel.WidgetSizeCreator

@Serializable(with = ClockAnalogM3DataSerializer::class)
data class ClockAnalogM3Data
internal constructor(
    /**
     *  样式相关
     */
    val palette: Palette,
    /**
     *  指针样式
     */
    val handStyle: HandStyle,
    // 背景
    val clockBg: ClockBg,
    // 中心
    val dial: M3AnalogDial,
    // 翻转
    val flip: Boolean = false,
    // 静态底衬 边框
    val border: Boolean = false,
    val initAsset: String? = null,
) : Parcelable, WidgetData, ContextResolvable {

    // Used by the serializer; seen is the bit mask of the decoded elements
    internal constructor(
        seen: Int,
        palette: Palette?,
        handStyle: HandStyle?,
        clockBg: ClockBg?,
        dial: M3AnalogDial?,
        flip: Boolean,
        border: Boolean,
        initAsset: String?,
    ) : this(
        kotlin.run {
            // palette, handStyle, clockBg and dial are required
            if ((seen and 0xf) != 0xf) {
                // The low four bits stand for palette, handStyle, clockBg and dial. For example,
                // seen = 0b0111 (no dial) gives 0x7 != 0xf, so decoding stops here with a
                // missing-field error.
                throwMissingFieldException(seen, 0xf, ClockAnalogM3DataSerializer.descriptor)
            }
            // This point is reached only when all four required bits are set, so the !! here and
            // the three below hold as long as the serializer stored a value for each bit it set.
            palette!!
        },
        handStyle!!,
        clockBg!!,
        dial!!,
        if ((seen and 0x10) == 0) false else flip,
        if ((seen and 0x20) == 0) false else border,
        if ((seen and 0x40) == 0) null else initAsset,
    )

    override fun describeContents(): Int = 0

    // Only the palette is resolved against the context; copy carries every other field over
    // unchanged.
    override fun resolve(context: Context): ClockAnalogM3Data = copy(palette = palette.resolve(context))

    override fun withoutWallpaper(): WidgetData {
        // When the palette does not follow the wallpaper, the same instance is returned. Otherwise
        // the copy forces LIGHT, clears wallpaper and sets a fixed palette mode.
        return if (palette.wallpaper) {
            copy(
                palette = palette.copy(
                    darkLight = DarkLight.LIGHT,
                    wallpaper = false,
                    paletteMode = PaletteMode("47e09a26"),
                ),
            )
        } else {
            this
        }
    }

    // The fields go out in a fixed order: the four nested objects, then flip and border as 1/0
    // ints, then initAsset as a string that may be null. Whatever reads the parcel must take them
    // in this same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        palette.writeToParcel(dest, flags)
        handStyle.writeToParcel(dest, flags)
        clockBg.writeToParcel(dest, flags)
        dial.writeToParcel(dest, flags)
        dest.writeInt(if (flip) 1 else 0)
        dest.writeInt(if (border) 1 else 0)
        dest.writeString(initAsset)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClockAnalogM3Data> =
            WidgetSizeCreator(28)
    }
}
