package app.media.controls

import De.l
import I2.v_2
import I2.y_2
import android.content.Context
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun WidgetIconContent(
    mode: Int,
    size: Long,
    context: Context,
    style: MediaControlIcons,
    tintColor: Int,
) {
    // Mode 0 picks previous; any other value picks next.
    val icon = if (mode == 0) {
        y_2(
            Icon.createWithResource(context, style.previous).apply { setTint(tintColor) })
    } else {
        y_2(
            Icon.createWithResource(context, style.next).apply { setTint(tintColor) })
    }
    // Previous uses l.D(size), while next passes e and d separately.
    val f = if (mode == 0) l.D(size) else Dc.a_2.c0(
        Dc.a_2.z(v_2.a),
        D1.h_2.e(size),
        D1.h_2.d(size)
    )

    a.a_2.c(icon, null, f, 0, null)
}
