@file:OptIn(InternalComposeApi::class)

package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as v_2
import androidx.compose.ui.graphics.RectangleShape
import app.util.Utils

// BannerLayout — draws a clipped box filled with the given colour; for one particular colour it also draws a GradientCard inside
public object BannerLayout: Function5<v_2, Boolean, Any?, Composer, Int, Unit> {
    override fun invoke(color: v_2, flag: Boolean, scope: Any?, composer: Composer, changed: Int) {
        val packedColor = color
        var dirty = changed
        // If the caller's flags hold no change bits for the colour, the composer is asked: 4 means
        // changed, 2 means unchanged.
        if ((dirty and 6) == 0) {
            val colorChanged = if (composer.changed(packedColor.value.toLong())) 4 else 2
            dirty = dirty or colorChanged
        }
        val impl = composer
        // When the check fails, the body is skipped entirely through skipToGroupEnd() below.
        if (impl.shouldExecute((dirty and 1027) != 1026, dirty and 1)) {
            val modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(100)).background(packedColor, RectangleShape)
            // a Box filled with the colour, with the GradientCard in it for the transparent colour only
            (@Composable { Box(modifier) { if (packedColor == v_2.Transparent) Utils.GradientCard(null, false, 0.0f, androidx.compose.runtime.currentComposer, 0, 7) } } as (Composer, Int) -> Unit)(impl, 0)
        } else {
            impl.skipToGroupEnd()
        }
    }
}
