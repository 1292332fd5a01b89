/*
 * Draws Ipod widget items with Glance in two layouts: a horizontal one split left and right, and a
 * vertical one split top and bottom. Each layout sets the player package, reads the media state
 * and shows a page icon when mode is 1. Otherwise it fits the size to a ratio, shows a loaded
 * screen image through RemoteViews, and overlays the screen menu and the click wheel on it.
 */
package app.ui.compose2

import android.content.Context
import android.widget.RemoteViews
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import app.media.controls.PlayerModifiers
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetMedia
import app.ui.ipod.ClickWheel
import app.ui.ipod.ScreenImage
import app.ui.ipod.ScreenMenu
import app.ui.compose2.WidgetLambda
import app.util.sizeModifier
import app.util.toPixelSize
import app.ui.leftright.LeftRightBox
import app.ui.leftright.TopBottomBox
import android.media.session.PlaybackState
import app.widget.image.BaseService
import androidx.glance.layout.Alignment
import app.widget7.WidgetContentDefinition
import app.widget7.fitToAspectRatio as scaleToFit
import ipod.Ipod
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Horizontal layout, used by IpodWidget. The receiver supplies sizeMapper, whose result must be a
 * Number or the cast throws.
 */
@Composable
fun WidgetContentDefinition.Content(item: Ipod) {
    PlayerWidgetHelper.setPlayerPackage(item.pkg)
    val context = LocalContext.current
    var size = LocalSize.current
    val mediaState = PlayerWidgetHelper.resolvePlayerState()
    // Icon mode returns before any image is loaded, but the player package and state calls above
    // have already run.
    if (item.mode == 1) {
        PageIconSet(item.screenStyle)
        return
    }
    // Fits the available LocalSize to the ratio that sizeMapper gives for this item. The image and
    // both halves use this fitted size.
    size = scaleToFit((sizeMapper(item) as Number).toFloat(), size)
    val pixelSize = toPixelSize(size, context)
    // The widget image is generated synchronously during composition
    val imageUri = runBlocking(EmptyCoroutineContext) {
        BaseService.loadImage(context, Orientation.Horizontal, item.index, pixelSize, item.artworkStyle == 1)
    }
    Box(sizeModifier(size), Alignment.Center) {
        val remoteView = RemoteViews(context.packageName, 2131562776)
        remoteView.setImageViewUri(2131362518, imageUri)
        AndroidRemoteViews(remoteView, sizeModifier(size))
        // The two shares add up to 1.0: 0.58 for the menu and 0.42 for the wheel.
        LeftRightBox(size = size) {
            addContent(0.58, 0) { Badge(it, item.screenStyle, mediaState) }
            addContent(0.42, 1) { Placeholder(it) }
        }
    }
}

@Composable
fun PageIconSet(screenStyle: Int) {
    // Any style outside 0 to 3 draws nothing.
    when (screenStyle) {
        0 -> WidgetLambda.renderBlurredCover()
        1 -> WidgetLambda.renderBackdrop()
        2 -> WidgetLambda.renderGradientBar()
        3 -> WidgetLambda.renderAlbumBackground()
    }
}

@Composable
fun ScreenPanel(size: DpSize, screenStyle: Int, isActive: Boolean) {
    // For example, a 200 by 100 dp area gives a 188 by 85 dp screen, pinned to the top.
    val innerSize = DpSize(size.width * 0.94f, size.height * 0.85f)
    val context = LocalContext.current
    Box(sizeModifier(size), Alignment.TopCenter) {
        ScreenImage(innerSize, context, screenStyle, isActive)
    }
}

@Composable
fun VerticalContent(item: Ipod) {
    PlayerWidgetHelper.setPlayerPackage(item.pkg)
    val context = LocalContext.current
    var size = LocalSize.current
    val mediaState = PlayerWidgetHelper.resolvePlayerState()
    if (item.mode == 1) {
        PageIcon(item.screenStyle)
        return
    }
    // Reads the ratio through IpodWidgetDefinition.instance rather than a receiver, so this layout
    // is tied to that one definition.
    size = scaleToFit((IpodWidgetDefinition.instance.sizeMapper(item) as Number).toFloat(), size)
    Box(sizeModifier(size), Alignment.Center) {
        RemoteImage(item, size, context)
        Overlay(item, size, mediaState)
    }
}

@Composable
fun PageIcon(screenStyle: Int) {
    // Same style mapping as PageIconSet; unknown styles draw nothing.
    when (screenStyle) {
        0 -> WidgetLambda.renderBlurredCover()
        1 -> WidgetLambda.renderBackdrop()
        2 -> WidgetLambda.renderGradientBar()
        3 -> WidgetLambda.renderAlbumBackground()
    }
}

@Composable
fun Overlay(item: Ipod, size: DpSize, mediaState: WidgetMedia?) {
    TopBottomBox(size = size) {
        // The menu takes 0.48 of the box and the wheel 0.52, together 1.0.
        addContent(0.48, 0) { Badge(it, item.screenStyle, mediaState) }
        addContent(0.52, 1) { Placeholder(it) }
    }
}

@Composable
fun Placeholder(size: DpSize) {
    // The bottom padding is a sixteenth of the height, so a 160 dp slot gets 10 dp of bottom
    // padding.
    Box(sizeModifier(size).padding(bottom = size.height / 16f), Alignment.Center) {
        ClickWheel(size)
    }
}

/**
 * Loads the vertical screen image for the item's index and shows it in a RemoteViews layout sized
 * to the given dp area. It mirrors the image step in Content.
 */
@Composable
fun RemoteImage(item: Ipod, size: DpSize, context: Context) {
    val pixelSize = toPixelSize(size, context)
    val currentScreenId = item.index
    // The widget image is generated synchronously during composition
    val imageUri = runBlocking(EmptyCoroutineContext) {
        BaseService.loadImage(context, Orientation.Vertical, currentScreenId, pixelSize, item.artworkStyle == 1)
    }
    val model = sizeModifier(size)
    val remoteView = RemoteViews(context.packageName, 2131562776)
    remoteView.setImageViewUri(2131362518, imageUri)
    AndroidRemoteViews(remoteView, model)
}

@Composable
fun Badge(size: DpSize, screenStyle: Int, mediaState: WidgetMedia?) {
    // The menu is inset to 86 by 82 percent and centred, so for example 200 by 100 dp becomes 172
    // by 82 dp.
    val safeWidth = size.width * 0.86f
    val safeHeight = size.height * 0.82f
    val innerSize = DpSize(safeWidth, safeHeight)
    Box(sizeModifier(size), Alignment.Center) {
        ScreenMenu(innerSize, screenStyle, mediaState)
    }
}

@Composable
fun Title(mediaState: WidgetMedia?) {
    // The background is Color(0), fully transparent, only while a controller reports
    // STATE_PLAYING. A null state, a null playbackState or any other state uses the second color,
    // and the empty Box draws only this background.
    val modifier = PlayerModifiers.toPositionRange(
        sizeModifier(LocalSize.current).background(
            if (mediaState != null && mediaState.mediaController.playbackState?.state == PlaybackState.STATE_PLAYING) {
                Color(0)
            } else {
                Color(2684354560L)
            }
        )
    )
    Box(modifier = modifier) {
    }
}
