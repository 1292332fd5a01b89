/*
 * Draws one piece of widget content chosen by mode: mode 0 shows a clickable 34dp icon, and the
 * other modes wrap a SizedContent in the same f_2.a container with a differently typed source. The
 * untyped widget field holds either the click callback or the content source, and it is cast to
 * the type the mode expects.
 */
package app.widget

import D1.h_2
import De.l
import L2.c_2
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.ContentModel
import app.preview.SizedContent
import app.source.ContentSource
import app.widget.support.f_2

class WidgetContentRenderer(
    val widget: Any?,
    val customView: Int,
    val mode: Int
) {

    /**
     * Builds a mode 0 renderer, storing the click callback as widget.
     */
    constructor(customView: Int, onClick: (Int) -> Unit) : this(onClick, customView, 0)

    @Composable
    operator fun invoke(scope: Any?) {
        when (mode) {
            0 -> {
                val painter = painterResource(customView)
                @Suppress("UNCHECKED_CAST")
                val onClick = widget as (Int) -> Unit
                // Remembered against the callback and resource id, so the click wrapper is rebuilt
                // only when either changes.
                val clickAction = remember(onClick, customView) { WidgetCardClick(customView, 0, onClick) }
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.height(34.dp).width(34.dp).clickable(onClick = clickAction),
                    colorFilter = ColorFilter.tint(LocalContentColor.current)
                )
            }

            1 -> {
                // Modes other than 0 require the scope argument to be an h_2 and widget to match
                // the mode's type; otherwise the cast throws ClassCastException.
                val size = scope as h_2
                f_2.a(l.D(size.a), c_2.g) {
                    SizedContent(size, widget as Context, customView, 2).Content()
                }
            }

            2 -> {
                val size = scope as h_2
                f_2.a(l.D(size.a), c_2.j) {
                    SizedContent(size, widget as ContentSource, customView, 16).Content()
                }
            }

            else -> {
                val size = scope as h_2
                f_2.a(l.D(size.a), c_2.g) {
                    SizedContent(size, widget as ContentModel, customView, 15).Content()
                }
            }
        }
    }
}
