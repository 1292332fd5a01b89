package background

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The photo tab's card parts (written from PhotoScreen's calls). */
object FileUtils {
    /**
     * A photo tab card: [widget] drawn over [background] at [alpha], outlined when [selected], a
     * "VIP" badge in its corner when [premium]; a click calls [behind].
     */
    @Composable
    fun PhotoWidgetBackground(
        background: Color,
        alpha: Float,
        premium: Boolean = false,
        selected: Boolean = false,
        behind: () -> Unit,
        widget: @Composable () -> Unit,
    ) {
        val shape = RoundedCornerShape(16.dp)
        Box(
            Modifier.fillMaxWidth().alpha(alpha).clip(shape).background(background)
                .then(if (selected) Modifier.border(BorderStroke(2.dp, MaterialTheme.colorScheme.primary), shape) else Modifier)
                .clickable(onClick = behind),
        ) {
            widget()
            if (premium) {
                Text(
                    "VIP",
                    Modifier.align(Alignment.TopEnd).padding(6.dp).clip(RoundedCornerShape(50))
                        .background(Color(0xFFFFC107)).padding(horizontal = 6.dp, vertical = 1.dp),
                    color = Color.Black,
                    fontSize = 10.sp,
                )
            }
        }
    }
}
