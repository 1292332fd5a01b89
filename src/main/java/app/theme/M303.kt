/*
 * Holds one widget's colour, package string, screen palette and shell style, with defaults for the
 * last three so that serialized input may omit them.
 */
package app.theme

import android.os.Parcel
import android.os.Parcelable
import app.widget7.WidgetData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// M303 — widget settings: colour, package name (defaults to "-1"), screen palette and shell style; serializable and parcelable
@Serializable
@SerialName("com.garrerex.player.free.mp3.m303.M303")
public data class M303(@SerialName("color") val color: Int, val pkg: String = "-1", @Serializable(with = M303ScreenPaletteSerializer::class) val palette: M303ScreenPalette = ColorPalettes.colorPalettes[0] as M303ScreenPalette, val shellStyle: M303ShellStyle = M303ShellStyle(0)): WidgetData, Parcelable {
    public override fun describeContents(): Int = 0
    /**
     * Writes color, pkg, the palette's own fields and then the shell style value, in that order.
     * ParcelCreator kind 0 reads them back in exactly this order, so the two must change together.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(color)
        dest.writeString(pkg)
        palette.writeToParcel(dest, flags)
        dest.writeInt(shellStyle.value)
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<M303> = ParcelCreator(0) as Parcelable.Creator<M303>
    }
}
