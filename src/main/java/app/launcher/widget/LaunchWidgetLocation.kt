/*
 * Holds a widget's placement (a scale, a target size, a done flag and two alignment ints), which
 * can be written to an Android Parcel and serialized through LaunchWidgetLocationSerializer.
 */
package app.launcher.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import parcel.WidgetSizeCreator

@Serializable(with = LaunchWidgetLocationSerializer::class)
data class LaunchWidgetLocation(
    val scale: Float,
    val targetSize: WidgetSize,
    /**
     * 是否已经被移动到
     * */
    val done: Boolean,
    val hAlign: Int,
    val vAlign: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order, with done stored as 1 or 0, so any reader must read
     * them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(scale)
        targetSize.writeToParcel(dest, flags)
        dest.writeInt(if (done) 1 else 0)
        dest.writeInt(hAlign)
        dest.writeInt(vAlign)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchWidgetLocation> = WidgetSizeCreator(16)
    }
}
