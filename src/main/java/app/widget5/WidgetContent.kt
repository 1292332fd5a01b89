/*
 * Draws the theme-based clock widget with Glance. contentLambda passes the widget data to
 * ThemePreview, which picks a WidgetTheme by id through resolveThemeStyle and sizes a frame near
 * that theme's aspect ratio. Under the LAUNCHER type the background image fills the whole widget
 * behind the frame; otherwise AppIconImage draws it inside the frame. ColoredBox then places
 * ClockFace at the theme's fractional text offset, with a separate padding for right-to-left
 * layouts.
 */
package app.widget5

import app.intent.LaunchIntents
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentSize
import androidx.glance.layout.Alignment
import clockface.ClockFace
import app.ui5.LauncherType
import app.ui5.LocalLauncherType
import imaging.roundCorners
import java.util.Locale
import app.widget7.UnitIWData
import app.widget7.computeScaledSize00 as fitAspectRatio
import widgetui.WidgetClickArea
import app.frame.WidgetFrame

object WidgetContent {

    /**
     * The font size is multiplied by scale before being set. When format is given, it replaces
     * both the 12-hour and the 24-hour TextClock patterns, so the same pattern shows whatever the
     * device's hour setting is.
     */
    @Composable
    fun ClockText(
        context: Context,
        content: WidgetTheme,
        fontSize: TextUnit,
        layoutId: Int,
        scale: Float,
        format: String? = null
    ) {
        val views = RemoteViews(context.packageName, layoutId)
        // Unit 2 is scaled pixels
        views.setTextViewTextSize(2131362472, 2, fontSize.value * scale)
        views.setTextColor(2131362472, content.textColor.toArgb())
        if (format != null) {
            views.setCharSequence(2131362472, "setFormat12Hour", format)
            views.setCharSequence(2131362472, "setFormat24Hour", format)
        }
        AndroidRemoteViews(views, GlanceModifier.wrapContentSize())
    }

    /**
     * Builds the whole widget body for one UnitIWData, using the current Glance size and launcher
     * type.
     */
    @Composable
    fun ThemePreview(content: UnitIWData) {
        val context = LocalContext.current
        val size = LocalSize.current
        val themeInfo = resolveThemeStyle(content)
        val style = LocalLauncherType.current
        val sizingTheme = resolveThemeStyle(content)

        // Keep the frame within 0.1 of the theme's aspect ratio
        val ratio = size.width / size.height
        val aspectRatio = sizingTheme.aspectRatio
        var containerSize = fitAspectRatio(aspectRatio, size)
        // Example: a 300x100 dp widget has ratio 3.0, which is above 1.818 + 0.1, so the frame is
        // fitted to 1.918 rather than 1.818.
        if (ratio > aspectRatio + 0.1f)
            containerSize = fitAspectRatio(aspectRatio + 0.1f, size)
        else if (ratio < aspectRatio - 0.1f)
            containerSize = fitAspectRatio(aspectRatio - 0.1f, size)

        // Only under the LAUNCHER type is the background drawn full-size behind the frame instead
        // of inside it.
        val showLauncherIcon = style == LauncherType.LAUNCHER
        if (showLauncherIcon)
            Image(
                ImageProvider(themeInfo.backgroundRes),
                null,
                GlanceModifier.fillMaxSize(),
                ContentScale.Crop
            )

        WidgetFrame(containerSize, Color.Transparent, 0.08f) {
            if (!showLauncherIcon) {
                AppIconImage(context, themeInfo, style, aspectRatio)
            }
            ColoredBox(context, themeInfo, containerSize)
        }
        // The click area spans the full widget size, not just the frame, and fires the
        // LaunchIntents.openApp() intent.
        WidgetClickArea(null, size, LaunchIntents.openApp(), false)
    }

    /**
     * Treats scale as a target width-to-height ratio. Under LAUNCHER, the decoded bitmap is
     * centre-cropped to that ratio and its corners are rounded; any other type hands the resource
     * to Glance with Crop scaling.
     */
    @Composable
    fun AppIconImage(
        context: Context,
        content: WidgetTheme,
        style: LauncherType,
        scale: Float
    ) {
        when (style) {
            LauncherType.LAUNCHER -> {
                val original = BitmapFactory.decodeResource(context.resources, content.backgroundRes)!!
                val width = original.width
                val height = original.height
                val ratio = width.toFloat() / height.toFloat()
                val w: Int
                val h: Int
                // Example: a 1000x500 image (ratio 2.0) with scale 1.818 keeps height 500, narrows
                // width to 909 and starts the crop at x = 45.
                if (ratio > scale) {
                    w = (height.toFloat() * scale).toInt()
                    h = height
                } else {
                    h = (width.toFloat() / scale).toInt()
                    w = width
                }
                val x = (width - w) / 2
                val y = (height - h) / 2

                val crop = Bitmap.createBitmap(original, x, y, w, h)
                // The radius is 8% of the original's shorter side, not of the crop's, so a
                // narrower crop gets the same radius.
                val cornerRadius = original.width.coerceAtMost(original.height) * 0.08f
                val rounded = crop.roundCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                Image(
                    ImageProvider(rounded),
                    null,
                    GlanceModifier.fillMaxSize(),
                    ContentScale.FillBounds
                )
            }

            else ->
                Image(
                    ImageProvider(content.backgroundRes),
                    null,
                    GlanceModifier.fillMaxSize(),
                    ContentScale.Crop
                )
        }
    }

    /**
     * textOffset holds x and y as fractions of the container. For example, (0.51, 0.05) on a
     * 200x110 dp frame pads 102 dp horizontally and 5.5 dp from the top. When isRtl, the
     * horizontal amount is passed as the third padding argument instead of the first.
     */
    @Composable
    fun ColoredBox(
        context: Context,
        content: WidgetTheme,
        containerSize: DpSize
    ) {
        val (xOffset, yOffset) = content.textOffset
        // Layout direction 1 is right-to-left
        val isRtl = context.resources.configuration.layoutDirection == 1
        // Falls back to the default locale when the configuration's locale list has no first
        // entry.
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        Box(
            GlanceModifier.fillMaxSize().padding(
                if (isRtl) 0.dp else containerSize.width * xOffset,
                containerSize.height * yOffset,
                if (isRtl) containerSize.width * xOffset else 0.dp
            ),
            Alignment.TopStart
        ) {
            ClockFace(context, content, containerSize, locale)
        }
    }

    /**
     * Maps ids "01" to "06" to a text offset, background resource, width-to-height ratio and text
     * colour. Any other id gets a fallback with the same resource and ratio as "01" but a
     * different top offset and colour.
     */
    fun resolveThemeStyle(content: UnitIWData): WidgetTheme = when (content.id) {
        "01" -> WidgetTheme(Pair(0.51f, 0.05f), 2131230896, 1.7064847f, Color(4294965231L))
        "02" -> WidgetTheme(
            Pair(0.51f, 0.05f),
            2131230899,
            1.8181819f,
            Color(4294967295L)
        )

        "03" -> WidgetTheme(
            Pair(0.1f, 0.08f),
            2131230895, 1.8181819f, Color(4294300583L)
        )

        "04" -> WidgetTheme(
            Pair(0.1f, 0.08f),
            2131230897,
            1.8181819f,
            Color(4283394429L)
        )

        "05" -> WidgetTheme(
            Pair(0.48f, 0.13f),
            2131230894,
            1.8181819f,
            Color(4293516748L)
        )

        "06" -> WidgetTheme(
            Pair(0.54f, 0.02f),
            2131230898, 1.8181819f, Color(4289438065L)
        )


        else -> WidgetTheme(Pair(0.51f, 0.03f), 2131230896, 1.7064847f, Color(4294967295L))
    }

    /**
     * Held as a value so that ThemeDefinition's previewRenderer can pass widget data to
     * ThemePreview.
     */
    val contentLambda: @Composable (UnitIWData) -> Unit = { data ->
        ThemePreview(data)
    }

}
