package app.indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults
import app.util.sizeModifier
import app.widget7.WidgetData
import player.bean.CommonPlayerBean

/**
 * Composable content lambdas of the indicator widget.
 */
abstract class Indicator {
    companion object {
        /**
         * Preview content used by [PageConfig].
         */
        val coverContent: @Composable (WidgetData) -> Unit = { item ->
            drawColoredBox(item as CommonPlayerBean)
        }

        /**
         * Builds text info display content based on current configuration.
         */
        val infoContent: @Composable (DpSize) -> Unit = {
            // checkNotNull throws IllegalStateException with this message when there is no current
            // value or it has no info, so this content fails rather than showing empty text.
            val configBean = checkNotNull(PlayerData.current.value?.info) { "Missing info bar configuration in application config" }
            val effectiveStyle =
                SDCard.getInstance(ConfigSources.FallbackStyleProvider { StyleFactory.createDefaultInfoStyle() }).retrieve(configBean.styleKey).first
            show(effectiveStyle.text, effectiveStyle.textColor)
        }

        /**
         * Generates the static time portion content.
         */
        val timeContent: @Composable () -> Unit = { renderTransientAlert("13:25") }

        /**
         * Generates the date display.
         */
        val dateContent: @Composable (DpSize) -> Unit = {
            val dateString = prettyPrint(startOfDaySeconds(), "")
            PlayerText(dateString, it)
        }
    }
}

// ==================== Composable Functions ====================

/**
 * Square box sized to the shorter side of the widget, drawn with the current player's audio item.
 */
@Composable
fun drawColoredBox(
    indicatorArg: CommonPlayerBean
) {
    val context = LocalContext.current
    val context2 = LocalContext.current
    var size = LocalSize.current
    // Square of the shorter side
    size = if (size.width < size.height) {
        // Width is the shorter side, e.g. 120x200 dp becomes 120x120.
        DpSize(size.width, size.width)
    } else {
        // Equal sides also land here, e.g. 200x120 dp becomes 120x120 and 150x150 stays 150x150.
        DpSize(size.height, size.height)
    }
    val currentIndicator = PlayerWidgetHelper.resolvePlayerState()
    // With no resolved player state, or no audio on it, a default media item is drawn, so the box
    // is never empty.
    val currentItem = currentIndicator?.audio ?: WidgetDefaults.createDefaultMedia()
    // Based on the squared size, so this value scales with the shorter side.
    val indicatorColor = size.width * 0.05f
    Box(
        sizeModifier(size),
        Alignment.Center
    ) {
        PlayerWidgetHelper.RenderImageInBox(
            size,
            indicatorColor,
            currentItem,
            context2
        )
    }
}
