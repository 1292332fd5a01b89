package app.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import photo.model.PhotoShape

/** The Simple Photo editor's shape picker rows (SelectionHandler), written from their caller: a shape option shows its name. */
object WidgetAnimator {
    val shapeItemContent: @Composable (Any?) -> Unit = { shape ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text((shape as PhotoShape).name) }
    }
}
