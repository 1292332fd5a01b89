package preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * A widget preview's frame, in the pre-compiled calling form of app/deviceinfo ContentLambda: [content] (a composable lambda) drawn in a box of
 * [size], on [backdrop] (rounded) when one is given.
 */
object PreviewFrame {
    @JvmStatic
    fun frame(size: DpSize, backdrop: Color?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        (@Composable {
            val modifier = Modifier.size(size)
            Box(if (backdrop != null) modifier.background(backdrop, RoundedCornerShape(16.dp)) else modifier) {
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Any?)(androidx.compose.runtime.currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, changed)
}
