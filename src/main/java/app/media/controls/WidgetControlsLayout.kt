/*
 * Provides two widget pieces: a row of three equal-weight click targets for previous, play/pause
 * and next, and a two-line text block with the track's artist above the current song name. Each
 * click target wraps its icon in a Box whose clickable callback sends an action name and the
 * current player id to PlayerWidgeetCallBack for the widget read from LocalGlanceId. The text
 * block measures the artist name in pixels against the widget width to decide which line gets
 * WidgetText's flag. Both lines are sized from the height of the DpSize passed as styleOrSize.
 */
package app.media.controls

import android.content.Context
import android.media.session.PlaybackState
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.LocalGlanceId
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import app.audio.model.AudioItem
import app.widget.support.clickableCallback
import com.garrerex.player.actions.PlayerWidgeetCallBack
import launch.createActionData as playerActionParameters
import ui.WidgetText
import app.editor2.PlayerWidgetHelper

@Composable
internal fun RowScope.WidgetControlButtons(
    size: DpSize,
    context: Context,
    playbackState: PlaybackState?,
    style: MediaControlIcons,
    tintColor: Int,
) {
    // Icons take 70% of the row height, so a 60dp height gives 42dp square icons.
    val buttonSide = size.height * 0.7F
    val buttonSize = DpSize(buttonSide, buttonSide)
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
    // Falls back to -1 when the Glance id is not an AppWidgetId.
    val appWidgetId = (LocalGlanceId.current as? AppWidgetId)?.appWidgetId ?: -1

    // All three Boxes use defaultWeight, so they split the row width equally and fill its height.
    // This makes a whole third of the row the tap area, not just the icon.
    Box(
        clickableCallback(
            GlanceModifier.fillMaxHeight().defaultWeight(),
            context,
            PlayerWidgeetCallBack::class.java,
            appWidgetId,
            playerActionParameters(-1, "previous", PlayerWidgetHelper.currentPlayerId() ?: "")
        ),
        Alignment.Center
    ) {
        WidgetIconContent(0, buttonSize, context, style, tintColor)
    }

    // The pause icon is shown only while the state is STATE_PLAYING; a null state or any other
    // state shows play.
    val toggleIconRes =
        if (playbackState != null && playbackState.state == PlaybackState.STATE_PLAYING) style.pause
        else style.play
    Box(
        clickableCallback(
            GlanceModifier.fillMaxHeight().defaultWeight(),
            context,
            PlayerWidgeetCallBack::class.java,
            appWidgetId,
            playerActionParameters(-1, "toggle", PlayerWidgetHelper.currentPlayerId() ?: "")
        ),
        Alignment.Center
    ) {
        ToggleIconContent(toggleIconRes, tintColor, buttonSize, context)
    }

    Box(
        clickableCallback(
            GlanceModifier.fillMaxHeight().defaultWeight(),
            context,
            PlayerWidgeetCallBack::class.java,
            appWidgetId,
            playerActionParameters(-1, "next", PlayerWidgetHelper.currentPlayerId() ?: "")
        ),
        Alignment.Center
    ) {
        WidgetIconContent(1, buttonSize, context, style, tintColor)
    }
}

@Composable
internal fun ColumnScope.WidgetControlsLayout(
    size: DpSize,
    context: Context,
    tintColor: Int,
    stateOrLabel: Any?,
    styleOrSize: Any?,
) {
    // Converts the widget width from dp to pixels so it can be compared with the Paint
    // measurement; 250dp at density 2.0 gives 500px.
    val hh: Int = (size.width.value * context.resources.displayMetrics.density).toInt()

    // Both casts throw ClassCastException unless the caller passes an AudioItem and a DpSize in
    // these parameters.
    val label = stateOrLabel as AudioItem
    val sizeSize = styleOrSize as DpSize
    // The artist font is the height divided by 3.5, used as sp. A 70dp height gives 20sp here, and
    // the song line below gets 70/4.5 ≈ 15.6sp.
    val fontSize = (sizeSize.height / 3.5f).value

    val scaledDensity = context.resources.displayMetrics.scaledDensity

    // Create temporary paint to measure text width
    val textPaint = android.graphics.Paint().apply {
        // The sp value is turned into pixels with scaledDensity so the measured width is in the
        // same unit as maxWidth.
        this.textSize = fontSize * scaledDensity
    }

    // Measure the text width
    val textWidth = textPaint.measureText(label.artist.orEmpty())
    val maxWidth = hh // Available width for the artist name

    // Check whether the artist name fits in the available width
    val shouldSingleLine = textWidth <= maxWidth
    // A null artist is measured and shown as an empty string of width 0, which fits any
    // non-negative width.
    val trackArtist = label.artist.orEmpty()



    // The artist line receives the negated fit result and the song line receives the result
    // itself, so the two lines always get opposite flags.
    WidgetText(
        GlanceModifier.fillMaxWidth().wrapContentHeight(),
        !shouldSingleLine,
        trackArtist,
        TextUnit(
            fontSize,
            TextUnitType.Sp
        ),
        Color(tintColor),
        1,
        null
    )
    val randomSongName =
        PlayerWidgetHelper.currentSongName()

    // Padding scales with the height: 70dp gives 1.75dp above and 7dp below the song name, which
    // is drawn at 70% alpha of the tint.
    WidgetText(
        GlanceModifier.fillMaxWidth().wrapContentHeight().padding(
            start = 0f.dp,
            top = sizeSize.height / 40,
            end = 0f.dp,
            bottom = sizeSize.height / 10
        ),
        shouldSingleLine,
        randomSongName,
        TextUnit(
            (sizeSize.height / 4.5f).value,
            TextUnitType.Sp
        ),
        Color(tintColor).copy(
            alpha = 0.7f,
        ),
        1,
        null
    )


}
