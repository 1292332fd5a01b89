/*
 * Builds composable slot lambdas that receive the box size only when they are drawn. LabelBoxSlot
 * remembers a LeftRightLabelContent keyed on its four inputs and hands it to LeftRightBox; that
 * content's wide entry is a ContentSlot, which draws ProgressLabel inside a Box. PercentRowSlot
 * writes progress times 100 with one decimal in the default locale, so 0.456 shows as 45.6. A
 * smaller bold percent sign goes before the number in right-to-left layouts and after it
 * otherwise.
 */
package app.gauge

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.gauge.label.ProgressLabel
import app.text.scaledTextSize as scaledTextUnit
import java.util.Locale
import app.ui.leftright.LeftRightBox

fun LabelBoxSlot(
    label: String,
    startColor: Long,
    endColor: Long,
    progress: Float,
): @Composable (DpSize) -> Unit =
    { boxSize ->
        val content =
            remember(label, startColor, endColor, progress) {
                // Keying on all four inputs means a recomposition with unchanged values reuses the
                // same content object instead of building a new one.
                LeftRightLabelContent(label, startColor, endColor, progress)
            }
        LeftRightBox(boxSize, content = content)
    }

fun ContentSlot(
    label: String,
    startColor: Long,
    endColor: Long,
    progress: Float,
): @Composable (DpSize) -> Unit =
    { boxSize ->
        Box {
            ProgressLabel(boxSize, label, startColor, endColor, progress)
        }
    }

fun PercentRowSlot(
    context: Context,
    size: DpSize,
    color: Color,
    progress: Float,
): @Composable RowScope.() -> Unit =
    {
        val configuration = context.resources.configuration
        val layoutDirection = configuration.layoutDirection
        // Layout direction 1 is right-to-left: the percent sign goes before the number
        if (layoutDirection == 1) {
            // The sign's text size is 0.11 of the box scale, against 0.2 for the number. It is
            // pushed down by 7% of the box height, so a 100 dp tall box gives 7 dp of top padding.
            Text(
                "%",
                GlanceModifier.padding(0.dp, size.height * 0.07F, 0.dp, 0.dp),
                TextStyle(ColorProvider(color), scaledTextUnit(0.11F, size, TextUnitType.Sp), FontWeight.Bold),
            )
        }
        Text(
            text = String.format(Locale.getDefault(), "%.1f", progress * 100),
            style = TextStyle(ColorProvider(color), scaledTextUnit(0.2F, size, TextUnitType.Sp), FontWeight.Bold),
        )
        if (configuration.layoutDirection != 1) {
            Text(
                "%",
                GlanceModifier.padding(0.dp, size.height * 0.07F, 0.dp, 0.dp),
                TextStyle(ColorProvider(color), scaledTextUnit(0.11F, size, TextUnitType.Sp), FontWeight.Bold),
            )
        }
    }
