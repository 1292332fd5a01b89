/*
 * Lays out a title and a second line for an audio item in a column, deriving every font size and
 * padding from the width or height in sizeInfo. Each branch first adds a weighted spacer. It then
 * turns a fraction of the width into sp, measures the item name with an Android Paint at that
 * size, and compares the result with a pixel width derived from availableSize. The title receives
 * the resulting shouldTruncate flag. The second element receives the inverse flag: this is the
 * now-playing line in most variants, or a ButtonLambda in variant 1. Variants 2 and higher run
 * identical code.
 */
package app.ui.summary

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import app.audio.model.AudioItem
import app.widget.support.WidgetSupport
import app.palette.ui.ButtonLambda
import Ic.ColorUtils
import columns.ColumnScope
import columns.ColumnScopeImpl
import com.google.android.gms.internal.measurement.J1_2
import composition.ComposableBlocks
import factories.ModifierFactory
import modifiers.EmptyModifier
import app.editor2.PlayerWidgetHelper
import runtime.UiComposer
import sizing.CellSizeCalculator
import units.PackedSize
import util.FlowUtils
import widgetui.Spacers

class FittingText(
    val availableSize: Long,
    val context: Context,
    val item: AudioItem,
    val sizeInfo: PackedSize,
    val textColor: Long,
    val subtextColor: Long,
    val variant: Int
) : Function3<Any, Any, Any, Unit> {

    /**
     * The two secondary constructors differ only in where availableSize and sizeInfo sit in the
     * argument list, and that order picks the variant: 1 for this one.
     */
    constructor(
        availableSize: Long,
        sizeInfo: PackedSize,
        context: Context,
        item: AudioItem,
        textColor: Long,
        subtextColor: Long
    ) : this(availableSize, context, item, sizeInfo, textColor, subtextColor, 1)

    /**
     * Putting sizeInfo first selects variant 0; variants 2 and up are only reachable through the
     * primary constructor.
     */
    constructor(
        sizeInfo: PackedSize,
        context: Context,
        item: AudioItem,
        availableSize: Long,
        textColor: Long,
        subtextColor: Long
    ) : this(availableSize, context, item, sizeInfo, textColor, subtextColor, 0)

    override fun invoke(scope: Any, composer: Any, changed: Any): Unit {
        when (variant) {
            0 -> {
                val column = scope as ColumnScope
                val uiComposer = composer as UiComposer
                val modifier = EmptyModifier
                // The casts require a ColumnScopeImpl scope and a UiComposer composer, and the
                // spacer takes the column's default weight before any text is emitted.
                Spacers.spacer((column as ColumnScopeImpl).defaultWeight(modifier), uiComposer, 0)
                val size = sizeInfo
                // Worked example: a width of 90 gives a title size of 20, a second-line size of
                // 12.5 (90 / 7.2) and a padding of 9 (90 / 10) in both non-zero slots.
                val scaledWidth = PackedSize.width(size.packedValue) / 4.5f
                val textSize = CellSizeCalculator.toSp(scaledWidth, context)
                val currentItem = item
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the sp value is scaled to pixels with
                // the display metrics before it is given to Paint.
                val actualTextSizePx = TypedValue.applyDimension(2, textSize, context.resources.displayMetrics)
                val calculator = Paint()
                // Only the text size is set on this Paint, so the measurement uses the default
                // typeface and style.
                calculator.setTextSize(actualTextSizePx)
                // The title is truncated when it does not fit the available width
                val shouldTruncate: Boolean =
                    calculator.measureText(currentItem.name) > CellSizeCalculator.toPx(PackedSize.width(availableSize), context)
                val titleModifier = ModifierFactory.wrapContentHeight(ModifierFactory.fillMaxWidth(modifier))
                val titleSize = J1_2.c0(textSize, 4294967296L)
                ColorUtils.text(titleModifier, shouldTruncate, currentItem.name, titleSize, textColor, 3, null, uiComposer, 0, 64)
                val subtitleModifier = ModifierFactory.wrapContentHeight(ModifierFactory.fillMaxWidth(modifier))
                val horizontalPadding = 0f
                val packed = size.packedValue
                val width = PackedSize.width(packed)
                val divisor = 10f
                // The second line receives !shouldTruncate, so exactly one of the two text calls
                // gets true; its string comes from PlayerWidgetHelper.nowPlayingText.
                ColorUtils.text(
                    FlowUtils.padding(subtitleModifier, horizontalPadding, width / divisor, horizontalPadding, PackedSize.width(packed) / divisor),
                    !shouldTruncate,
                    PlayerWidgetHelper.nowPlayingText(uiComposer),
                    J1_2.c0(CellSizeCalculator.toSp(PackedSize.width(packed) / 7.2f, context), 4294967296L),
                    subtextColor, 3, null, uiComposer, 0, 64
                )
            }

            1 -> {
                val column = scope as ColumnScope
                val uiComposer = composer as UiComposer
                val modifier = EmptyModifier
                Spacers.spacer((column as ColumnScopeImpl).defaultWeight(modifier), uiComposer, 0)
                val size = sizeInfo
                // The margin is 5.6% of the height, so a height of 100 gives 5.6. It is used to
                // build a reduced copy of availableSize before the text width is taken.
                val margin = PackedSize.height(size.packedValue) * 0.056f
                val space = availableSize
                val reducedSize = PackedSize.minus(space, PackedSize.copy(space, margin, 0.0f, 2))
                // shr 32 keeps the upper 32 bits of the pixel size Long, and toInt plus the 0.95
                // factor leaves a 5% allowance on that value.
                val maxTextWidth = (CellSizeCalculator.sizeToPx(reducedSize, context) shr 32).toInt() * 0.95f
                val currentItem = item
                val packed = size.packedValue
                val rawFontSp = CellSizeCalculator.toSp(PackedSize.width(packed) / 5.5f, context)
                // Here sp becomes pixels by multiplying with scaledDensity instead of calling
                // applyDimension; since the title size is width / 5.5, a width of 110 gives 20.
                val actualTextSizePx = context.resources.displayMetrics.scaledDensity * rawFontSp
                val calculator = Paint()
                calculator.setTextSize(actualTextSizePx)
                val name = currentItem.name
                // The title is truncated when it does not fit the available width
                val shouldTruncate = calculator.measureText(name) > maxTextWidth
                ColorUtils.text(ModifierFactory.wrapContentHeight(ModifierFactory.fillMaxWidth(modifier)), shouldTruncate, name, J1_2.c0(rawFontSp, 4294967296L), textColor, 1, null, uiComposer, 0, 64)
                val buttonModifier = ModifierFactory.fillMaxWidth(modifier)
                val horizontalPadding = 0f
                // Instead of a second text line, a box padded by 0, width / 10, 0 and width / 9
                // hosts a remembered ButtonLambda that gets shouldTruncate, size, context and
                // subtextColor.
                WidgetSupport.renderBox(
                    FlowUtils.padding(buttonModifier, horizontalPadding, PackedSize.width(packed) / 10, horizontalPadding, PackedSize.width(packed) / 9),
                    null,
                    ComposableBlocks.rememberBlock(-1189449052, ButtonLambda(shouldTruncate, size, context, subtextColor), uiComposer),
                    uiComposer, 384, 2
                )
            }

            // Unlike variant 1, the title limit is the full upper-bits pixel value of
            // availableSize, with no margin and no 0.95 factor.
            2 -> {
                val column = scope as ColumnScope
                val uiComposer = composer as UiComposer
                val modifier = EmptyModifier
                Spacers.spacer((column as ColumnScopeImpl).defaultWeight(modifier), uiComposer, 0)
                val maxTextWidth = (CellSizeCalculator.sizeToPx(availableSize, context) shr 32).toInt()
                val currentItem = item
                val size = sizeInfo
                val textSize = CellSizeCalculator.toSp(PackedSize.width(size.packedValue) / 5.5f, context)
                val actualTextSizePx = context.resources.displayMetrics.scaledDensity * textSize
                val calculator = Paint()
                calculator.setTextSize(actualTextSizePx)
                val name = currentItem.name
                // The title is truncated when it does not fit the available width
                val shouldTruncate: Boolean = calculator.measureText(name) > maxTextWidth
                ColorUtils.text(ModifierFactory.wrapContentHeight(ModifierFactory.fillMaxWidth(modifier)), shouldTruncate, name, J1_2.c0(textSize, 4294967296L), textColor, 1, null, uiComposer, 0, 64)
                val subtitleModifier = ModifierFactory.wrapContentHeight(ModifierFactory.fillMaxWidth(modifier))
                val horizontalPadding = 0f
                val packed = size.packedValue
                // For a width of 110, the second line gets about 14.1 (110 / 7.8) and paddings of
                // 11 and 22; the second-to-last text flag here is 1, where variant 0 passes 3.
                ColorUtils.text(
                    FlowUtils.padding(subtitleModifier, horizontalPadding, PackedSize.width(packed) / 10, horizontalPadding, PackedSize.width(packed) / 5),
                    !shouldTruncate,
                    PlayerWidgetHelper.nowPlayingText(uiComposer),
                    J1_2.c0(CellSizeCalculator.toSp(PackedSize.width(packed) / 7.8f, context), 4294967296L),
                    subtextColor, 1, null, uiComposer, 0, 64
                )
            }

            else -> {
                // Matches variant 2 line for line, so the two branches give the same layout for
                // the same inputs.
                val column = scope as ColumnScope
                val uiComposer = composer as UiComposer
                val modifier = EmptyModifier
                Spacers.spacer((column as ColumnScopeImpl).defaultWeight(modifier), uiComposer, 0)
                val maxTextWidth = (CellSizeCalculator.sizeToPx(availableSize, context) shr 32).toInt()
                val currentItem = item
                val size = sizeInfo
                val textSize = CellSizeCalculator.toSp(PackedSize.width(size.packedValue) / 5.5f, context)
                val actualTextSizePx = context.resources.displayMetrics.scaledDensity * textSize
                val calculator = Paint()
                calculator.setTextSize(actualTextSizePx)
                val name = currentItem.name
                // The title is truncated when it does not fit the available width
                val shouldTruncate: Boolean = calculator.measureText(name) > maxTextWidth
                ColorUtils.text(ModifierFactory.wrapContentHeight(ModifierFactory.fillMaxWidth(modifier)), shouldTruncate, name, J1_2.c0(textSize, 4294967296L), textColor, 1, null, uiComposer, 0, 64)
                val subtitleModifier = ModifierFactory.wrapContentHeight(ModifierFactory.fillMaxWidth(modifier))
                val horizontalPadding = 0f
                val packed = size.packedValue
                ColorUtils.text(
                    FlowUtils.padding(subtitleModifier, horizontalPadding, PackedSize.width(packed) / 10, horizontalPadding, PackedSize.width(packed) / 5),
                    !shouldTruncate,
                    PlayerWidgetHelper.nowPlayingText(uiComposer),
                    J1_2.c0(CellSizeCalculator.toSp(PackedSize.width(packed) / 7.8f, context), 4294967296L),
                    subtextColor, 1, null, uiComposer, 0, 64
                )
            }
        }
    }
}
