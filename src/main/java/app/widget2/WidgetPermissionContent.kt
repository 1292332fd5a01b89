/*
 * Chooses what fills the widget below its header, by variant. Variant 0 checks the app's
 * usage-stats app op. When access is granted it shows a list on a LAUNCHER type at API 28 or
 * higher, and a grid otherwise. When access is not granted it shows a hint text. The other
 * variants hand the sizes and a WidgetMedia payload to an AvatarScreenConfig or GlanceWidget
 * controller. The constructor fields are untyped, so each variant casts them to what it needs, and
 * a mismatch throws at the cast.
 */
package app.widget2

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import app.data.SimpleTwoTonePalette
import app.media.widget.WidgetMedia
import app.screen.AvatarScreenConfig
import app.screen.AvatarUtils
import app.screen.GlanceWidget
import app.ui5.LauncherType
import app.ui5.LocalLauncherType

/**
 * Content below the header: the usage lists when usage access is granted, otherwise a hint text.
 * The other variants show the avatar or glance widget screens.
 */
class WidgetPermissionContent(
    val target: Any?,
    val size: Long,
    val payload: Any?,
    val packedSize: Long,
    val accentOrChanged: Int,
    val variant: Int,
) : (Composer, Int) -> Unit {

    /**
     * From WidgetColumnContent, target is the Context, size is the reduced list size and payload
     * is the palette. In variant 0, accentOrChanged is a colour. In the other variants it becomes
     * the flags passed to the controller.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val composerImpl = composer
                // When the composer reports that nothing needs to run, the whole variant is
                // skipped through skipToGroupEnd.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val context = target as Context
                    // The check uses the app's own uid and package name, and it returns a mode
                    // instead of throwing.
                    val appOps = context.getSystemService("appops") as AppOpsManager
                    val checkOpNoThrow = appOps.checkOpNoThrow(
                        "android:get_usage_stats",
                        android.os.Process.myUid(),
                        context.packageName,
                    )
                    // 0 means usage access is allowed
                    if (checkOpNoThrow == 0) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // composer can tell the list, grid and hint content apart. Every start is
                        // closed by the matching endReplaceGroup before the branch ends.
                        composerImpl.startReplaceGroup(1_056_115_059)
                        val type = composerImpl.consume(LocalLauncherType) as LauncherType
                        val palette = payload as SimpleTwoTonePalette
                        // Only the LAUNCHER type on API 28 or later gets UsageList. Any other
                        // type, or an older API, falls back to UsageGrid.
                        if (type == LauncherType.LAUNCHER && Build.VERSION.SDK_INT >= 28) {
                            composerImpl.startReplaceGroup(1_056_340_181)
                            (@Composable { UsageList(AppUsageWidget.DEFAULT, size, palette) } as (Composer, Int) -> Unit)(composerImpl, 520)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1_056_435_475)
                            (@Composable { UsageGrid(AppUsageWidget.DEFAULT, size, palette) } as (Composer, Int) -> Unit)(composerImpl, 520)
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1_056_591_126)
                        // The padding is 10% of the reduced width, while the font is 4% of the
                        // full packed width. For example, widths of 200 and 250 give 20dp of
                        // padding and a 10sp font.
                        val modifier = GlanceModifier.padding((widthOf(size) * 0.1f).dp)
                        val string = context.getString(2131820982)
                        val fontSize = (widthOf(packedSize) * 0.04f).sp
                        // The hint is drawn in the accent colour, centred, and with no line limit,
                        // so a long string wraps instead of being cut.
                        val textColor = ColorProvider(Color(accentOrChanged))
                        (@Composable { Text(
                            string,
                            modifier,
                            TextStyle(textColor, fontSize, FontWeight.Normal, textAlign = TextAlign.Center),
                            Int.MAX_VALUE,
                        ) } as (Composer, Int) -> Unit)(
                            composerImpl,
                            0,
                        )
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    // Skipping here keeps the previously emitted content of this group unchanged.
                    composerImpl.skipToGroupEnd()
                }
            }
            // The lowest bit of accentOrChanged is set before it is passed as the controller's
            // flags.
            1 -> {
                (@Composable { with(AvatarUtils) {
                    (target as AvatarScreenConfig).Controller(
                    size,
                    payload as WidgetMedia,
                    packedSize,
                ) } } as (Composer, Int) -> Unit)(
                    composer,
                    accentOrChanged or 1,
                )
            }
            else -> (@Composable { with(AvatarUtils) {
                (target as GlanceWidget).Controller(
                size,
                payload as WidgetMedia,
                packedSize,
            ) } } as (Composer, Int) -> Unit)(
                composer,
                accentOrChanged or 1,
            )
        }
    }

    companion object {
        /** The avatar widgets' controller panel: [content] in a box of [modifier], placed by [alignment]. */
        @Composable
        fun renderPanel(modifier: GlanceModifier, alignment: Alignment, content: @Composable () -> Unit) {
            Box(modifier, alignment) { content() }
        }
    }
}
