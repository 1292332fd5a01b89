package ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size

/**
 * A transparent layer of [size] over a widget card that opens [intent] when clicked (app/worldclock
 * DialogLambda kind 3 restarts it; app/clock/worldclock WorldClockCardContent calls it as
 * Surface.launchOverlay, with the clock app's intent); declared nowhere, written from those callers:
 * nothing shows what [flag] does, so it does nothing.
 */
@Composable
fun ScaledImage(scale: ContentScale?, size: DpSize, intent: Intent, flag: Boolean) {
    Image(
        ImageProvider(android.R.color.transparent),
        contentDescription = null,
        modifier = GlanceModifier.size(size.width, size.height).clickable(actionStartActivity(intent)),
        contentScale = scale ?: ContentScale.FillBounds,
    )
}
