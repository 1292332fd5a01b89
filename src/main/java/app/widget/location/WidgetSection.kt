package app.widget.location

import android.util.SizeF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.widget16.AlignmentPreviewGrid
import app.widget16.HorizontalAlignmentSection
import app.widget16.VerticalAlignmentSection
import app.widget16.WidgetLocationPreview
import kotlin.math.roundToInt

/**
 * The placement editor's panel over the screen: its bar ([WidgetLocationPreview], which drags it
 * and closes or confirms), the horizontal and vertical alignment rows and the size row. The screen's
 * size goes to [parentSize] and the panel's bounds in it to [boundsInParent], which the bar keeps
 * the panel within.
 */
@Composable
fun WidgetSection(parentSize: MutableState<SizeF>, boundsInParent: MutableState<Rect>) {
    val offset = remember { mutableStateOf(Offset.Zero) }
    Box(Modifier.fillMaxSize().onSizeChanged { parentSize.value = SizeF(it.width.toFloat(), it.height.toFloat()) }) {
        Column(
            Modifier.align(Alignment.BottomCenter)
                .offset { IntOffset(offset.value.x.roundToInt(), offset.value.y.roundToInt()) }
                .onGloballyPositioned { boundsInParent.value = it.boundsInParent() }
                .background(MaterialTheme.colorScheme.background)
                .padding(bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WidgetLocationPreview(parentSize.value, boundsInParent.value) { x, y -> offset.value = Offset(x, y) }
            HorizontalAlignmentSection()
            VerticalAlignmentSection()
            AlignmentPreviewGrid()
        }
    }
}
