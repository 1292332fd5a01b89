/*
 * Renders one of three progress panels as a composable function object, chosen by which
 * constructor built it and recorded in kind. Kind 0 places an 85%-scaled box holding
 * ChartBoxContent, then a full-size box with ChartLabelContent anchored at the bottom centre. Kind
 * 1 measures four localized labels and uses them to derive a width ratio. It remembers a
 * LeftRightProgressContent built from that ratio and hands it to BoxLayouts.LeftRightBox. Kind 2
 * forwards everything to GaugeComponents.ProgressGauge. Every field is fixed at construction and
 * only read inside invoke.
 */
package app.ui2

import android.content.Context
import android.graphics.Paint
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import app.gauge.GaugeComponents
import app.gauge.GaugeStyle
import app.gauge.LeftRightProgressContent
import app.util.SizeUtils
import ui.layout.BoxLayouts
import ui.layout.LeftRightBoxScope
import kotlin.math.roundToInt

class ChartPanel : (Composer, Int) -> Unit {
    // Selects the content variant set up by the constructor that was used.
    private val kind: Int
    private val size: DpSize
    /**
     * Holds a Context for kinds 0 and 1 and a GaugeStyle for kind 2; invoke casts it back
     * according to kind, so the two must stay paired.
     */
    private val payload: Any
    private val label: String
    private val progress: Float
    private val color: Color
    private val caption: String

    /**
     * Has the same parameter types as the next constructor, so only the position of context
     * (second here) decides that kind 1 is chosen.
     */
    constructor(size: DpSize, context: Context, label: String, progress: Float, color: Color, caption: String) {
        kind = 1
        this.size = size
        payload = context
        this.label = label
        this.progress = progress
        this.color = color
        this.caption = caption
    }

    /**
     * With context in fifth position, this constructor produces kind 0.
     */
    constructor(size: DpSize, label: String, progress: Float, color: Color, context: Context, caption: String) {
        kind = 0
        this.size = size
        this.label = label
        this.progress = progress
        this.color = color
        payload = context
        this.caption = caption
    }

    /**
     * Sets up kind 2, keeping the style in payload.
     */
    constructor(style: GaugeStyle, label: String, caption: String, size: DpSize, progress: Float, color: Color, changed: Int) {
        kind = 2
        payload = style
        this.label = label
        this.caption = caption
        this.size = size
        this.progress = progress
        this.color = color
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer permits skipping, the
                // whole group is skipped with skipToGroupEnd.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val boxSize = SizeUtils.scale(0.85f, size)
                    val context = payload as Context
                    Box(
                        BoxLayouts.sizeModifier(boxSize).background(Color.Transparent),
                        Alignment.Center,
                        rememberComposableLambda(
                            -242993660,
                            true,
                            ChartBoxContent(boxSize, label, progress, color, context),
                            composer
                        ),
                        composer,
                        384,
                        0
                    )
                    // Added after the chart box and filling the whole panel, so the caption is
                    // aligned to the bottom centre of the full area, not the scaled one.
                    Box(
                        GlanceModifier.fillMaxSize(),
                        Alignment.BottomCenter,
                        rememberComposableLambda(-2080732741, true, ChartLabelContent(color, size, caption), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val boxSize = SizeUtils.scale(1.0f, 1.0f, size)
                    val context = payload as Context
                    // Each label gets a sample value appended, so the measured width includes room
                    // for the value text and not just the name.
                    val labels = listOf(2131820657, 2131821001, 2131820840, 2131821014)
                        .map { context.getString(it) + ":    88.8%" }
                    // Widths are in pixels: for example, widest 100px × 1.1 = 110, divided by
                    // density 2 × box width 100dp = 200, gives widthRatio 0.55.
                    val widths = labels.map { text ->
                        val textSize = size.height.value * 0.35f
                        val textSizePx = context.resources.displayMetrics.scaledDensity * textSize
                        val paint = Paint()
                        paint.textSize = textSizePx
                        paint.measureText(text)
                    }
                    // Share of the box width taken by the widest label, with 10% extra room.
                    val widthRatio = widths.maxBy { it }.toDouble() * 1.1 /
                        (context.resources.displayMetrics.density * boxSize.width.value).roundToInt()
                    // Uses non-short-circuit or, so every changed call runs on every composition
                    // and the composer's recorded values stay in step.
                    val inputsChanged = composer.changed(widthRatio) or composer.changed(context) or
                        composer.changed(label) or composer.changed(progress) or composer.changed(color) or
                        composer.changed(caption) or composer.changed(size)
                    var content = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet, as on the first
                    // composition, so content is built then or whenever any input differs.
                    if (inputsChanged || content === Composer.Empty) {
                        val created = LeftRightProgressContent(widthRatio, context, label, progress, color, caption, size)
                        composer.updateRememberedValue(created)
                        content = created
                    }
                    @Suppress("UNCHECKED_CAST")
                    BoxLayouts.LeftRightBox(boxSize, null, content as (LeftRightBoxScope) -> Unit, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch does no skip check of its own and passes updateChangedFlags(9)
                // rather than the caller's changed value.
                GaugeComponents.ProgressGauge(
                    payload as GaugeStyle,
                    label,
                    caption,
                    size,
                    progress,
                    color,
                    composer,
                    updateChangedFlags(9)
                )
            }
        }
    }
}
