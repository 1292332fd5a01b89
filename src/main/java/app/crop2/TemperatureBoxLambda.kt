/*
 * Renders an angle control whose layout is picked by kind. Kind 0 stacks a degree label, an 8 dp
 * spacer and a dial in a column sized from the BoxWithConstraints height. Kind 1 puts a
 * fixed-width label, a spacer and a slider in a row sized from its width. Any other kind defers to
 * AngleSetting inside AnimatedVisibility. All kinds share angle and the two callbacks. Kinds 0 and
 * 1 emit their layout node by hand in a fixed order: start a reusable node, create or reuse it,
 * set measure policy, composition locals, key hash and modifier, emit the children, then end the
 * node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.crop2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.AngleSetting
import app.paywall.text as paywallText

/**
 * onChange and onFinished are stored untyped and cast to (Float) -> Unit and () -> Unit only when
 * used. A callback of another shape therefore fails with ClassCastException during composition,
 * not at construction.
 */
class TemperatureBoxLambda(
    @JvmField val angle: Float,
    @JvmField val onChange: Function<*>,
    @JvmField val onFinished: Function<*>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * p1 is the layout scope, p2 the Composer and p3 the changed flags; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 6 are clear, the scope state is filled in from changed(scope): 4 when it
                // returns true, 2 otherwise. This gives the skip test below a known value.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                val impl = composer
                // Skips the body when nothing changed since the last composition.
                if (impl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val spacing = 8f
                    // The dial gets the box's height minus 24 and the spacing. For example, 200
                    // leaves 200 - 32 = 168.
                    val available = scope.maxHeight.value - (24 + spacing)
                    val width = Dp(available)
                    val zero = Dp(0f)
                    // The dial height is clamped to 0..360. A box 20 high gives -12 and becomes 0;
                    // one 500 high gives 468 and becomes 360.
                    val dialSize = (if (width.compareTo(zero) < 0) zero else width).value.coerceIn(0.0f, 360.0f)
                    val alignment = Alignment.CenterHorizontally
                    val modifier = Modifier
                    // Column children start at the top and are centred horizontally.
                    val measurePolicy: MeasurePolicy = AnglePolicies.column(Arrangement.Top, alignment, impl, 48)
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized = impl.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must be matched by the endNode after the children.
                    // createNode runs on first insertion, and useNode reuses the existing node
                    // afterwards.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Each Updater.set pushes its value to the node only when inserting or when it
                    // differs from the remembered one, the same test written out for the key hash
                    // below.
                    Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node (inserting) or when the stored value
                    // from rememberedValue() differs from it.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                    val value = angle
                    // The label truncates the angle toward zero and appends a degree sign, so 45.9
                    // shows "45°" and -0.5 shows "0°".
                    paywallText(
                        "${value.toInt()}\u00b0", null, Color.White.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        AngleControls.labelStyle(impl), impl, 384, 0, 131066
                    )
                    // The spacer uses the same 8 dp already subtracted when sizing the dial.
                    AngleControls.spacer(modifier.height(spacing.dp), impl)
                    AngleControls.angleDial(
                        modifier.height(dialSize.dp), value, onChange as (Float) -> Unit,
                        onFinished as () -> Unit, impl, 0
                    )
                    impl.endNode()
                } else {
                    // When skipped, the previously emitted node and its children stay as they
                    // were.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                val impl = composer
                if (impl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val spacing = 8f
                    val maxWidth = scope.maxWidth.value
                    val labelWidth = AngleControls.labelWidth
                    // The slider gets what maxWidth leaves after the label width and the spacing. With
                    // a label width of 60, 300 gives 300 - 60 - 8 = 232.
                    val width = Dp(maxWidth - labelWidth - spacing)
                    val zero = Dp(0f)
                    // Clamped like the dial: a box 40 wide with a label width of 60 gives -28 and
                    // becomes 0.
                    val sliderWidth = (if (width.compareTo(zero) < 0) zero else width).value.coerceIn(0.0f, 360.0f)
                    val colors: SliderColors = AngleControls.sliderColors(impl)
                    val modifier = Modifier
                    // The row width is the sum of its three parts rather than maxWidth. Once the slider
                    // hits its 0 or 360 bound, the row no longer tracks the available width.
                    val rowModifier = modifier.width((labelWidth + spacing + sliderWidth).dp)
                    val alignment = Alignment.CenterVertically
                    // Row children are packed from the start and centred vertically.
                    val measurePolicy: MeasurePolicy = AnglePolicies.row(Arrangement.Start, alignment, impl, 48)
                    val keyHash = impl.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val materialized = impl.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                    // The label gets exactly labelWidth, so the three children add up to the width
                    // given to the row.
                    val labelModifier = modifier.width(labelWidth.dp)
                    val value = angle
                    paywallText(
                        "${value.toInt()}\u00b0", labelModifier, Color.White.value.toLong(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, AngleControls.labelStyle(impl), impl, 432, 0, 131064
                    )
                    AngleControls.spacer(modifier.width(spacing.dp), impl)
                    val sliderModifier = modifier.width(sliderWidth.dp)
                    // The slider gets the same angle and onChange as the label, is limited to
                    // AngleControls.angleRange, and is sliderWidth wide.
                    val range = AngleControls.angleRange
                    val finished = onFinished as Function0<*>
                    AngleControls.slider(
                        value, onChange as (Float) -> Unit, sliderModifier, false, range, finished as () -> Unit, colors, null,
                        impl, 24576
                    )
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This kind only checks that p1 is an AnimatedVisibilityScope. Unlike kinds 0 and
                // 1, it does not fold composer.changed(scope) into the flags, and its skip test
                // masks with 0x11 instead of 0x13.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val impl = composer
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // AngleSetting builds its own layout, so no node is started or ended here.
                    AngleSetting(null, angle, onChange as (Float) -> Unit, onFinished as () -> Unit, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
