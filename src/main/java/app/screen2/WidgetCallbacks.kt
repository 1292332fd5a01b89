/*
 * Gathers many unrelated one-argument callbacks into one class and picks the behavior from the
 * kind fixed at construction. Some kinds ignore the argument and return Unit, a constant or a
 * label. The rest cast it to the one type that kind expects, so passing any other type fails with
 * a ClassCastException.
 */
package app.screen2

import android.util.Log
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.datastore.core.CorruptionException
import app.albumart.PlayerV02
import app.crop.CropOffset
import app.crop.CropSize
import app.crop.CropState
import app.crop.CropTransform
import app.effects.DisposeCallbacks
import app.toast.ToastHelper as Toaster
import cropbounds.CropBounds
import app.widget12.RendererRegistry
import calendar.palette.SimpleCalendarData
import com.garrerex.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import photo.model.SimplePhotoList

// Small callbacks used across several screens, selected by kind.
class WidgetCallbacks(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val a = Unit
        when (kind) {
            0 -> {
                // Splits the drawing area into one cell per palette entry.
                val d = p0 as CacheDrawScope
                // Cell size divides the area evenly: a 600 by 400 area over 12 columns and 10 rows
                // gives 50 by 40 cells.
                val w = d.size.width
                val h = d.size.height
                val s = WidgetAnimator.unitScale
                val fx = w / s.columns
                val fy = h / s.rows
                // These values are computed once in the cache scope and reused by each redraw
                // until the size or a read state changes.
                val lambdaB = GridDrawLambda(fx, fy, Size(fx, fy))
                return d.onDrawBehind(lambdaB)
            }
            1 -> return a
            // Turning clip off lets the layer's content draw outside its bounds.
            2 -> { (p0 as GraphicsLayerScope).clip = false; return a }
            3 -> return a
            4 -> return a
            // The Int is read as a packed ARGB color.
            5 -> return mutableStateOf(Color(p0 as Int))
            6 -> return 1.0f
            7 -> return (p0 as PlayerV02).name
            8 -> return ""
            9 -> { (p0 as GraphicsLayerScope).clip = false; return a }
            10 -> return "Calendar"
            11 -> return (p0 as SimpleCalendarData).palette.paletteMode == "16a5fc0f"
            12 -> return 2.0f
            13 -> {
                // The exception is logged, and the serializer's default value is returned in place
                // of the unreadable data.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", p0 as CorruptionException)
                return SessionConfigsSerializer.defaultValue
            }
            14 -> {
                // Restores a crop state from its saved list of values.
                val a = p0 as List<*>
                val f = CropState.DEFAULT_SAVER
                // The list must hold at least nine entries in a fixed order. a[1] is the rotation
                // and is normalized for the transform. a[0], a[2] and a[3] complete the transform,
                // a[4] is the changed flag, and a[5] to a[8] are the two crop sizes.
                val f2 = CropState(a[1] as Float)
                val st = CropTransform(
                    a[0] as Float,
                    CropBounds.normalizeDegrees(a[1] as Float),
                    CropOffset(a[2] as Float, a[3] as Float)
                )
                f2.setRotation(st)
                f2.hasChanged = a[4] as Boolean
                f2.cropSize.value = CropSize(a[5] as Float, a[6] as Float)
                f2.cropSizeCopy.value = CropSize(a[7] as Float, a[8] as Float)
                return f2
            }
            15 -> return DisposeCallbacks(2)
            16 -> return "M3 Calendar"
            17 -> return 1.9f
            // The item takes the grid's full line span.
            18 -> return GridItemSpan((p0 as LazyGridItemSpanScope).maxLineSpan)
            19 -> return p0
            20 -> {
                val e = p0 as Throwable
                // Reported as a non-fatal exception, with nothing shown to the user.
                FirebaseCrashlytics.getInstance().recordException(e)
                return a
            }
            21 -> {
                val e = p0 as Throwable
                FirebaseCrashlytics.getInstance().recordException(e)
                // Kind 21 makes the same report as kind 20, then shows a toast with the
                // share_save_failed text from the app context.
                val string = RendererRegistry.appContext.resources.getString(R.string.share_save_failed)
                Toaster.show(string)
                return a
            }
            22 -> return p0
            23 -> return "M32 Calendar"
            24 -> return 1.9f
            25 -> return a
            26 -> return a
            27 -> return (p0 as SimpleCalendarData).palette.paletteMode == "16a5fc0f"
            28 -> return 0.8f
            else -> { val l = p0 as SimplePhotoList; return l.ratioX / l.ratioY }
        }
    }
}
