package app.content

import android.content.Context
import androidx.compose.runtime.Composable
import app.data.TwoTonePalette

/**
 * A widget body that shows a share in percent on a two-tone palette (app/content ModeContent draws its content or
 * alternate content, ProgressBitmapContent its ring). Declared nowhere; written from those callers with just the
 * members they call.
 */
interface PercentWidget {
    /** The share shown, in percent (0..100). */
    fun percentage(context: Context): Double

    /** The body drawn for [data]. */
    @Composable
    fun content(data: TwoTonePalette)

    /** The other body drawn for [data] (ModeContent's modes past 1). */
    @Composable
    fun alternateContent(data: TwoTonePalette)
}
