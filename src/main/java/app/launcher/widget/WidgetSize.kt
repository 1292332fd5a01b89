/*
 * Holds a widget's size in pixels. It is made from a Compose DpSize by scaling with the screen
 * density, and it can be passed in a Parcel or serialized under a fixed serial name. The Parcel
 * path writes width and then height, and reads them back in that same order, so both sides must
 * keep it.
 */
package app.launcher.widget

import android.content.Context
import android.os.Parcel
import androidx.compose.ui.unit.DpSize
import kotlin.math.roundToInt
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.db.launcher.WidgetSize")
data class WidgetSize(
    val width: Int,
    val height: Int
) :Parcelable {
    companion object CREATOR : android.os.Parcelable.Creator<WidgetSize> {
        override fun createFromParcel(parcel: Parcel): WidgetSize {
            return WidgetSize(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<WidgetSize  ?> {
            return arrayOfNulls(size)
        }

        @JvmField
        val ZERO = WidgetSize(0, 0)

        /** The size in pixels of a widget drawn at [size]. */
        fun from(size: DpSize, context: Context): WidgetSize {
            val density = context.resources.displayMetrics.density
            // Each side is dp times density, rounded to the nearest pixel: 40.2 dp at density 3
            // gives 120.6, so 121 px.
            return WidgetSize((size.width.value * density).roundToInt(), (size.height.value * density).roundToInt())
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }
}
