/*
 * Draws a widget's Glance layout as stacked layers: a background, then the content, then one of
 * two top layers. When the app is not unlocked and the renderer says the data needs payment, the
 * top layer is a dark overlay with a pay prompt. Other widgets get the loading layer, an optional
 * badge and a selection tint.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget13

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.action.clickable
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider
import app.glance.ui.WidgetBadge
import app.glance.ui.widgetBackground
import app.ui5.LauncherType
import app.ui5.LocalLauncherType
import app.launcher.LauncherRendererAndData
import app.pay.PayPrompt
import app.renderer.DefaultRenderer
import app.widget13.WidgetRenderer
import app.widget13.WidgetRenderer.Companion.AlignedContent as WidgetContent
import app.widget13.WidgetRenderer.Companion.LoadingContent
import app.selection.WidgetSelection
import app.widget12.AppEnv

@Composable
fun PayWidgetContent(
    rendererAndData: LauncherRendererAndData,
    loading: Boolean,
    renderer: WidgetRenderer,
    widgetId: Int
) {
    // Box stacks its children in declaration order, so each later child draws over the earlier
    // ones.
    Box(modifier = GlanceModifier.fillMaxSize()) {
        Box(modifier = GlanceModifier.fillMaxSize().widgetBackground()) {}
        WidgetContent(rendererAndData)

        if (!AppEnv.isUnlocked && rendererAndData.renderer.needsPay(rendererAndData.data)) {
            // Locked widget: dim it and, on the launcher, open the payment screen on click
            val context = LocalContext.current
            var modifier: GlanceModifier = GlanceModifier.fillMaxSize()
            // The overlay is clickable only when the launcher type is LAUNCHER. Elsewhere it only
            // dims the widget.
            if (LocalLauncherType.current == LauncherType.LAUNCHER) {
                val glanceId = LocalGlanceId.current
                // An AppWidgetId exposes the int directly. Any other GlanceId is read through
                // reflection.
                val appWidgetId = if (glanceId is AppWidgetId) {
                    glanceId.appWidgetId
                } else {
                    // Fall back to the last int field declared by the id class
                    val field = glanceId.javaClass.declaredFields
                        .lastOrNull { it.type == Int::class.javaPrimitiveType }
                    // When no int field is found, -1 is used, and the URI then carries "-1".
                    if (field != null) {
                        field.isAccessible = true
                        field.getInt(glanceId)
                    } else {
                        -1
                    }
                }
                val uri = Uri.Builder().scheme("edit")
                    .authority(appWidgetId.toString()).build()
                val intent = Intent().apply {
                    action = "widget.pay"
                    data = uri
                    // Setting the package limits intent resolution to activities in this app.
                    `package` = context.packageName
                    // NEW_TASK is set because the activity is started from outside an activity
                    // context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                modifier = modifier.clickable(actionStartActivity(intent))
            }
            // A 0.74-alpha black layer sits over the content, with the prompt centred in it.
            Column(
                modifier = modifier.background(Color.Black.copy(alpha = 0.74f)).padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PayPrompt(context)
            }
        } else {
            LoadingContent(loading)
            // Any renderer other than DefaultRenderer gets the badge.
            if (renderer != DefaultRenderer) {
                WidgetBadge()
            }
            // When this widget id is selected, a full-bounds tinted image is drawn over everything
            // else.
            if (WidgetSelection.isSelected(widgetId)) {
                Image(
                    provider = ImageProvider(2131235180),
                    contentDescription = null,
                    modifier = GlanceModifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(ColorProvider(Color(0xFF6CD7FB)))
                )
            }
        }
    }
}
