package ui

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.drawable.toBitmap

/**
 * The icon of the app that [intent] opens, at [size] and scaled by [scale] (app/worldclock
 * DialogLambda kind 3 restarts it); declared nowhere, written from that caller: the icon being the
 * resolved activity's and [enabled] false dimming it are guesses. Nothing shows when nothing resolves.
 */
@Composable
fun ScaledImage(scale: ContentScale, size: DpSize, intent: Intent, enabled: Boolean) {
    val context = LocalContext.current
    val icon = remember(intent) {
        context.packageManager.resolveActivity(intent, 0)?.loadIcon(context.packageManager)?.toBitmap()?.asImageBitmap()
    } ?: return
    val modifier = Modifier.size(size)
    Image(icon, null, if (enabled) modifier else modifier.alpha(0.38f), contentScale = scale)
}
