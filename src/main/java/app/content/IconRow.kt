/*
 * Builds three Glance row bodies from one class, chosen by the variant that each constructor
 * fixes. Variant 0 draws a tinted icon, a spacer and a bold label, all scaled to a DpSize. Variant
 * 1 draws a ScaledImage whose draw callback is an ActionLambdas remembered in the composition.
 * Variant 2 scopes LocalSize to the size and renders a RowLambdas built with a Pair. The data and
 * host fields are untyped and are cast per variant, so each constructor's argument order must
 * match the casts in invoke.
 */
package app.content

import android.content.Context
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.runtime.Composable
import app.text.scaledTextSize
import app.ui.actions.ActionLambdas
import app.ui.common.HorizontalSpacer
import app.ui.common.ScaledImage
import app.ui.modifiers.squareModifier
import app.ui.rows.RowLambdas
import app.widget.config.WidgetConfig

/**
 * data and host hold DpSize/Context for variant 0, WidgetConfig/Context for variant 1 and
 * WidgetConfig/Pair for variant 2. A mismatch makes the casts in invoke throw ClassCastException.
 */
class IconRow private constructor(
    private val variant: Int,
    private val data: Any?,
    private val host: Any?,
    private val action: ActionItem,
    private val color: Int,
) : (Any?, Any?, Any?) -> Any? {

    constructor(size: DpSize, context: Context, action: ActionItem, color: Int) :
        this(0, size, context, action, color)

    constructor(action: ActionItem, config: WidgetConfig, color: Int, pair: Pair<*, *>) :
        this(2, config, pair, action, color)

    constructor(context: Context, action: ActionItem, color: Int, config: WidgetConfig) :
        this(1, config, context, action, color)

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val size = data as DpSize
                // The icon side is 90% of the row height, so a 40.dp height gives 36.dp.
                val iconModifier = squareModifier(size.height * 0.9f)
                val iconRes = action.iconRes()
                val context = host as Context
                val icon = Icon.createWithResource(context, iconRes)
                // The icon is tinted with the same ARGB int as the label text, so the two match.
                icon.setTint(color)
                (@Composable { Image(ImageProvider(icon), "", iconModifier) } as (Composer, Int) -> Unit)(composer, 56)
                (@Composable { HorizontalSpacer(squareModifier(size.height * 0.4f)) } as (Composer, Int) -> Unit)(composer, 0)
                val label = action.label(context)
                // The label size scales with the row size by a factor of 0.6.
                val style = TextStyle(
                    color = ColorProvider(Color(color)),
                    fontSize = scaledTextSize(0.6f, size, TextUnitType.Sp),
                    fontWeight = FontWeight.Bold,
                )
                (@Composable { Text(label, style = style) } as (Composer, Int) -> Unit)(composer, 0)
                return Unit
            }

            1 -> {
                val size = p1 as DpSize
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    // If bits 6 are clear the size's state is unknown, so the composer compares
                    // it: 4 means changed, 2 means unchanged.
                    dirty = dirty or if (composer.changed(size)) 4 else 2
                }
                // This skips only when the bits under 0x13 read 18 and bit 1 is clear.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    val context = host as Context
                    val config = data as WidgetConfig
                    // The callback is rebuilt on first composition (Composer.Empty) or when any
                    // captured input changes. Otherwise the stored ActionLambdas keeps its
                    // identity across recompositions.
                    val invalid = composer.changedInstance(context) or
                        composer.changed(action) or
                        composer.changed(color) or
                        composer.changedInstance(config)
                    var onRender = composer.rememberedValue()
                    if (invalid || onRender === Composer.Empty) {
                        val lambda = ActionLambdas(context, action, color, config, 1)
                        composer.updateRememberedValue(lambda)
                        onRender = lambda
                    }
                    // Shifting left by 3 and masking with 0x70 moves the size's change bits on, so
                    // 4 becomes 32 and 2 becomes 16.
                    @Suppress("UNCHECKED_CAST")
                    (@Composable { ScaledImage(size = size, onDraw = onRender as (Any?) -> Unit) } as (Composer, Int) -> Unit)(composer, dirty shl 3 and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val size = p1 as DpSize
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(size)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // This variant uses the same size check as variant 1, then provides the size
                    // so RowLambdas can read it from LocalSize.
                    val provided = LocalSize provides size
                    val pair = host as Pair<*, *>
                    val config = data as WidgetConfig
                    (@Composable {
                        CompositionLocalProvider(provided) { RowLambdas(action, config, color, pair, 5).Content() }
                    } as (Composer, Int) -> Unit)(
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
