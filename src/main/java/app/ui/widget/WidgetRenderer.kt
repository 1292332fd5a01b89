package app.ui.widget

import actions.ActionArgsFactory
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import androidx.glance.appwidget.AndroidRemoteViewsKt
import app.compose.ComposeLocals
import app.compose.UiModifierRoot
import app.screen2.ColorPicker
import app.ui5.LauncherLocals
import app.ui5.LauncherType
import app.widget.support.WidgetSupport
import colors.ColorConversions
import com.garrerex.appwidget.x.IntentTrampolineActivity
import com.garrerex.player.actions.PlayerWidgeetCallBack
import layout.TextUnits
import modifiers.ModifierFactory
import padding.Paddings
import runtime.ChangedFlags
import runtime.UiComposer
import runtime.UiComposerImpl
import textcolor.FixedColor
import textstyle.LabelStyle
import textstyle.Weight
import units.PackedSize
import units.TextSize
import widgetids.WidgetIds
import widgetui.WidgetUi

// kind 0 draws a text label, 1 re-runs the color picker, any other kind draws the player controls.
class WidgetRenderer(
    val requestCode: Int,
    val kind: Int,
    val size: Long,
    val content: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * This constructor builds kind 0, where requestCode carries the label's ARGB text color, not a
     * request code.
     */
    constructor(content: String, size: Long, requestCode: Int) : this(requestCode, 0, size, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The body is skipped only when the low two bits of changed are exactly 2.
                val skip = (changed and 3) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, skip)) {
                    val color = FixedColor(ColorConversions.fromArgb(requestCode))
                    // The font size scales with the packed size using factor 0.08.
                    val fontSize = TextUnits.scaled(0.08f, size, 4294967296L)
                    val style = LabelStyle(color, TextSize(fontSize), Weight(700), null, 120)
                    // The side padding is 3% of the width, so width 300 gives 9.
                    val modifier = Paddings.padSides(UiModifierRoot.EMPTY, 0, PackedSize.widthOf(size) * 0.03f)
                    WidgetUi.text(content as String, modifier, style, 0, impl, 0, 8)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as UiComposer
                p2 as Int
                // Kind 1 ignores the incoming flags and passes requestCode with bit 0 forced on.
                val flags = ChangedFlags.update(requestCode or 1)
                ColorPicker.render(this.size, content as (Any?) -> Any?, composer, flags)
                return Unit
            }

            else -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                val skip = (changed and 3) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, skip)) {
                    // The icon side is a third of the height in pixels, so height 120 at density
                    // 2.0 gives 80.
                    val f = PackedSize.heightOf(size) / 3.0f
                    val context = content as Context
                    val iconSize = ModifierFactory.toPixels(context.resources.displayMetrics.density * f)
                    val launcherType = impl.consume(LauncherLocals.localLauncherType) as LauncherType
                    // This opens the first of two nested replace groups. The two endGroup calls
                    // close them in reverse order, and any path that skips them leaves the
                    // composer unbalanced.
                    impl.startReplaceGroup(1328806663)
                    val views = RemoteViews((impl.consume(ComposeLocals.localContext) as Context).packageName, 2131561137)
                    val bitmap = BitmapFactory.decodeResource(context.resources, 2131235117)
                    val icon = Icon.createWithBitmap(Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true))
                    // All five views receive the same scaled icon.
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
                    // The edit action is only wired for LAUNCHER. Under any other launcher type
                    // its view gets no click intent.
                    if (launcherType == LauncherType.LAUNCHER) {
                        actions.add(Pair("edit", 2131361939))
                    }
                    for (action in actions) {
                        val viewId = action.second
                        val name = action.first
                        val widgetId = WidgetIds.current(impl) ?: ""
                        val args = ActionArgsFactory.build(action.second, name, widgetId)
                        val map = IntentTrampolineActivity.instances
                        // Every PendingIntent uses request code 0, so two of them stay distinct
                        // only if the intents they wrap differ.
                        views.setOnClickPendingIntent(
                            viewId,
                            PendingIntent.getActivity(
                                context, 0,
                                WidgetSupport.activityIntent(context, PlayerWidgeetCallBack::class.java, requestCode, args, viewId), 167772160
                            )
                        )
                    }
                    impl.endGroup(false)
                    impl.endGroup(false)
                    // The RemoteViews are emitted only after both groups are closed and every
                    // click intent is set.
                    AndroidRemoteViewsKt.AndroidRemoteViews(views, null, impl, 0, 2)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
