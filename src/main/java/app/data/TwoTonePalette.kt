/*
 * Holds a list of colour ints together with how they were produced: a palette mode, a scheme name,
 * a hue, the number of colours in use and an alpha. Palettes built from a scheme regenerate their
 * colours through schemeColors when the hue changes, either explicitly in withHue or from the
 * wallpaper in resolve. Parcelling writes the fields in a fixed order that CREATOR mirrors.
 * Serialization goes through TwoTonePaletteSerializer, which takes its list serializer from
 * cachedChildSerializers.
 */
package app.data

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.clock.model.PaletteMode
import app.widget7.ContextResolvable
import app.color.schemeColors
import app.color.wallpaperHue
import frame.api.CreatorFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = TwoTonePaletteSerializer::class)
public data class TwoTonePalette(
    val paletteMode: PaletteMode,
    val colors: List<Int>,
    val colorsSize: Int,
    val scheme: TwoTonePaletteScheme,
    val hue: Double,
    val alpha: Double
) : Parcelable, ContextResolvable {

    /**
     * A palette is recomputed only when it is in the mode compared here and its scheme differs
     * from the one fromColors assigns. In that case the hue is replaced by the wallpaper hue, and
     * the colours are regenerated from the scheme, that hue and colorsSize. Every other palette is
     * returned unchanged.
     */
    override fun resolve(context: Context): TwoTonePalette {
        return if (paletteMode == PaletteMode("47e09a26") && scheme != TwoTonePaletteScheme("00000000")) {
            val dynamicHue = wallpaperHue(context)
            val colors = schemeColors(scheme.value, dynamicHue, colorsSize)
            copy(hue = dynamicHue, colors = colors)
        } else this
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match CREATOR exactly. The list length is written before the colours so
     * the reader knows how many ints follow.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paletteMode.value)
        dest.writeInt(colors.size)
        for (color in colors) dest.writeInt(color)
        dest.writeInt(colorsSize)
        dest.writeString(scheme.value)
        dest.writeDouble(hue)
        dest.writeDouble(alpha)
    }

    /**
     * A palette with the scheme that fromColors assigns keeps its explicit colours and changes
     * only its hue. Any other scheme has its colours rebuilt for the new hue.
     */
    fun withHue(hue: Double): TwoTonePalette {
        return if (scheme == TwoTonePaletteScheme("00000000")) copy(hue = hue)
        else copy(hue = hue, colors = schemeColors(scheme.value, hue, colorsSize))
    }

    companion object {

        // serializer of the colors list, created on first use
        @JvmField
        val cachedChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Int.serializer()) },
            null,
            null,
            null,
            null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TwoTonePalette> = CreatorFactory { data ->
            val paletteMode = PaletteMode(data.readString()!!)
            // The length is read first so that exactly that many colour ints are consumed before
            // colorsSize, scheme, hue and alpha.
            val size = data.readInt()
            val colors = ArrayList<Int>(size)
            repeat(size) { colors.add(data.readInt()) }
            TwoTonePalette(
                paletteMode,
                colors,
                data.readInt(),
                TwoTonePaletteScheme(data.readString()!!),
                data.readDouble(),
                data.readDouble()
            )
        }

        /**
         * colorsSize is taken from the list, with hue 0.0 and alpha 1.0. For example, a list of
         * three colours gives colorsSize 3.
         */
        fun fromColors(colors: List<Int>): TwoTonePalette {
            return TwoTonePalette(
                PaletteMode("16a5fc0f"),
                colors,
                colors.size,
                TwoTonePaletteScheme("00000000"),
                0.0,
                1.0
            )
        }

        @JvmName("fromScheme")
        fun fromScheme(scheme: TwoTonePaletteScheme, hue: Double, colorsSize: Int): TwoTonePalette {
            // The colours are generated once from the scheme, hue and colorsSize. The inputs are
            // kept so that withHue and resolve can regenerate the colours later.
            return TwoTonePalette(
                PaletteMode("ac9f5597"),
                schemeColors(scheme.value, hue, colorsSize),
                colorsSize,
                scheme,
                hue,
                1.0
            )
        }

        /**
         * The list has eleven colours, black first and then ten white, but colorsSize is 10.
         */
        @JvmField
        val base =
            TwoTonePalette(
                PaletteMode("16a5fc0f"),
                listOf(
                    Color.BLACK,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE,
                    Color.WHITE),
                10,
                TwoTonePaletteScheme("cf46631c"),
                0.0,
                1.0
            )

        /**
         * The whole black-then-white list (11 colours, as its copies below keep it): black for a
         * card's background, white for its content. The device-info widgets' default data holds it.
         */
        @JvmField val DEFAULT = base.copy(colorsSize = 11)

        /**
         * Each copy keeps base's list, mode, scheme, hue and alpha and changes only colorsSize.
         * For example, colorsSize5 still carries all eleven colours, with colorsSize 5.
         */
        @JvmField val colorsSize9 = base.copy(colorsSize = 9)
        @JvmField val colorsSize8 = base.copy(colorsSize = 8)
        @JvmField val colorsSize7 = base.copy(colorsSize = 7)
        @JvmField val colorsSize6 = base.copy(colorsSize = 6)
        @JvmField val colorsSize5 = base.copy(colorsSize = 5)
        @JvmField val colorsSize4 = base.copy(colorsSize = 4)
        @JvmField val colorsSize3 = base.copy(colorsSize = 3)
        @JvmField val colorsSize2 = base.copy(colorsSize = 2)
    }

}
