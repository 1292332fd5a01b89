package app.media.controls

import I2.v_2
import L0.F_2
import L2.ColumnScope
import L2.RowScope
import action.playerActionParameters
import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.J1_2
import com.garrerex.player.actions.PlayerWidgeetCallBack
import playback.PlaybackInfo
import t7.u0_2
import track.TrackInfo
import ui.WidgetText
import widget.LocalAppWidgetId
import app.editor2.PlayerWidgetHelper

@Composable
internal fun RowScope.WidgetControlButtons(
    size: Long,
    context: Context,
    playbackState: PlaybackInfo?,
    style: MediaControlIcons,
    tintColor: Int,
) {
    // Each button is 70% of d along both sides.
    val buttonSide = D1.h_2.d(size) * 0.7F
    val buttonSize = a.a_2.b(buttonSide, buttonSide)
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
    val appWidgetId = LocalAppWidgetId.current

    // Three equal-weight click cells. Here the action id is -1, as no RemoteViews view id is
    // involved.
    o4.f_2.a(
        o4.f_2.J(
            Dc.a_2.z(v_2.a).defaultWeight(),
            context,
            PlayerWidgeetCallBack::class.java,
            appWidgetId,
            playerActionParameters(-1, "previous", PlayerWidgetHelper.currentPlayerId() ?: "")
        ),
        L2.c_2.g
    ) {
        WidgetIconContent(0, buttonSize, context, style, tintColor)
    }

    // A null playback state shows the play icon.
    val toggleIconRes =
        if (playbackState != null && android.support.v4.media.session.b_2.r(playbackState.state)) style.pause
        else style.play
    o4.f_2.a(
        o4.f_2.J(
            Dc.a_2.z(v_2.a).defaultWeight(),
            context,
            PlayerWidgeetCallBack::class.java,
            appWidgetId,
            playerActionParameters(-1, "toggle", PlayerWidgetHelper.currentPlayerId() ?: "")
        ),
        L2.c_2.g
    ) {
        ToggleIconContent(toggleIconRes, tintColor, buttonSize, context)
    }

    o4.f_2.a(
        o4.f_2.J(
            Dc.a_2.z(v_2.a).defaultWeight(),
            context,
            PlayerWidgeetCallBack::class.java,
            appWidgetId,
            playerActionParameters(-1, "next", PlayerWidgetHelper.currentPlayerId() ?: "")
        ),
        L2.c_2.g
    ) {
        WidgetIconContent(1, buttonSize, context, style, tintColor)
    }
}

@Composable
internal fun ColumnScope.WidgetControlsLayout(
    size: Long,
    context: Context,
    tintColor: Int,
    stateOrLabel: Any?,
    styleOrSize: Any?,
) {
    // Only the upper 32 bits of the packed value are used, as the available width.
    val hh: Int = (a.a_2.J(size, context) shr 32).toInt()

    // Both casts throw ClassCastException if the arguments are of other types.
    val label = stateOrLabel as TrackInfo
    val sizeSize = styleOrSize as D1.h_2
    // The artist uses d / 3.5 and the title d / 4.5, so the title is smaller.
    val fontSize = a.a_2.t(sizeSize.a.let { D1.h_2.d(it) / 3.5f }, context)

    val scaledDensity = context.resources.displayMetrics.scaledDensity

    // Create temporary paint to measure text width
    val textPaint = android.graphics.Paint().apply {
        // scaledDensity converts the sp size to pixels so the measured width can be compared.
        this.textSize = fontSize * scaledDensity
    }

    // Measure the text width
    val textWidth = textPaint.measureText(label.artist)
    val maxWidth = hh // Available width for the artist name

    // Check whether the artist name fits in the available width
    val shouldSingleLine = textWidth <= maxWidth
    val trackArtist = label.artist



    // The artist and title get opposite values of the same flag, both derived from whether the
    // artist fits.
    WidgetText(
        Dc.a_2.i0(Dc.a_2.B(v_2.a)),
        !shouldSingleLine,
        trackArtist,
        J1_2.c0(
            fontSize,
            0x100000000L
        ),
        F_2.c(tintColor),
        1,
        null
    )
    val randomSongName =
        PlayerWidgetHelper.currentSongName()

    // The offsets are d / 40 and d / 10; d = 200 gives 5 and 20.
    WidgetText(
        u0_2.F(
            Dc.a_2.i0(Dc.a_2.B(v_2.a)),
            0f,
            D1.h_2.d(sizeSize.a) / 40,
            0f,
            D1.h_2.d(sizeSize.a) / 10
        ),
        shouldSingleLine,
        randomSongName,
        J1_2.c0(
            a.a_2.t(sizeSize.a.let { D1.h_2.d(it) / 4.5f }, context),
            0x100000000L
        ),
        L0.v_2.b(
            0.7f,
            F_2.c(tintColor)
        ),
        1,
        null
    )


}
