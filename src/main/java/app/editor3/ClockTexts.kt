package app.editor3

import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.layout.wrapContentSize
import com.garrerex.R

/** The time line of the Photo Clock and text widgets. */
object ClockTexts {
    /** A TextClock of the device's hours and minutes at [sizeSp] sp in [color] (ARGB). */
    @Composable
    fun time(sizeSp: Float, color: Int) {
        val context = LocalContext.current
        val views = RemoteViews(context.packageName, R.layout.clock_text).apply {
            setTextColor(R.id.clock_time, color)
            setTextViewTextSize(R.id.clock_time, TypedValue.COMPLEX_UNIT_SP, sizeSp)
        }
        AndroidRemoteViews(views, GlanceModifier.wrapContentSize())
    }
}
