/*
 * Builds the rating prompt's card and sheet in Compose, and the rate player widget's layout in
 * Glance. The card forwards its button to an optional callback. The sheet's two buttons both set
 * the shared showDialog state to false, and Rate also logs an event and opens the app's store
 * page. The player layout reads the player state once per composition and falls back to default
 * media. It then hands the controller's playback state and the file-wide icon set to
 * WidgetRootContent.
 */
package app.widget.rate

import analytics.event.EventTracker
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.padding as glancePadding
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.layout.Box as GlanceBox
import app.editor2.PlayerWidgetHelper
import app.media.controls.MediaControlIcons
import app.media.controls.WidgetRootContent
import app.media.widget.WidgetDefaults
import app.theme.ThemeColors
import app.ui.theme.WidgetColors
import app.widget18.WidgetViewModel
import com.garrerex.R

/**
 * The rate card, the rate sheet and the rate player widget's layout (app/widget/rate WidgetComposablesKt; declared
 * nowhere, written from their calls). Their texts and colours are guesses.
 */
object RateWidgetDefaults {
    /**
     * Only RateSheetContent reads these colours; the card takes its colours from its caller.
     */
    val colors = WidgetColors(Color(0xFF1F2A1E), Color.White, Color(0xFF56AF4C))
}

/** The rate card of the widget list: a question and a button that runs [onClick] (the sheet opens on its trigger). */
@Composable
fun WidgetCardContent(viewModel: WidgetViewModel, onClick: (() -> Unit)?, colors: WidgetColors) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Text("Enjoying the widgets?", color = colors.content, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text("A rating helps us a lot.", color = colors.content.copy(alpha = 0.7f), fontSize = 14.sp)
        // A null onClick leaves the button enabled but makes a tap do nothing.
        Button(
            onClick = { onClick?.invoke() },
            colors = ButtonDefaults.buttonColors(containerColor = colors.accent),
        ) { Text("Rate", color = colors.content) }
    }
}

/** The sheet's drag handle: a short bar in the theme's colour. */
@Composable
fun RateSheetDragHandle(themeColors: ThemeColors) {
    // The padding sits outside the size, so the handle takes 24 dp of height while only the 36×4
    // dp bar is filled; the 2 dp corners are half the bar's height, which rounds its ends fully.
    Box(
        Modifier.padding(vertical = 10.dp).size(36.dp, 4.dp)
            .background(themeColors.primary, RoundedCornerShape(2.dp)),
    )
}

/**
 * The rate sheet: five stars and two buttons; Rate opens the app's page in the store, Later closes the sheet
 * ([showDialog] false).
 */
@Composable
fun RateSheetContent(viewModel: WidgetViewModel, showDialog: MutableState<Boolean>) {
    val context = LocalContext.current
    val colors = RateWidgetDefaults.colors
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Rate us", color = colors.content, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Row(Modifier.padding(vertical = 12.dp)) {
            // The stars are plain text with no click handling, so the sheet records no chosen
            // rating.
            repeat(5) { Text("\u2605", color = colors.accent, fontSize = 32.sp) }
        }
        // The event is logged with no parameters, and the sheet is closed before the view intent
        // for this package's store page is started.
        Button(
            onClick = {
                EventTracker.logEvent("rate_dialog_rate", null)
                showDialog.value = false
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
            },
            colors = ButtonDefaults.buttonColors(containerColor = colors.accent),
        ) { Text("Rate", color = colors.content) }
        // Later only dismisses the sheet and, unlike Rate, logs nothing.
        TextButton(onClick = { showDialog.value = false }) { Text("Later", color = colors.content) }
    }
}

/**
 * The four drawables are passed by position in the order play, pause, previous, next; they are
 * built once and shared by every composition.
 */
private val icons = MediaControlIcons(
    R.drawable.ic_player_play, R.drawable.ic_player_pause, R.drawable.ic_player_previous, R.drawable.ic_player_next,
)

/** The rate player widget's layout: the followed track's title and artist over the previous, play/pause and next buttons. */
@Composable
fun PlayerWidgetLayout(size: DpSize) {
    val media = PlayerWidgetHelper.resolvePlayerState()
    // With no player state, media is null, so the default media supplies the texts and the
    // playback state passed on below is null as well.
    val audio = media?.audio ?: WidgetDefaults.createDefaultMedia()
    GlanceColumn(GlanceModifier.glancePadding(12.dp)) {
        GlanceText(audio.name, style = TextStyle(ColorProvider(Color.White), fontSize = 16.sp), maxLines = 1)
        // A null artist shows as an empty line, so the controls keep their place.
        GlanceText(audio.artist.orEmpty(), style = TextStyle(ColorProvider(Color.White.copy(alpha = 0.7f)), fontSize = 13.sp), maxLines = 1)
        GlanceBox {
            // The controls get the width left after the 12 dp padding on both sides and half the
            // widget's height; a 250×110 dp widget gives them 226×55 dp. The context is Glance's
            // LocalContext, not Compose's.
            WidgetRootContent(1, DpSize(size.width - 24.dp, size.height * 0.5f), androidx.glance.LocalContext.current, media?.mediaController?.playbackState, icons, Color.White.toArgb())
        }
    }
}
