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
import app.util.Utils
import app.widget.base.CellSizeCalculator
import app.widget.image.BaseService
import app.widget.support.WidgetSupport
import app.widget7.WidgetContentDefinition
import app.widget7.scaleToFit
import ipod.Ipod
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Horizontal layout, with the badge on the left and the click wheel on the right. It scales the
 * box by items(item) from the receiving definition, while VerticalContent has no receiver and goes
 * through IpodWidgetDefinition.instance.
 */
@Composable
fun WidgetContentDefinition.Content(item: Ipod) {
    PlayerWidgetHelper.setPlayerPackage(item.pkg)
    val context = LocalContext.current
    var size = LocalSize.current
    val mediaState = PlayerWidgetHelper.rememberMediaState()
    // When mode is 1, only the page icon is drawn and no image is loaded. The player package and
    // media state are still set up first.
    if (item.mode == 1) {
        PageIconSet(item.screenStyle)
        return
    }
    // The pixel size is taken from this scaled size, so the generated image matches the box it
    // fills.
    size = scaleToFit(items(item).toFloat(), size)
    val pixelSize = CellSizeCalculator.toPixelSize(size, context)
    // The widget image is generated synchronously during composition
    val imageUri = runBlocking(EmptyCoroutineContext) {
        BaseService.loadImage(context, Orientation.Horizontal, item.index, pixelSize, item.artworkStyle == 1)
    }
    // Both children fill the same box. The remote image goes first, so the split layout is drawn
    // over it.
    WidgetSupport.renderBox(size, L0.v_2.l, 0.1f, Utils.sizeToModifier(size), L2.c_2.g) {
        val remoteView = RemoteViews(context.packageName, 2131562776)
        remoteView.setImageViewUri(2131362518, imageUri)
        AndroidRemoteViews(remoteView, Utils.sizeToModifier(size))
        Utils.LeftRightBox(size = size) {
            // 0.58 + 0.42 = 1.0, so the two parts share the whole width.
            addContent(0.58, 0) { Badge(LocalSize.current, item.screenStyle, mediaState) }
            addContent(0.42, 1) { Placeholder(LocalSize.current) }
        }
    }
}

@Composable
fun PageIconSet(screenStyle: Int) {
    // Any screenStyle outside 0..3 draws nothing.
    when (screenStyle) {
        0 -> WidgetLambda.renderBlurredCover()
        1 -> WidgetLambda.renderBackdrop()
        2 -> WidgetLambda.renderGradientBar()
        3 -> WidgetLambda.renderAlbumBackground()
    }
}

@Composable
fun ScreenPanel(size: DpSize, screenStyle: Int, isActive: Boolean) {
    // For example, 200x100dp gives an inner screen of 188x85dp.
    val innerSize = DpSize(size.width * 0.94f, size.height * 0.85f)
    val context = LocalContext.current
    Box(Utils.sizeToModifier(size), L2.c_2.h) {
        ScreenImage(innerSize, context, screenStyle, isActive)
    }
}

@Composable
fun VerticalContent(item: Ipod) {
    PlayerWidgetHelper.setPlayerPackage(item.pkg)
    val context = LocalContext.current
    var size = LocalSize.current
    val mediaState = PlayerWidgetHelper.rememberMediaState()
    if (item.mode == 1) {
        PageIcon(item.screenStyle)
        return
    }
    // There is no receiver here, so the item count comes from the vertical definition's instance.
    size = scaleToFit(IpodWidgetDefinition.instance.items(item).toFloat(), size)
    WidgetSupport.renderBox(size, L0.v_2.l, 0.1f, Utils.sizeToModifier(size), L2.c_2.g) {
        RemoteImage(item, size, context)
        Overlay(item, size, mediaState)
    }
}

@Composable
fun PageIcon(screenStyle: Int) {
    when (screenStyle) {
        0 -> WidgetLambda.renderBlurredCover()
        1 -> WidgetLambda.renderBackdrop()
        2 -> WidgetLambda.renderGradientBar()
        3 -> WidgetLambda.renderAlbumBackground()
    }
}

@Composable
fun Overlay(item: Ipod, size: DpSize, mediaState: WidgetMedia?) {
    Utils.TopBottomBox(size = size) {
        // 0.48 + 0.52 = 1.0, so badge and wheel split the full height.
        addContent(0.48, 0) { Badge(LocalSize.current, item.screenStyle, mediaState) }
        addContent(0.52, 1) { Placeholder(LocalSize.current) }
    }
}

@Composable
fun Placeholder(size: DpSize) {
    // The bottom padding is a sixteenth of the height, so a 160dp-tall area leaves 10dp under the
    // wheel.
    Box(Utils.sizeToModifier(size).padding(bottom = size.height / 16f), L2.c_2.g) {
        ClickWheel(size)
    }
}

@Composable
fun RemoteImage(item: Ipod, size: DpSize, context: Context) {
    val pixelSize = CellSizeCalculator.toPixelSize(size, context)
    val currentScreenId = item.index
    // The widget image is generated synchronously during composition
    val imageUri = runBlocking(EmptyCoroutineContext) {
        BaseService.loadImage(context, Orientation.Vertical, currentScreenId, pixelSize, item.artworkStyle == 1)
    }
    val model = Utils.sizeToModifier(size)
    val remoteView = RemoteViews(context.packageName, 2131562776)
    remoteView.setImageViewUri(2131362518, imageUri)
    AndroidRemoteViews(remoteView, model)
}

@Composable
fun Badge(size: DpSize, screenStyle: Int, mediaState: WidgetMedia?) {
    // For example, a 100x100dp area gives an 86x82dp menu, centred.
    val safeWidth = size.width * 0.86f
    val safeHeight = size.height * 0.82f
    val innerSize = DpSize(safeWidth, safeHeight)
    Box(Utils.sizeToModifier(size), L2.c_2.g) {
        ScreenMenu(innerSize, screenStyle, mediaState)
    }
}

@Composable
fun Title(mediaState: WidgetMedia?) {
    val modifier = PlayerModifiers.toPositionRange(
        Utils.sizeToModifier(LocalSize.current).background(
            if (mediaState != null && android.support.v4.media.session.b_2.r(mediaState.mediaController)) {
                Color(0)
            } else {
                Color(2684354560L)
            }
        )
    )
    Box(modifier = modifier) {
    }
}
