package app.ui.widget

import alignment.Alignments
import android.content.Context
import android.graphics.drawable.Icon
import app.compose.BitmapImage
import app.compose.ComposeLocals
import app.compose.IconImage
import app.compose.UiModifierRoot
import drawing.BitmapDrawer
import app.config.CountDownDataMini
import app.data.TwoTonePalette
import app.widget.support.WidgetSupport
import app.widget2.TintedIconRestart
import app.widget2.WidgetRowContent
import argb.ArgbUtils
import app.ui.helpers.UiSupportKt
import colors.ColorConversions
import colors.ColorTools
import images.Images
import kotlin.jvm.internal.Ref
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import modifiers.ModifierFactory
import padding.Paddings
import previews.PreviewLambda
import runtime.UiComposer
import runtime.UiComposerImpl
import kotlin.reflect.error.WidgetScaffold
import sizing.SizeModifiers
import tint.TintedIconContent
import units.PackedSize
import widgetui.WidgetUi

@JvmField
val FALLBACK_BACKGROUND: ComposableContent = ComposableContent(PreviewLambda(3), false, -76045442)

fun showIconLabel(label: String, amount: Float, palette: TwoTonePalette, composer: UiComposer, changed: Int) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-2078552645)
    // Each input sets one bit of a pair: 4 or 2 for label, 32 or 16 for amount, 256 or 128 for
    // palette. The higher bit means changed.
    val dirty = changed or (if (impl.changed(label)) 4 else 2) or (if (impl.changedFloat(amount)) 32 else 16) or
        (if (impl.changedInstance(palette)) 256 else 128)
    // The mask 0x93 keeps bit 0 and the three "unchanged" bits. The result equals 146 only when
    // all three inputs are unchanged and bit 0 is clear, and only then may the body be skipped.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val context = impl.consume(ComposeLocals.localContext) as Context
        val size = (impl.consume(ComposeLocals.localSize) as PackedSize).packed
        // palette.colors needs at least two entries, because index 1 supplies the drawing color.
        val intValue = (palette.colors[1] as Number).toInt()
        val f1 = WidgetUi.minSide(size)
        // The bitmap side is the smaller widget side scaled by display density. For example, side
        // 80 at density 2.0 gives 160 pixels.
        val bitmap = BitmapDrawer.draw(amount, ModifierFactory.toPixels(context.resources.displayMetrics.density * f1), intValue, ArgbUtils.withAlpha(intValue, 30))
        Images.image(BitmapImage(bitmap), "", null, 0, null, impl, 48, 28)
        WidgetSupport.box(ModifierFactory.wrap(UiModifierRoot.EMPTY), Alignments.labelAlignment, ComposableLambdas.remember(-717916903, WidgetRenderer(label, size, intValue), impl), impl, 384, 0)
        WidgetScaffold.content(UiSupportKt.withBackgroundColor(ModifierFactory.create(), ColorTools.withAlpha(0.0f, ColorTools.defaultColor)), 1, 2, ComposableLambdas.remember(396964383, WidgetRowContent(context, size, intValue, amount), impl), impl, 3072, 0)
    } else {
        impl.skipToGroupEnd()
    }
    // Lets the runtime run this function again when its inputs change.
    impl.endRestartGroup()?.restartBlock = IconLabelRestart(label, amount, palette, changed, 0)
}

fun showTintedIcon(data: CountDownDataMini, composer: UiComposer, changed: Int) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1284267801)
    // When neither bit of mask 6 is set, the caller gave no change information, so data is
    // compared here. Bit 8 picks an instance comparison over an equality check.
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(data) else impl.changedInstance(data)) 4 else 2) or changed
    } else {
        changed
    }
    // The body is skipped only when the low two bits are exactly 2, meaning data is unchanged and
    // bit 0 is clear.
    if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val palette = data.config
        // Shared with the content lambda, which reads the squared size.
        val size = Ref.LongRef()
        size.element = (impl.consume(ComposeLocals.localSize) as PackedSize).packed
        val min = WidgetUi.minSide(size.element)
        // Both dimensions are set to the smaller side so the icon box stays square.
        size.element = PackedSize.of(min, min)
        val intValue = (palette.colors[0] as Number).toInt()
        val alignment = Alignments.iconAlignment
        val modifier = SizeModifiers.ofSize(size.element)
        val icon = Icon.createWithResource(impl.consume(ComposeLocals.localContext) as Context, 2131235145)
        val color = ColorConversions.fromArgb(intValue)
        icon.setTint(ColorConversions.toArgb(ColorTools.withAlpha(palette.opacity.toFloat(), color)))
        // The padding is one twentieth of the square side, so side 200 gives 10.
        WidgetSupport.box(Paddings.pad(UiSupportKt.withBackgroundImage(modifier, IconImage(icon), null, 6), WidgetUi.minSide(size.element) / 20.0f), alignment, ComposableLambdas.remember(82318075, TintedIconContent(size, data, palette, 5), impl), impl, 384, 0)
    } else {
        impl.skipToGroupEnd()
    }
    // The restart block captures the original changed value, not dirty, so a rerun recomputes the
    // change bits.
    impl.endRestartGroup()?.restartBlock = TintedIconRestart(data, changed, 1)
}
