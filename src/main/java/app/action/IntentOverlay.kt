/*
 * Draws an empty Glance box, sized as the caller asks, that starts an activity with the given
 * intent when tapped.
 */
package app.action

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Box
import androidx.glance.layout.size

/** An empty box of [size] that starts [intent] when tapped. */
@Composable
fun IntentOverlay(key: Any?, size: DpSize, intent: Intent, enabled: Boolean) {
    // With no children, the box's whole area is only a tap target, sized by the width and height
    // of the DpSize.
    Box(modifier = GlanceModifier.size(size.width, size.height).clickable(actionStartActivity(intent))) {}
}
