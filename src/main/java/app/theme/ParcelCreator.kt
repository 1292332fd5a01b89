package app.theme

import android.os.Parcel
import android.os.Parcelable

// ParcelCreator — Parcelable.Creator shared by M303, ScreenPalette and ShellStyle; `kind` selects the type
public class ParcelCreator(private val kind: Int): Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Read order must match M303.writeToParcel: int, string, palette, then shell style. A null
        // package string throws.
        0 -> parcel.let { M303(it.readInt(), it.readString()!!, ScreenPalette.CREATOR.createFromParcel(it), ShellStyle.CREATOR.createFromParcel(it)) }
        1 -> ScreenPalette(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        else -> ShellStyle((parcel.readInt()))
    }

    /**
     * The casts are unchecked, but each array keeps its concrete element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<M303>(size) as Array<Any?>
        1 -> arrayOfNulls<ScreenPalette>(size) as Array<Any?>
        else -> arrayOfNulls<ShellStyle>(size) as Array<Any?>
    }
}
