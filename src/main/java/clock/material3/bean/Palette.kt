@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package clock.material3.bean

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.clock.model.PaletteMode
import app.clock.model.PaletteModeSerializer
import app.color.M3AnalogScheme
import app.color.hslColor
import app.color.wallpaperHue
import app.widget7.ContextResolvable
import frame.api.CreatorFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.math.roundToInt

/**
 * The colours of an M3 analog clock: the [scheme] built from [hue] for [darkLight], drawn at
 * [alpha]. A palette in mode "47e09a26" takes its hue from the wallpaper when resolved.
 */
@Serializable(with = M3AnalogPaletteSerializer::class)
data class Palette(
    val id: String,
    val darkLight: DarkLight,
    val hue: Int,
    val scheme: M3AnalogScheme,
    val alpha: Double = 1.0,
    val wallpaper: Boolean = false,
    val paletteMode: PaletteMode = PaletteMode("ac9f5597"),
) : Parcelable, ContextResolvable {

    // Used by the serializer; seen is the bit mask of the decoded elements
    internal constructor(
        seen: Int,
        id: String?,
        darkLight: DarkLight?,
        hue: Int,
        scheme: M3AnalogScheme?,
        alpha: Double,
        wallpaper: Boolean,
        paletteMode: PaletteMode?,
    ) : this(
        kotlin.run {
            // id, darkLight, hue and scheme are required
            if ((seen and 0xf) != 0xf) throwMissingFieldException(seen, 0xf, M3AnalogPaletteSerializer.descriptor)
            id!!
        },
        darkLight!!,
        hue,
        scheme!!,
        if ((seen and 0x10) == 0) 1.0 else alpha,
        if ((seen and 0x20) == 0) false else wallpaper,
        if ((seen and 0x40) == 0) PaletteMode("ac9f5597") else paletteMode!!,
    )

    override fun resolve(context: Context): Palette =
        if (paletteMode == PaletteMode("47e09a26")) {
            create(wallpaperHue(context).roundToInt(), darkLight, alpha)
                .copy(id = id, wallpaper = wallpaper, paletteMode = paletteMode)
        } else this

    override fun describeContents(): Int = 0

    /**
     * Written in declaration order: the scheme inline, wallpaper as 1 or 0, the mode as its id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(darkLight.name)
        dest.writeInt(hue)
        scheme.writeToParcel(dest, flags)
        dest.writeDouble(alpha)
        dest.writeInt(if (wallpaper) 1 else 0)
        dest.writeString(paletteMode.value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Palette> = CreatorFactory {
            Palette(
                it.readString()!!,
                DarkLight.valueOf(it.readString()!!),
                it.readInt(),
                M3AnalogScheme.CREATOR.createFromParcel(it),
                it.readDouble(),
                it.readInt() != 0,
                PaletteMode(it.readString()!!),
            )
        }

        /** The element serializers in descriptor order, each made on first use. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazyOf(String.serializer()),
            DarkLight.LAZY_SERIALIZER,
            lazyOf(Int.serializer()),
            lazyOf(M3AnalogScheme.serializer()),
            lazyOf(Double.serializer()),
            lazyOf(Boolean.serializer()),
            lazyOf(PaletteModeSerializer),
        )

        /**
         * The palette of [hue] for [darkLight]: background, hour, minute and second hands, the
         * info area and the border. WHITE and BLACK keep a plain background, HIGH_CONTRAST is
         * black and white with a coloured second hand, and UNSET looks like LIGHT.
         */
        @JvmStatic
        fun create(hue: Int, darkLight: DarkLight, alpha: Double): Palette {
            val h = hue.toDouble()
            val accent = h + 180
            val scheme = when (darkLight) {
                DarkLight.DARK -> M3AnalogScheme(
                    hslColor(h, .30f, .14f), hslColor(h, .40f, .90f), hslColor(h, .35f, .80f),
                    hslColor(accent, .75f, .60f), hslColor(h, .25f, .22f), hslColor(h, .40f, .90f), hslColor(h, .25f, .30f),
                )
                DarkLight.WHITE -> M3AnalogScheme(
                    Color.WHITE, hslColor(h, .30f, .15f), hslColor(h, .30f, .25f),
                    hslColor(h, .80f, .50f), hslColor(h, .20f, .94f), hslColor(h, .30f, .15f), hslColor(h, .10f, .85f),
                )
                DarkLight.BLACK -> M3AnalogScheme(
                    Color.BLACK, hslColor(h, .20f, .95f), hslColor(h, .20f, .85f),
                    hslColor(h, .80f, .60f), hslColor(h, .15f, .10f), hslColor(h, .20f, .95f), hslColor(h, .10f, .20f),
                )
                DarkLight.HIGH_CONTRAST -> M3AnalogScheme(
                    Color.BLACK, Color.WHITE, Color.WHITE, hslColor(h, 1f, .50f), Color.BLACK, Color.WHITE, Color.WHITE,
                )
                DarkLight.LIGHT, DarkLight.UNSET -> M3AnalogScheme(
                    hslColor(h, .40f, .93f), hslColor(h, .35f, .18f), hslColor(h, .35f, .28f),
                    hslColor(accent, .75f, .50f), hslColor(h, .35f, .86f), hslColor(h, .35f, .18f), hslColor(h, .30f, .75f),
                )
            }
            return Palette("", darkLight, hue, scheme, alpha)
        }
    }
}
