/*
 * Glance composables that render widget content from an M303 model, each wrapping a ComposeLambda
 * call in renderBox sized from ComposeLocals. contentWidget works out an app widget id first,
 * while onlyScreenContent reads a preview flag and either hands the palette to paletteContent or
 * sets the player package and renders at a scaled size. paletteContent builds a title string from
 * the resolved player media and stores it in a TextHolder shared under one key.
 */
package app.widget3

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.glance.appwidget.AppWidgetId
import app.compose2.ComposeLambda
import app.theme.M303
import app.theme.ScreenPalette
import app.widget7.getPreviewViewCache
import app.widget7.scaleToFit
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults

@SuppressLint("RestrictedApi")
@Composable
fun contentWidget(data: Any) {
    val ctx = ComposeLocals.context
    val baseSize = ComposeLocals.size
    val glanceId = ComposeLocals.glanceId
    // AppWidgetId gives its id directly; any other GlanceId is read by reflection from its last
    // declared primitive int field.
    val appWidgetId = if (glanceId is AppWidgetId) glanceId.appWidgetId else {
        //查询运行时的字段
        val field = glanceId.javaClass.declaredFields.lastOrNull {
            it.type == Int::class.javaPrimitiveType
        }

        //回退安全返回-1
        if (field != null) {
            field.isAccessible = true
            field.getInt(glanceId)
        } else -1
    }
    // Any data other than M303 throws ClassCastException here.
    val model = data as M303
    renderBox(modifier = sizeToModifier(baseSize), contentAlignment = AlignmentType.widgetContent) {
        ComposeLambda(ctx, baseSize, model, appWidgetId)
    }
}

@Composable
fun onlyScreenContent(data: M303) {
    // A missing key counts as false; a non-Boolean value fails the cast.
    val onlyScreen =
        (getPreviewViewCache(WidgetLocals.shapeSmall.current.toInt())["only_screen"]
            ?: false) as Boolean
    if (onlyScreen) {
        paletteContent(data.palette)
        return
    }
    // Runs before rendering, so the player package matches this model.
    PlayerWidgetHelper.setPlayerPackage(pkgName = data.pkg)
    val ctx = ComposeLocals.context
    val baseSize = ComposeLocals.size
    val maxSize = unitScale()
    // Caps baseSize so the box never exceeds unitScale().
    val cLimited = scaleToFit(maxSize,baseSize)
    renderBox(
        modifier = sizeToModifier(cLimited),
        contentAlignment = AlignmentType.playerContent
    ) {
        ComposeLambda(cLimited,ctx,data,3)
    }
}

@Composable
fun paletteContent(palette: ScreenPalette) {
    val ctx = ComposeLocals.context
    val baseSize = ComposeLocals.size
    val bundle = WidgetLocals.elevationHigh.current
    // 按键 "m303" 共享的标题文本容器
    val t = bundle.getOrPut("m303") { TextHolder() }
    val audio = PlayerWidgetHelper.resolvePlayerState()
    val media = audio?.audio ?: WidgetDefaults.createDefaultMedia()
    // name "Song", artist "Band", empty album gives "Song - Band"; null name becomes "".
    val titleArtist = buildString {
        append(media.name.orEmpty())
        if (media.artist?.isNotEmpty() == true) append(" - ").append(media.artist)
        if (media.album?.isNotEmpty() == true) {
            append(" - ").append(media.album)
        }
    }
    renderBox(
        modifier = sizeToModifier(baseSize),
        contentAlignment = AlignmentType.paletteContent
    ) {
        ComposeLambda(
            baseSize, ctx, palette, titleArtist, audio, t
        )
    }
    // Assigned after renderBox is called, so the holder keeps the newest title.
    t.text = titleArtist
}
