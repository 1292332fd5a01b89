/*
 * Implements a two-argument function object that composable code calls with a Composer and changed
 * flags, choosing what to draw by kind. The fields change meaning per kind. For the label,
 * requestCode is the ARGB text colour, size a DpSize and content the text. For the picker, size is
 * a packed colour Long, content a colour callback and requestCode the changed flags. For the
 * player controls, content is a Context and requestCode is passed to each click intent. Every
 * branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.widget

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.editor2.PlayerWidgetHelper
import app.glance.scaledFontSize
import app.screen2.PaletteSelection
import app.ui5.LauncherType
import app.ui5.LocalLauncherType
import app.widget.support.callbackIntent
import com.garrerex.appwidget.x.IntentTrampolineActivity
import com.garrerex.player.actions.PlayerWidgeetCallBack
import launch.createActionData
import kotlin.math.roundToInt

// kind 0 draws a text label, 1 re-runs the color picker, any other kind draws the player controls.
class WidgetRenderer(
    val requestCode: Int,
    val kind: Int,
    val size: Any,
    val content: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the label form; showIconLabel uses it with the palette colour as requestCode.
     */
    constructor(content: String, size: DpSize, requestCode: Int) : this(requestCode, 0, size, content)

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body may be skipped only when changed masked with 3 equals 2, that is, bit 1
                // is set and bit 0 is clear.
                val skip = (changed and 3) != 2
                val impl = composer
                if (impl.shouldExecute(skip, changed and 1)) {
                    val color = ColorProvider(Color(requestCode))
                    // The font size scales with the size using factor 0.08.
                    val fontSize = scaledFontSize(0.08f, size as DpSize, TextUnitType.Sp)
                    val style = TextStyle(color, fontSize, FontWeight.Bold)
                    // The horizontal padding is 3% of the width on each side: 6 dp for a widget
                    // 200 dp wide.
                    val modifier = GlanceModifier.padding(horizontal = (size.width.value * 0.03f).dp)
                    (@Composable { Text(content as String, modifier, style) } as (Composer, Int) -> Unit)(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                p2 as Int
                // OR-ing 1 sets bit 0 before the flags reach PaletteSelection, so the passed value
                // is never treated as skippable.
                val flags = updateChangedFlags(requestCode or 1)
                // the picker's palette grid (app/screen2 PaletteSelection) for the packed colour in size
                @Suppress("UNCHECKED_CAST")
                (@Composable { PaletteSelection(Color((size as Long).toULong()), content as (Color) -> Unit) } as (Composer, Int) -> Unit)(composer, flags)
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val skip = (changed and 3) != 2
                val impl = composer
                if (impl.shouldExecute(skip, changed and 1)) {
                    // Each icon is a third of the widget height, converted to pixels: a widget 90
                    // dp high at density 3 gives 30 dp, or 90 px.
                    val f = (size as DpSize).height.value / 3.0f
                    val context = content as Context
                    val iconSize = (context.resources.displayMetrics.density * f).roundToInt()
                    val launcherType = impl.consume(LocalLauncherType) as LauncherType
                    // Two nested replace groups wrap the icon and action setup and are closed in
                    // reverse order after the loop. The loop inside makes four or five composable
                    // calls, depending on the launcher type.
                    impl.startReplaceGroup(1328806663)
                    val views = RemoteViews((impl.consume(LocalContext) as Context).packageName, 2131561137)
                    val bitmap = BitmapFactory.decodeResource(context.resources, 2131235117)
                    // A single bitmap is scaled with filtering to an iconSize square, and the same
                    // Icon is set on all five image views.
                    val icon = Icon.createWithBitmap(Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true))
                    val viewIds = arrayOf(2131362498, 2131361919, 2131362218, 2131362353, 2131361939)
                    for (index in 0 until 5) {
                        views.setImageViewIcon(viewIds[index], icon)
                    }
                    impl.startReplaceGroup(1328843136)
                    // Action name paired with the view that triggers it.
                    val actions = arrayListOf(
                        Pair("", 2131362498),
                        Pair("previous", 2131362218),
                        Pair("next", 2131362353),
                        Pair("toggle", 2131361919),
                    )
                    // The edit action is added only for the launcher, so in any other case its
                    // view gets no click intent here.
                    if (launcherType == LauncherType.LAUNCHER) {
                        actions.add(Pair("edit", 2131361939))
                    }
                    for (action in actions) {
                        val viewId = action.second
                        val name = action.first
                        // A null player id becomes an empty string before it goes into the action
                        // data.
                        @Suppress("UNCHECKED_CAST") val widgetId = (@Composable { PlayerWidgetHelper.currentPlayerId() } as (Composer, Int) -> String?)(impl, 0) ?: ""
                        val args = createActionData(action.second, name, widgetId)
                        val map = IntentTrampolineActivity.listeners
                        // Each view gets an activity PendingIntent built from callbackIntent with
                        // requestCode, the action data and the view id.
                        views.setOnClickPendingIntent(
                            viewId,
                            PendingIntent.getActivity(
                                context, 0,
                                callbackIntent(context, PlayerWidgeetCallBack::class.java, requestCode, args, viewId), 167772160
                            )
                        )
                    }
                    impl.endReplaceGroup()
                    impl.endReplaceGroup()
                    (@Composable { AndroidRemoteViews(views) } as (Composer, Int) -> Unit)(impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
