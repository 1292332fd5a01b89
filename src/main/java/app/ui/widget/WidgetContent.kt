/*
 * Holds the Glance composables that draw the countdown mini widget. showIconLabel layers a
 * progress-ring bitmap, a centred text label and a bottom row. showTintedIcon fills a square box
 * with a tinted icon background and hands the inner content to TintedIconContent. Both follow the
 * Compose runtime's restartable-group pattern by hand: compute dirty flags, run or skip the body,
 * then register a scope that calls the same function again with bit 0 set. Each startRestartGroup
 * is matched by endRestartGroup on both branches.
 */
@file:JvmName("WidgetContent")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.widget

import android.content.Context
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.ColorUtils
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import app.config.CountDownDataMini
import app.data.TwoTonePalette
import app.glance.minSide
import app.widget2.WidgetRowContent
import drawing.BitmapDrawer
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import tint.TintedIconContent

/** The countdown mini widget's content as DefaultTheme hands it (in source, a plain composable lambda). */
@JvmField
val FALLBACK_BACKGROUND: @Composable (CountDownDataMini) -> Unit = { data -> showTintedIcon(data, currentComposer, 0) }

@OptIn(InternalComposeApi::class)
fun showIconLabel(label: String, amount: Float, palette: TwoTonePalette, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(-2078552645)
    // Each parameter gets its own bit group, where 2 means unchanged and 4 means changed, shifted
    // by 3 bits per parameter. With nothing changed, dirty is 2|16|128 = 146; if only label
    // changes, it is 4|16|128 = 148.
    val dirty = changed or (if (impl.changed(label)) 4 else 2) or (if (impl.changed(amount)) 32 else 16) or
        (if (impl.changedInstance(palette)) 256 else 128)
    // Masked with 0x93, a value of 146 means all three inputs are unchanged and bit 0 is clear, so
    // the body may be skipped; 148 masks to 144, so the body runs.
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val context = impl.consume(LocalContext) as Context
        val size = impl.consume(LocalSize) as DpSize
        val intValue = (palette.colors[1] as Number).toInt()
        val f1 = minSide(size).value
        // The ring is sized in pixels as the smaller side in dp times density, rounded, so 120 dp
        // at density 2.75 gives 330 px. Its track uses the same colour at alpha 30 out of 255.
        val bitmap = BitmapDrawer.createProgressRing(amount, (context.resources.displayMetrics.density * f1).roundToInt(), intValue, ColorUtils.setAlphaComponent(intValue, 30))
        (@Composable { Image(ImageProvider(bitmap), "") } as (Composer, Int) -> Unit)(impl, 48)
        (@Composable { Box(GlanceModifier.fillMaxSize(), Alignment.Center) { WidgetRenderer(label, size, intValue).invoke(currentComposer, 0) } } as (Composer, Int) -> Unit)(impl, 384)
        (@Composable { Row(GlanceModifier.fillMaxSize().background(Color.DarkGray.copy(alpha = 0.0f)), Alignment.CenterHorizontally, Alignment.Bottom) { WidgetRowContent(context, size, intValue, amount).invoke(this, currentComposer, 0) } } as (Composer, Int) -> Unit)(impl, 3072)
    } else {
        impl.skipToGroupEnd()
    }
    // Lets the runtime run this function again when its inputs change.
    impl.endRestartGroup()?.updateScope { c, _ -> showIconLabel(label, amount, palette, c, updateChangedFlags(changed or 1)) }
}

@OptIn(InternalComposeApi::class)
fun showTintedIcon(data: CountDownDataMini, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(1284267801)
    // When bits 2 and 4 of changed are both clear, the caller has given no change information for
    // data, so it is checked here; bit 8 then selects identity comparison instead of equality.
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(data) else impl.changedInstance(data)) 4 else 2) or changed
    } else {
        changed
    }
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val palette = data.palette
        // Shared with the content lambda, which reads the squared size.
        val size = Ref.ObjectRef<DpSize>()
        size.element = impl.consume(LocalSize) as DpSize
        val min = minSide(size.element)
        size.element = DpSize(min, min)
        val intValue = (palette.colors[0] as Number).toInt()
        val alignment = Alignment.Center
        val modifier = GlanceModifier.size(size.element.width, size.element.height)
        val icon = Icon.createWithResource(impl.consume(LocalContext) as Context, 2131235145)
        val color = Color(intValue)
        // The tint is colors[0] with palette.alpha as its alpha. The box below is padded by one
        // twentieth of the square's side, which is 5 dp for a 100 dp side.
        icon.setTint(color.copy(alpha = palette.alpha.toFloat()).toArgb())
        (@Composable { Box(modifier.background(ImageProvider(icon)).padding(minSide(size.element) / 20.0f), alignment) { TintedIconContent(size, data, palette, 5).invoke(currentComposer, 0) } } as (Composer, Int) -> Unit)(impl, 384)
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c, _ -> showTintedIcon(data, c, updateChangedFlags(changed or 1)) }
}
