/*
 * Balloon widget composables written against a restart-group composer. Each function opens a
 * group, runs or skips its body based on its change flags, and then installs a restart block that
 * holds its arguments. BalloonContent keeps its TopBottomContent column lambda in a remembered
 * slot and rebuilds it only when an input changes. BalloonPreview derives tint colours from the
 * track artwork and draws them on a BalloonBackdrop.
 */
package app.palette.ui

import alignment.AlignmentType
import android.content.Context
import backdrop.BalloonBackdrop
import player.bean.CommonPlayerBean
import app.ui.artwork.ComposableBlocks
import app.widget.support.WidgetSupport
import com.google.android.gms.internal.measurement.d2_2
import graphics.Color2
import graphics.ColorKt
import imaging.BitmapUtils
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import app.util.Utils
import app.ui.helpers.UiSupportKt
import platform.ComposeLocals
import platform.Modifier
import app.editor2.PlayerWidgetHelper
import playerstate.PlayerState
import app.media.widget.WidgetDefaults
import previews.PreviewBlocks
import runtime.Composer
import runtime.Composer2
import runtime.ComposerEmpty
import scopes.TaggedRestart
import shared.LambdaDispatcher
import Ic.ColorUtils
import units.DpSize
import widget.SizeUtils

@JvmField
val BalloonContentLambda = ComposableLambda(PreviewBlocks(16), false, -1666554791)

/**
 * TopBottomContent reuses BalloonControllerLambda and BalloonPreviewLambda as-is for its third and
 * fifth sections, so one instance serves every call.
 */
@JvmField
val BalloonControllerLambda = ComposableLambda(ComposableBlocks(13), false, -1944401912)

@JvmField
val BalloonPreviewLambda = ComposableLambda(ComposableBlocks(14), false, -186774774)

fun BalloonStyle.BalloonContent(
    startColor: Long,
    endColor: Long,
    startOffset: Long,
    endOffset: Long,
    composer: Composer?,
    changed: Int
) {
    val composer2 = composer as Composer2
    composer2.startRestartGroup(40185172)
    // Each parameter adds one of two bits to the caller's flags, the higher one when the composer
    // reports a change: startColor 32/16, endColor 256/128, startOffset 2048/1024, endOffset
    // 16384/8192.
    val realChanged = changed or
        (if (composer2.changed(startColor)) 32 else 16) or
        (if (composer2.changed(endColor)) 256 else 128) or
        (if (composer2.changed(startOffset)) 2048 else 1024) or
        (if (composer2.changed(endOffset)) 16384 else 8192)
    // Mask 0x2491 keeps the 1 bit and the four lower "unchanged" bits. The second argument is
    // false only when the masked value equals 0x2490. Example: changed = 0 with nothing changed
    // gives 16|128|1024|8192 = 0x2490, so it is false.
    if (composer2.shouldExecute(realChanged and 1, (realChanged and 0x2491) != 9360)) {
        val context = composer2.consume(ComposeLocals.LocalContext) as Context
        val resolvePlayerState = PlayerWidgetHelper.resolvePlayerState(composer2)
        // With no resolved player state, the track falls back to WidgetDefaults.defaultArt().
        val testTrack = if (resolvePlayerState != null) {
            resolvePlayerState.audio
        } else {
            WidgetDefaults.defaultArt()
        }
        // Despite the name, this holds the whole packed DpSize value from LocalSize.
        val heightPx = (composer2.consume(ComposeLocals.LocalSize) as DpSize).packedValue
        val composerModifier = UiSupportKt.applyPaddingModifier(Modifier.Default, Color2.withAlpha(0.0f, startColor))
        val alignment = ColorUtils.scale(1.0f, 1.0f, heightPx)
        // This is true if context, track or player state is a different instance, or if any
        // parameter's bit field equals its "changed" value. For example, (realChanged and 0x380)
        // == 256 means endColor changed.
        val recompose = composer2.changedInstance(context) or
            composer2.changedInstance(testTrack) or
            ((realChanged and 0x380) == 256) or
            ((realChanged and 0x1c00) == 2048) or
            composer2.changedInstance(resolvePlayerState) or
            ((0xe000 and realChanged) == 16384) or
            ((realChanged and 0x70) == 32)
        // On first composition the slot holds ComposerEmpty.Empty, which forces creation. After
        // that, the stored TopBottomContent is reused while recompose stays false.
        var next = composer2.rememberedValue()
        if (recompose || next === ComposerEmpty.Empty) {
            // Arguments are positional. TopBottomContent receives endColor as its startColor,
            // startOffset as its endColor, the player state as balloonInfo, endOffset as its
            // startOffset, and startColor as its endOffset.
            val topBottomContent = TopBottomContent(
                context,
                testTrack,
                endColor,
                startOffset,
                resolvePlayerState,
                endOffset,
                startColor
            )
            composer2.updateRememberedValue(topBottomContent)
            next = topBottomContent
        }
        Utils.ScrollableContainer(composerModifier, alignment, 0, 0, next as Function1<Any, Unit>, composer2, 0, 0)
    } else {
        composer2.skipToGroupEnd()
    }
    // A non-null scope gets a restart block carrying the same arguments and the original changed
    // flags, so a later recomposition reruns this function.
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.block = BalloonContentRestart(this, startColor, endColor, startOffset, endOffset, changed)
    }
}

fun BalloonStyle.BalloonController(
    block: Long,
    state: PlayerState?,
    balloonInfo: Long,
    composer: Composer?,
    changed: Int
) {
    val composer2 = composer as Composer2
    composer2.startRestartGroup(396379369)
    val realChanged = (if (composer2.changed(block)) 32 else 16) or
        changed or
        (if (composer2.changedInstance(state)) 256 else 128) or
        (if (composer2.changed(balloonInfo)) 2048 else 1024)
    // This uses the same scheme with three parameters: block 32/16, state 256/128, balloonInfo
    // 2048/1024. The second argument is false only when the bits under 0x491 equal 0x490.
    if (composer2.shouldExecute(realChanged and 1, (realChanged and 0x491) != 1168)) {
        WidgetSupport.Box(
            Utils.sizeToModifier(block),
            AlignmentType.Center,
            ComposableLambdas.composableLambda(
                -1089129529,
                BalloonControllerBody(block, state, balloonInfo, 0),
                composer2
            ),
            composer2,
            384,
            0
        )
    } else {
        composer2.skipToGroupEnd()
    }
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.block = BalloonControllerRestart(this, block, state, balloonInfo, changed)
    }
}

fun BalloonPreview(data: CommonPlayerBean, composer: Composer?, changed: Int) {
    val composer2 = composer as Composer2
    composer2.startRestartGroup(179760727)
    val executeFlag = changed and 1
    // No parameter is compared here; both arguments come from the 1 bit of changed alone.
    if (composer2.shouldExecute(executeFlag, executeFlag != 0)) {
        val context = composer2.consume(ComposeLocals.LocalContext) as Context
        // This first holds the packed LocalSize value. It is a LongRef so the scaled value can be
        // shared with the content lambda handed to the backdrop.
        val startTime = Ref.LongRef()
        startTime.element = (composer2.consume(ComposeLocals.LocalSize) as DpSize).packedValue
        val resolvePlayerState = PlayerWidgetHelper.resolvePlayerState(composer2)
        val testTrack = if (resolvePlayerState != null) {
            resolvePlayerState.audio
        } else {
            WidgetDefaults.defaultArt()
        }

        val textColorPair = LambdaDispatcher(24).colorPair(testTrack.artwork, 0.5f, 0.0f, 0.4f, 1.0f)
        val firstColor = (textColorPair.first as Number).toInt()
        val textColors = d2_2.U(firstColor, (textColorPair.second as Number).toInt())
        val artwork = testTrack.artwork
        val primaryColor = textColors.primary
        val bitmap = BitmapUtils.tint(artwork, primaryColor)
        val size = startTime.element
        // Scales the size by DEFAULT_STYLE's ratio output, converted to Float. Backdrop and the
        // content lambda both see the scaled value.
        startTime.element = SizeUtils.scaleByRatio(
            (BalloonStyle.DEFAULT_STYLE.ratio.invoke(Unit) as Number).toFloat(),
            size
        )
        val b = Color2.withAlpha(1.0f, ColorKt.toColor(primaryColor))
        BalloonBackdrop.Backdrop(
            startTime.element,
            b,
            0.15f,
            Modifier.Default,
            AlignmentType.Center,
            ComposableLambdas.composableLambda(
                -1651945155,
                com.skydoves.balloon.compose.b_2(startTime, primaryColor, textColors.secondary, bitmap),
                composer2
            ),
            composer2,
            200064,
            0
        )
    } else {
        composer2.skipToGroupEnd()
    }
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.block = TaggedRestart(data, changed, 5)
    }
}
