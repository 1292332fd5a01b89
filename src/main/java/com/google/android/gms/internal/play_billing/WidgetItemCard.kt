package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.core3.EditorRoot
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

/**
 * A home list's item card (R8 placed it in a Play services package; its callers spell it `m0_2.c`):
 * the widget that [renderer] draws for [data], as a launcher shows it, on [background] in a card of
 * [ratio] width to height (the renderer's own when 0); a click calls [onClick], else opens the editor.
 */
object WidgetItemCard {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun c(
        background: Color = Color.Transparent,
        contentColor: Color = Color.Unspecified,
        ratio: Float = 0f,
        modifier: Modifier? = null,
        corner: Float = 16f,
        renderer: WidgetContentDefinition,
        data: WidgetData,
        scope: ScrollableState?,
        navController: NavController?,
        composer: Composer,
        changed: Int,
        defaults: Int = 0,
        onClick: (() -> Unit)? = null,
    ) {
        (@Composable {
            val widthToHeight = if (ratio > 0f) ratio else renderer.labelProvider(data).toFloat()
            BoxWithConstraints(
                (modifier ?: Modifier).fillMaxWidth().aspectRatio(widthToHeight).clip(RoundedCornerShape(corner.dp))
                    .background(background).clickable { if (onClick != null) onClick() else navController?.navigate(EditorRoot.INSTANCE) },
            ) {
                val size = DpSize(maxWidth, maxHeight)
                AndroidView({ context -> renderer.createView(context, data, size) }, Modifier.fillMaxSize())
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
