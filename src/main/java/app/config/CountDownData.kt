/*
 * Pairs a progress bar type with a two-tone palette as a settings value. Parcel transport is
 * written by hand, and kotlinx serialization goes through CountDownDataSerializer. writeToParcel
 * and CREATOR must keep the same field order: the type string first, then the palette. Both
 * withValues and resolve return copies that swap only the palette and keep progressBarType.
 */
package app.config

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.data.Settings
import app.data.TwoTonePalette
import app.widget7.ContextResolvable
import kotlinx.serialization.Serializable

@Serializable(with = CountDownDataSerializer::class)
data class CountDownData(
    val progressBarType: ProgressBarType,
    val palette: TwoTonePalette,
) : android.os.Parcelable, Settings, ContextResolvable {

    override val values: TwoTonePalette
        get() = palette

    override fun withValues(palette: TwoTonePalette): Settings = copy(palette = palette)

    /**
     * Only the palette depends on the context, so the copy keeps progressBarType as it is and
     * takes the palette that palette.resolve(context) returns.
     */
    override fun resolve(context: Context): CountDownData = copy(palette = palette.resolve(context))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The type goes in as a plain string, not as a Parcelable, so createFromParcel reads it
        // back with readString.
        writeString(progressBarType.value)
        writeParcelable(palette, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CountDownData> = object : Parcelable.Creator<CountDownData> {
            // A null string becomes an empty type through orEmpty, but a null palette throws
            // NullPointerException at the !!.
            override fun createFromParcel(parcel: Parcel): CountDownData = CountDownData(
                progressBarType = ProgressBarType(parcel.readString().orEmpty()),
                palette = parcel.readParcelable<TwoTonePalette>(TwoTonePalette::class.java.classLoader)!!,
            )

            override fun newArray(size: Int): Array<CountDownData?> = arrayOfNulls(size)
        }
    }
}
