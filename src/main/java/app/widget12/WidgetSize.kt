package app.widget12

import android.os.Parcelable
import com.garrerex.R
import kotlinx.parcelize.Parcelize

/**
 * A selectable widget size: its [value] and the drawable resource of its [icon].
 */
@Parcelize
data class WidgetSize(val value: Int, val icon: Int) : Parcelable {
    /**
     * The text form prints WSize rather than the class name.
     */
    override fun toString() = "WSize(value=$value, icon=$icon)"

    companion object {
        /** A widget two cells wide and one high, and so on; the value is columns times ten plus rows. */
        @JvmField
        val S2x1 = WidgetSize(21, R.drawable.ic_widget_size_2x1)

        @JvmField
        val S2x2 = WidgetSize(22, R.drawable.ic_widget_size_2x2)

        @JvmField
        val S4x2 = WidgetSize(42, R.drawable.ic_widget_size_4x2)

        @JvmField
        val S4x4 = WidgetSize(44, R.drawable.ic_widget_size_4x4)

        /** The sizes app/theme StateSupplier's kind 3 picks from (their icons are placeholders). */
        @JvmField
        val S1x2 = WidgetSize(12, R.drawable.ic_widget_size_1x2)

        @JvmField
        val S2x3 = WidgetSize(23, R.drawable.ic_widget_size_2x3)

        @JvmField
        val S2x4 = WidgetSize(24, R.drawable.ic_widget_size_2x4)

        @JvmField
        val S3x1 = WidgetSize(31, R.drawable.ic_widget_size_3x1)
    }
}
