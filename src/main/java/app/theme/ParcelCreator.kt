/*
 * Rebuilds M303, M303ScreenPalette or M303ShellStyle from a Parcel and makes typed arrays for
 * them, picked by kind 0, 1 or any other value.
 */
package app.theme

import android.os.Parcel
import android.os.Parcelable

// ParcelCreator — Parcelable.Creator shared by M303, M303ScreenPalette and M303ShellStyle; `kind` selects the type
public class ParcelCreator(private val kind: Int): Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Reads the fields in the order M303.writeToParcel writes them: colour, package string,
        // palette, then shell style.
        0 -> parcel.let { M303(it.readInt(), it.readString()!!, M303ScreenPalette.CREATOR.createFromParcel(it), M303ShellStyle.CREATOR.createFromParcel(it)) }
        1 -> M303ScreenPalette(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
        else -> M303ShellStyle((parcel.readInt()))
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<M303>(size) as Array<Any?>
        1 -> arrayOfNulls<M303ScreenPalette>(size) as Array<Any?>
        else -> arrayOfNulls<M303ShellStyle>(size) as Array<Any?>
    }
}
