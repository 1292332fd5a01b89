/*
 * Renders the current player's album art as widget content, falling back to default media when no
 * player state resolves. DrawPaletteBackground picks a palette color and hands it to a preview
 * lambda. ScaledBox wraps a section in a box sized with a fixed factor. Cover draws a layered disc
 * onto Canvas bitmaps, places it over a blurred, darkened copy inside off-screen views, lays them
 * out at the widget's pixel size and captures the result as one bitmap. That bitmap is shown
 * through BitmapImageContent, and also as a clickable Image while paused.
 */
package app.ui.avatar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.drawToBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import player.bean.CommonPlayerBean
import bitmaps.toAllocation
import com.google.android.renderscript.Toolkit
import app.media.widget.WidgetDefaults
import kotlin.math.roundToInt
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import app.editor2.PlayerWidgetHelper
import app.editor2.clickToOpenPlayer
import app.preview.PreviewContentLambda
import sectioncontent.WidgetSectionContent
import app.util.minSide
import viewlayout.measureAndLayout
import app.widget7.fitToAspectRatio as scaleToFit
import app.ui.artwork.BitmapImageContent
import androidx.compose.runtime.Composer

// ── color extraction ──────────────────────────────────────────────────────────

/**
 * Picks a swatch color from the album art bitmap, trying several palette
 * targets and the dominant swatch in a fixed order before using a fallback color.
 */
private fun extractDominantColor(bitmap: Bitmap): Int {
    // Palette generation runs synchronously on the calling thread, so its cost is paid on every
    // composition that calls this.
    val palette = Palette.Builder(bitmap).generate()

    // The first non-null swatch in this chain wins; for example, art with no vibrant swatch falls
    // through to the dominant swatch.
    val swatch = palette.getSwatchForTarget(Target.VIBRANT)
        ?: palette.dominantSwatch
        ?: palette.getSwatchForTarget(Target.LIGHT_MUTED)
        ?: palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
        ?: palette.getSwatchForTarget(Target.MUTED)
        ?: palette.getSwatchForTarget(Target.DARK_MUTED)
        ?: palette.getSwatchForTarget(Target.DARK_VIBRANT)

    // White is used only when every lookup returned null.
    return swatch?.rgb ?: Color.WHITE
}

// ── palette background ────────────────────────────────────────────────────────

/**
 * Box sized by [scaleToFit] with the spec's factor, filled by [PreviewContentLambda]
 * with a color taken from the album art palette.
 */
@Composable
fun DrawPaletteBackground(playerBean: CommonPlayerBean) {
    val context = LocalContext.current
    // Falling back to default media means albumBitmap is always available to the palette step.
    val audio = PlayerWidgetHelper.resolvePlayerState()?.audio
        ?: WidgetDefaults.createDefaultMedia()
    val dominantColor = extractDominantColor(audio.albumBitmap)

    var size = LocalSize.current
    // With DEFAULT the factor is 1f for any bean, so the result depends only on LocalSize.
    size = scaleToFit(AdaAvatarSpec.DEFAULT.onClick.invoke(playerBean), size)

    // The fitted size reaches the lambda through a Ref.ObjectRef holder, and the lambda is invoked
    // with currentComposer so it composes inside this Box.
    Box(
        modifier = GlanceModifier.size(size),
        contentAlignment = androidx.glance.layout.Alignment.CenterStart,
    ) { PreviewContentLambda(kotlin.jvm.internal.Ref.ObjectRef<DpSize>().also { it.element = size }, dominantColor, 0).invoke(currentComposer, 0) }
}

// ── scaled section ────────────────────────────────────────────────────────────

/**
 * Box sized by [scaleToFit] with a factor of 3, showing [section].
 */
@Composable
fun AdaAvatarSpec.ScaledBox(section: (Composer, Int) -> Unit) {
    var size = LocalSize.current
    val context = LocalContext.current
    // The factor 3.0f is fixed here and is not read from the spec.
    size = scaleToFit(3.0f, size)

    Box(
        modifier = GlanceModifier.size(size),
        contentAlignment = androidx.glance.layout.Alignment.Center,
    ) { WidgetSectionContent(size, context, section) }
}

// ── real content ──────────────────────────────────────────────────────────────

/**
 * Draws the album art as a disc with a white ring and a translucent band
 * around a small center hole, laid over a blurred, darkened copy of itself.
 *
 * When the player is paused the rendered bitmap is also shown as a clickable image.
 */
@Composable
fun AdaAvatarSpec.Cover(size: DpSize) {
    val context = LocalContext.current
    val audio = PlayerWidgetHelper.resolvePlayerState()?.audio
        ?: WidgetDefaults.createDefaultMedia()
    val isPlaying: Boolean = audio.isPlaying

    // Side of the widget in pixels
    val sizePx = (context.resources.displayMetrics.density * size.minSide().value).roundToInt()

    // Root of the off-screen view tree; it is measured to a sizePx square later. For example,
    // density 2.75 and a 110dp minimum side give 302.5, which rounds to 303 px.
    val container: ViewGroup = FrameLayout(context)

    // Square bitmap sized to the shorter side of the album art
    val media: Bitmap = audio.albumBitmap
    val srcW = media.width
    val srcH = media.height
    // For 640x480 art, the work bitmap is 480x480. It starts fully transparent, so any area never
    // painted stays empty.
    val sqSize = minOf(srcH, srcW)
    val cropped = Bitmap.createBitmap(sqSize, sqSize, Bitmap.Config.ARGB_8888)
    val cropCanvas = Canvas(cropped)
    // Shared by both album-art draws; its alpha is lowered for the band and must be back at 255
    // before the main disc draw.
    val paint = Paint().apply { isAntiAlias = true; color = Color.BLACK }

    val outerCircle = Path().apply {
        addOval(RectF(0f, 0f, sqSize.toFloat(), sqSize.toFloat()), Path.Direction.CW)
    }

    val cx = sqSize / 2f

    // For sqSize 480, the ring runs from radius about 43.6 to 53.3, and the center hole has radius
    // 16.
    val ringOuterRadius = sqSize / 9f
    val ringOuter = Path().apply {
        addOval(
            RectF(cx - ringOuterRadius, cx - ringOuterRadius, cx + ringOuterRadius, cx + ringOuterRadius),
            Path.Direction.CW
        )
    }

    val ringInnerRadius = sqSize / 11f
    val ringInner = Path().apply {
        addOval(
            RectF(cx - ringInnerRadius, cx - ringInnerRadius, cx + ringInnerRadius, cx + ringInnerRadius),
            Path.Direction.CW
        )
    }

    val centerHoleRadius = sqSize / 30f
    val centerHole = Path().apply {
        addOval(
            RectF(cx - centerHoleRadius, cx - centerHoleRadius, cx + centerHoleRadius, cx + centerHoleRadius),
            Path.Direction.CW
        )
    }

    // White ring between the two ring circles
    val ringSave = cropCanvas.save()
    try {
        val ringPath = Path()
        // DIFFERENCE leaves only the annulus between the two circles, so drawColor fills just the
        // ring.
        ringPath.op(ringOuter, ringInner, Path.Op.DIFFERENCE)
        cropCanvas.clipPath(ringPath)
        cropCanvas.drawColor(Color.WHITE)
    } finally {
        // Restoring removes the clip, so later steps are not confined to the ring.
        cropCanvas.restoreToCount(ringSave)
    }

    // Translucent white band with a faint copy of the album art; the center hole stays empty
    val bandSave = cropCanvas.save()
    try {
        val bandPath = Path()
        // The band runs from the hole to the inner ring; the hole is never painted.
        bandPath.op(ringInner, centerHole, Path.Op.DIFFERENCE)
        cropCanvas.clipPath(bandPath)
        // The hex literal exceeds Int range and is typed as Long, hence toInt.
        cropCanvas.drawColor(0x88FFFFFF.toInt())

        val bandArtSave = cropCanvas.save()
        try {
            // Shifts the art so its centered square lines up with the work bitmap; 640x480 art
            // moves 80 px left.
            if (srcW > srcH) cropCanvas.translate(-(srcW - srcH) / 2f, 0f)
            else cropCanvas.translate(0f, -(srcH - srcW) / 2f)

            paint.alpha = 72
            val matrix = Matrix()
            // Shrinks the art by 5% around its own center before the canvas translation applies.
            matrix.setScale(0.95f, 0.95f, srcW / 2f, srcH / 2f)
            cropCanvas.drawBitmap(media, matrix, paint)
            // Restores full opacity for the disc draw below.
            paint.alpha = 255
        } finally {
            cropCanvas.restoreToCount(bandArtSave)
        }
    } finally {
        cropCanvas.restoreToCount(bandSave)
    }

    // White disc outside the ring, with the album art clipped to a slightly smaller circle
    val discSave = cropCanvas.save()
    try {
        val discPath = Path()
        discPath.op(outerCircle, ringOuter, Path.Op.DIFFERENCE)
        // Fills everything outside the outer ring with white; whatever the album clip below does
        // not cover stays as a white rim.
        cropCanvas.clipPath(discPath)
        cropCanvas.drawColor(Color.WHITE)

        val albumClipSave = cropCanvas.save()
        try {
            val albumPath = Path()
            // sqSize / 2 is integer division; for 480 the radius is 240 * 0.95 = 228, leaving a 12
            // px white rim.
            albumPath.addOval(
                RectF(
                    cx - sqSize / 2 * 0.95f,
                    cx - sqSize / 2 * 0.95f,
                    sqSize / 2 * 0.95f + cx,
                    sqSize / 2 * 0.95f + cx
                ),
                Path.Direction.CW
            )
            // This clip intersects with discPath, so the art appears only between the ring and
            // this circle.
            cropCanvas.clipPath(albumPath)

            val albumSave = cropCanvas.save()
            try {
                if (srcW > srcH) cropCanvas.translate(-(srcW - srcH) / 2f, 0f)
                else cropCanvas.translate(0f, -(srcH - srcW) / 2f)

                val matrix = Matrix()
                matrix.setScale(0.95f, 0.95f, srcW / 2f, srcH / 2f)
                cropCanvas.drawBitmap(media, matrix, paint)
            } finally {
                cropCanvas.restoreToCount(albumSave)
            }
        } finally {
            cropCanvas.restoreToCount(albumClipSave)
        }
    } finally {
        cropCanvas.restoreToCount(discSave)
    }

    // Shrink the disc to 90% and center it on a new square bitmap
    val imgMin = minOf(media.width, media.height)
    val avatarAdjustedOrig = Bitmap.createBitmap(imgMin, imgMin, Bitmap.Config.ARGB_8888)
    val avatarCanvas = Canvas(avatarAdjustedOrig)
    val avatarPaint = Paint()
    val matrixAvatar = Matrix()
    // For imgMin 480, the offset is 24 px per side and the disc spans 432 px, centered.
    matrixAvatar.setScale(0.9f, 0.9f)
    val offset = (1 - 0.9f) / 2f * imgMin
    matrixAvatar.postTranslate(offset, offset)
    avatarCanvas.drawBitmap(cropped, matrixAvatar, avatarPaint)

    val frameBlurContainer = FrameLayout(context)
    // A mutable copy is required because Canvas cannot draw into an immutable bitmap.
    var bluredBitmap = avatarAdjustedOrig.copy(Bitmap.Config.ARGB_8888, true)
    val bluredCanvas = Canvas(bluredBitmap)

    // Darken the disc area before blurring
    val cxBlur = avatarAdjustedOrig.width / 2f
    // This radius matches the disc's outer edge after the 0.9 shrink, so only the disc is
    // darkened.
    val radiusBlur = avatarAdjustedOrig.width * 0.9f / 2f
    val shadePaint = Paint()
    shadePaint.color = 0x44000000
    bluredCanvas.drawCircle(cxBlur, cxBlur, radiusBlur, shadePaint)

    val radiusBlurValue = (avatarAdjustedOrig.width / 20f).coerceIn(0f, 25f)
    // A failed blur keeps the unblurred copy
    runCatching {
        // The blur radius is width / 20 capped at 25; 480 px gives 24, and 640 px gives 32, capped
        // to 25.
        bluredBitmap = Toolkit.blur(bluredBitmap.toAllocation(), radiusBlurValue.toInt())
    }

    // The blurred copy becomes the frame's background, stretched to the frame's size.
    frameBlurContainer.setBackground(bluredBitmap.toDrawable(context.resources))

    val bgImgView = ImageView(context).apply {
        setScaleType(ImageView.ScaleType.CENTER_CROP)
        setImageBitmap(avatarAdjustedOrig)
        // At 0.8 alpha, the blurred background shows through the sharp image.
        alpha = 0.8f
    }
    frameBlurContainer.addView(bgImgView)

    container.addView(frameBlurContainer)

    // Layout must happen before drawToBitmap, which needs a laid-out view of nonzero size.
    container.measureAndLayout(sizePx, sizePx)

    val renderedBitmap = container.drawToBitmap(Bitmap.Config.ARGB_8888)

    // While playing, only the Box below shows the bitmap; while paused, a clickable Image is
    // emitted before it as well.
    when (isPlaying) {
        true -> {}
        false -> {
            Image(
                provider = ImageProvider(renderedBitmap),
                contentDescription = null,
                modifier = GlanceModifier.size(size.minSide()).clickToOpenPlayer(),
                contentScale = ContentScale.Fit,
            )
        }
    }

    // BitmapImageContent is invoked with currentComposer, so it composes inside this Box with the
    // rendered bitmap and the resolved audio.
    Box(
        modifier = GlanceModifier.size(size.minSide()),
    ) { BitmapImageContent(context, audio, renderedBitmap, 0).invoke(currentComposer, 0) }
}
