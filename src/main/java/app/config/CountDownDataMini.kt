/*
 * Pairs a countdown unit with a two-tone palette as a settings value. Parcel transport is written
 * by hand, and kotlinx serialization goes through CountDownDataMiniSerializer. The unit's fields
 * are written inline, followed by the palette as a Parcelable. The CREATOR must read them back in
 * that same order.
 */
package app.config

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.data.Settings
import app.data.TwoTonePalette
import app.widget7.ContextResolvable
import kotlinx.serialization.Serializable

@Serializable(with = CountDownDataMiniSerializer::class)
data class CountDownDataMini(
    val unit: CountDownUnit,
    val palette: TwoTonePalette,
) : android.os.Parcelable, Settings, ContextResolvable {

    override val values: TwoTonePalette
        get() = palette

    override fun withValues(palette: TwoTonePalette): Settings = copy(palette = palette)

    override fun resolve(context: Context): CountDownDataMini =
        copy(palette = palette.resolve(context))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The unit writes its own fields with no class-name header, so the reader must call
        // CountDownUnit.CREATOR directly rather than readParcelable.
        unit.writeToParcel(dest, flags)
        writeParcelable(palette, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CountDownDataMini> = object : Parcelable.Creator<CountDownDataMini> {
            // The unit is read first because it was written first. A missing palette throws
            // NullPointerException at the !!.
            override fun createFromParcel(parcel: Parcel): CountDownDataMini = CountDownDataMini(
                unit = CountDownUnit.CREATOR.createFromParcel(parcel),
                palette = parcel.readParcelable<TwoTonePalette>(TwoTonePalette::class.java.classLoader)!!,
            )

            override fun newArray(size: Int): Array<CountDownDataMini?> = arrayOfNulls(size)
        }
    }
}
