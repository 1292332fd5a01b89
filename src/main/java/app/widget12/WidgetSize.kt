package app.widget12

import android.os.Parcelable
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
}
