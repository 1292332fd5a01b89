@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package widgetsize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize

/** The size of a widget preview, from the packed DpSize of the previews' slot (app/deviceinfo ContentLambda). */
object SizeMapping {
    @JvmStatic
    fun toWidgetSize(packed: Long): DpSize = DpSize(packed)
}

/** The pre-compiled calling forms of a sized preview's parts (app/deviceinfo ContentLambda). */
object SizedContent {
    /** The size a preview draws at: the slot's own. */
    @JvmStatic
    fun rememberScaled(size: DpSize, composer: Composer): DpSize = size

    /** An empty preview: a light grey box of [size]. */
    @JvmStatic
    fun placeholder(size: DpSize, composer: Composer, changed: Int) =
        (@Composable { Box(Modifier.size(size).background(Color(0xFFEEEEEE))) } as (Composer, Int) -> Unit)(composer, changed)
}
