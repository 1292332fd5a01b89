/*
 * Draws one of three player layouts from the receiver passed in by the calling layout. That
 * receiver must be a DpSize for variants 0 and 1, a RowScope that is also a WeightScope for
 * variant 2, and a ColumnScope otherwise; any other type fails at the cast. Variants 0 and 1 draw
 * the same box, sized from the receiver's packed value and filled with [value], and differ only in
 * the content placed inside it. Variant 2 puts weighted row content between two equal edges, and
 * the remaining branch hands two scaled sizes to the top and bottom sections through composition
 * locals.
 */
package app.editor2

import androidx.compose.runtime.Composer
import app.widget.support.WidgetSupport
import edges.EdgeContent
import glance.BaseModifier
import glance.ComposeLocals
import graphics.Colors
import layout.AlignmentType
import layout.ColumnScope
import layout.RowScope
import layout.WeightScope
import locals.LocalValues
import modifiers.ModifierUtils
import runtime.LocalProviders
import scaling.SizeScaling
import sections.ColumnSections
import sizing.RowContent
import sizing.SizeModifiers
import unit.DpSize

/**
 * Composable content shared by the player widget layouts.
 *
 * [variant] selects what is drawn. For variants 0 and 1 [value] is the background color,
 * otherwise it is a packed size.
 */
class PlayerLayoutLambda(val value: Long, val variant: Int) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(receiver: Any?, composer: Any?, flags: Any?) {
        val composerTyped = composer as Composer
        // The flags argument is never read, and only variant picks the branch; an unknown or
        // negative variant falls through to the column layout instead of failing.
        when (variant) {
            0, 1 -> {
                (receiver as DpSize)
                WidgetSupport.renderBox(
                    alignment = AlignmentType.contentAlignment,
                    modifier = ModifierUtils.background(
                        SizeModifiers.sizeModifier(receiver.packedValue),
                        value
                    ),
                    content = if (variant == 0) WidgetUtils.primaryContent else WidgetUtils.secondaryContent,
                    composer = composerTyped,
                    params = 384,
                    flags = 0
                )
            }

            2 -> {
                val scope = receiver as RowScope
                val sideColor = Colors.colorOf(4278190080L)
                // Each edge is 7% of the extent that DpSize.extentOf reads from [value], so an
                // extent of 200 gives an edge of 14 on each side.
                EdgeContent.leading(null, sideColor, DpSize.extentOf(value) * 0.07f, composerTyped, 48)
                val modifier = BaseModifier.empty
                RowContent.render((scope as WeightScope).defaultWeight(modifier), composerTyped, 0)
                EdgeContent.trailing(
                    null,
                    Colors.colorOf(4278190080L),
                    DpSize.extentOf(value) * 0.07f,
                    composerTyped,
                    48
                )
            }

            else -> {
                (receiver as ColumnScope)
                val localSize = ComposeLocals.localSize
                // The top section gets 11% of the height, the bottom section the remaining 89%.
                LocalProviders.provide(
                    LocalValues.provideSize(SizeScaling.scale(1.0f, 0.11f, value), localSize),
                    ColumnSections.top,
                    composerTyped,
                    56
                )
                LocalProviders.provide(
                    LocalValues.provideSize(SizeScaling.scale(1.0f, 0.89f, value), localSize),
                    ColumnSections.bottom,
                    composerTyped,
                    56
                )
            }
        }
    }

}
