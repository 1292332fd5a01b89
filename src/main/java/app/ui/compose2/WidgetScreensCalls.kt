package app.ui.compose2

import android.graphics.drawable.Icon
import android.media.session.MediaController
import android.media.session.PlaybackState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.background
import app.media.widget.WidgetMedia
import androidx.compose.ui.unit.DpSize
import app.widget2.dpSize
import app.widget2.dpSizeOf
import app.widget7.WidgetContentDefinition
import ipod.Ipod

/**
 * Kotlin callers for the Java that calls WidgetScreens.kt's composables by their compiled forms (the iPod widget's
 * restart lambdas, app/media/controls PlayerLambda and WidgetIconLambda): a class WidgetScreens, a DpSize packed as a long, the arguments in
 * the compiled order. Java cannot name the DpSize-mangled functions nor hand a composable its composer.
 */
object WidgetScreens {
    private fun call(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @JvmStatic
    fun Badge(screenStyle: Int, @Suppress("UNUSED_PARAMETER") changed: Int, size: Long, mediaState: WidgetMedia?, composer: Composer) =
        call(composer) { app.ui.compose2.Badge(dpSizeOf(size), screenStyle, mediaState) }

    /** The screen panel ([ScreenPanel]), lit while [isActive]. */
    @JvmStatic
    fun Background(screenStyle: Int, @Suppress("UNUSED_PARAMETER") changed: Int, size: Long, composer: Composer, isActive: Boolean) =
        call(composer) { ScreenPanel(dpSizeOf(size), screenStyle, isActive) }

    @JvmStatic
    fun Placeholder(size: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        call(composer) { app.ui.compose2.Placeholder(dpSizeOf(size)) }

    @JvmStatic
    fun Content(state: WidgetContentDefinition, item: Ipod, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        call(composer) { with(state) { Content(item) } }

    /** The vertical iPod ([VerticalContent]), the one content that takes the item alone. */
    @JvmStatic
    fun Preview(item: Ipod, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        call(composer) { VerticalContent(item) }

    /** The packed form of a boxed DpSize (what a LeftRightBox part's lambda is handed). */
    @JvmStatic
    fun packed(size: Any): Long = (size as DpSize).let { dpSize(it.width.value, it.height.value) }

    /** Whether [controller]'s session plays. */
    @JvmStatic
    fun isPlaying(controller: MediaController): Boolean = controller.playbackState?.state == PlaybackState.STATE_PLAYING

    @JvmStatic
    fun PageIcon(screenStyle: Int, @Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer) =
        call(composer) { app.ui.compose2.PageIcon(screenStyle) }

    /** The empty content of the screen's clickable veil (the compiled Title's box holds nothing). */
    @JvmField
    val titleLambda: (Composer, Int) -> Unit = { _, _ -> }

    /** The packed [size] scaled by [width] and [height]. */
    @JvmStatic
    fun scaled(width: Float, height: Float, size: Long): Long = dpSizeOf(size).let { dpSize(it.width.value * width, it.height.value * height) }

    /** Glance's LocalSize given the packed [size]. */
    @JvmStatic
    fun provideSize(size: Long): ProvidedValue<DpSize> = LocalSize provides dpSizeOf(size)

    /** The screen's menu ([app.ui.ipod.ScreenMenu]) over the packed [size]. */
    @JvmStatic
    fun ScreenMenu(screenStyle: Int, @Suppress("UNUSED_PARAMETER") changed: Int, size: Long, mediaState: WidgetMedia?, composer: Composer) =
        call(composer) { app.ui.ipod.ScreenMenu(dpSizeOf(size), screenStyle, mediaState) }

    /** The screen's content (app.widget2 ScreenLambda kind 22, out of the build): the page icons under the title's veil. */
    @JvmStatic
    fun screenContent(screenStyle: Int, mediaState: WidgetMedia?): (Composer, Int) -> Unit = { composer, _ ->
        call(composer) {
            PageIconSet(screenStyle)
            Title(mediaState)
        }
    }

    /** [modifier] over [icon], stretched to the box. */
    @JvmStatic
    fun background(modifier: GlanceModifier, icon: Icon): GlanceModifier = modifier.background(ImageProvider(icon))

    /** [modifier] over the packed [color]. */
    @JvmStatic
    fun background(modifier: GlanceModifier, color: Long): GlanceModifier = modifier.background(Color(color.toULong()))
}
