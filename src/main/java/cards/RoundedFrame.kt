package cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import androidx.glance.layout.size
import app.widget2.heightOf
import app.widget2.widthOf

/**
 * The frame card's frame (frame/ui showFramePreview); declared nowhere, written from its one caller: a box of the packed
 * [imageSize] in [borderColor], its corners rounded by [roundRatio] of the shorter side, holding [content] at [align]
 * inside a border (4 dp: a guess).
 */
@Composable
fun RoundedFrame(
    imageSize: Long,
    borderColor: Color,
    roundRatio: Float,
    modifier: GlanceModifier,
    align: Alignment,
    content: ComposableLambda,
) {
    val width = widthOf(imageSize)
    val height = heightOf(imageSize)
    Box(
        modifier.size(width.dp, height.dp).background(borderColor).cornerRadius((minOf(width, height) * roundRatio).dp)
            .padding(4.dp),
        align,
    ) { content.invoke(currentComposer, 0) }
}
