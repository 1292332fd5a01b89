package app.ui.avatar2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.TypedValue
import android.widget.RemoteViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.absolutePadding
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height

import com.google.android.renderscript.Toolkit
import com.garrerex.player.PlayerImage

import alignment.AlignmentType
import analysis.averageBrightness
import app.albumart.PlayerSectionRenderer
import app.audio.model.AudioItem
import app.editor2.PlayerLayoutLambda
import app.editor2.PlayerWidgetHelper
import app.media.widget.WidgetDefaults
import app.ui.summary.ColumnContent
import app.widget14.SlotContentLambda
import bitmaps.copyForBlur
import imaging.adjustBrightness
import imaging.stackBlur
import palette.Color2
import sizing.scaleSize
import widgetlayout.TopBottomBox
import widgetlayout.sizeToModifier

/**
 * Widget renderer - Compose helper functions for Glance widgets.
 */
object WidgetRenderer {

    // ===== Slot Content Lambdas =====

    /** Title slot content. */
    val TextSlotContent = SlotContentLambda { text, size, context ->
        renderRemoteTitle(text, size, context)
    }

    /** Cover slot content. */
    val CoverSlotContent = SlotContentLambda { _, _, _ ->
    }

    /** Reflection slot content. */
    val ReflectionSlotContent = SlotContentLambda { _, _, _ ->
        renderGradientBar()
    }

    /** Backdrop slot content. */
    val BackdropSlotContent = SlotContentLambda { _, _, _ ->
        renderBackdrop()
    }

    /** Album slot content. */
    val AlbumSlotContent = SlotContentLambda { _, _, _ ->
        renderAlbumBackground()
    }

    /** iPod style slot content. */
    val IpodSlotContent = SlotContentLambda { _, _, _ ->
        renderIpodStyleCover()
    }

    /** Downscaled width before blurring. */
    private const val BLUR_WIDTH = 12
    /** Downscaled height before blurring. */
    private const val BLUR_HEIGHT = 10
    /** Average brightness below which the cover is brightened. */
    private const val DARK_THRESHOLD = 200.0

    /**
     * The width of weightPx sets the title height and its height sets the text size.
     */
    @Composable
    fun renderRemoteTitle(text: String, weightPx: DpSize, context: Context) {
        val titleModifier = GlanceModifier.height(weightPx.width * 0.5f).fillMaxWidth()

        val remoteViews = RemoteViews(context.packageName, 2131562775).apply {

            setTextViewText(2131362513, text)

            // Text size follows the slot height: a 200 dp tall slot gives 19.8 sp.
            setTextViewTextSize(2131362513, TypedValue.COMPLEX_UNIT_SP, weightPx.height.value * 0.099f)

            setTextColor(2131362513, Color(0xFF404040).toArgb())

        }

        AndroidRemoteViews(remoteViews = remoteViews, modifier = titleModifier)

    }



    /**
     * Renders a blurred cover image filling the slot, brightened when the cover is dark,
     * with the widget layout content on top.
     */
    @Composable
    fun renderBlurredCover() {

        val playerState = PlayerWidgetHelper.resolvePlayerState()

        // Without a player state the default media is used, but playerState itself can still be
        // null further down.
        val media = playerState?.audio ?: WidgetDefaults.createDefaultMedia()



        // Get slot size for proper sizing

        val slotSize = LocalSize.current

        val context = LocalContext.current



        // Fill the entire grid cell

        val fullSizeModifier = sizeToModifier(slotSize)



        // Downscale before blurring

        val downscaled = Bitmap.createScaledBitmap(

            media.albumBitmap, BLUR_WIDTH, BLUR_HEIGHT, true

        )



        // Stack blur
        val configuredRadius = 3f
        // Blurring the 12x10 bitmap keeps the work small, and FillBounds stretches the result back
        // over the whole slot.
        val blurredBmp = downscaled.stackBlur(configuredRadius)



        // Brighten dark covers

        val avgBrightness = averageBrightness(blurredBmp)

        // Only covers averaging under 200 are brightened.
        val blurred = if (avgBrightness < DARK_THRESHOLD) {

            // The shift moves the average toward 230: an average of 150 adds 80.
            val shift = (230 - avgBrightness).toFloat()

            blurredBmp.adjustBrightness(mixFactor = 1f, additiveBrightness = shift)

        } else blurredBmp

        // Second blur pass; the previous bitmap stays if the toolkit fails
        val finalImage = try {

            // The radius passed here is 2.
            Toolkit.blur(

                blurred.copyForBlur(),

                2.0f.toInt()

            )

        } catch (e: Throwable) {

            // Any Throwable, errors included, falls back to the single-blurred bitmap.
            blurred

        }



        val imageProvider = ImageProvider(finalImage)



        // FillBounds ignores the aspect ratio, so the 12x10 image fills any slot shape.
        Image(

            provider = imageProvider,

            contentDescription = null,

            modifier = fullSizeModifier,

            contentScale = ContentScale.FillBounds

        )



        // Layout content over the cover

        val layoutContent = remember(media, playerState, context) {

            // Kept across recompositions and rebuilt only when media, playerState or context
            // changes; variant 0 gives the cover slot and profile image.
            WidgetLayoutContent(media, playerState, context, 0)

        }

        TopBottomBox(

            size = slotSize,

            content = layoutContent,

        )



    }





    /**

     * Renders the player section over a solid background.

     */

    @Composable

    fun renderBackdrop() {

        val playerState = PlayerWidgetHelper.resolvePlayerState()

        val media = playerState?.audio ?: WidgetDefaults.createDefaultMedia()

        val slotSize = LocalSize.current

        val context = LocalContext.current

        // Factors of 1 give the section the full slot size.
        val sectionSize = scaleSize(1f, 1f, slotSize)



        Column(

            modifier = sizeToModifier(slotSize)

                .background(Color2.sectionBackground),

            content = PlayerSectionRenderer(sectionSize, media, context, 2)

        )

    }





    /**

     * Renders the player layout on a light grey background.

     */

    @Composable

    fun renderGradientBar() {

        val slotSize = LocalSize.current

        Column(

            modifier = sizeToModifier(scaleSize(1f, 1f, slotSize))

                .background(Color(0xFFF5F5F5)),

            content = PlayerLayoutLambda(slotSize, 3)

        )

    }





    /**

     * Renders the album section filling the slot.

     */

    @Composable

    fun renderAlbumBackground() {

        val playerState = PlayerWidgetHelper.resolvePlayerState()

        val media = playerState?.audio ?: WidgetDefaults.createDefaultMedia()

        val slotSize = LocalSize.current

        val context = LocalContext.current

        val sectionSize = scaleSize(1f, 1f, slotSize)

        Column(

            modifier = sizeToModifier(slotSize),

            content = PlayerSectionRenderer(media, sectionSize, context, 5)

        )

    }



    /**

     * Renders the cover section, offset by half the width from the left

     * and by 40% of the height from the top.

     */

    @Composable

    fun renderReflectedCover(

        media: AudioItem,

        headerHeightPx: DpSize,

        context: Context,

    ) {

        // Padding example: a 200x100 dp header leaves 100 dp on the left and 40 dp on top.
        val coverModifier = GlanceModifier.fillMaxSize()

            .absolutePadding(

                left = headerHeightPx.width * 0.5f,

                top = headerHeightPx.height * 0.4f,

                right = 0.dp,

                bottom = 0.dp

            )



        Column(

            modifier = coverModifier,

            verticalAlignment = Alignment.Top,

            content = PlayerSectionRenderer(media, headerHeightPx, context, 4)

        )



    }



    /**

     * Renders the track details column using ColumnContent.

     */

    @Composable

    fun renderDetails(headerHeightPx: DpSize, media: AudioItem) {

        Column(

            modifier = GlanceModifier.fillMaxHeight().fillMaxWidth(),

            content = ColumnContent(headerHeightPx, media)

        )

    }



    /**

     * Creates a reflected bitmap with flipped image and gradient fade using Canvas API,

     * tilts it with a camera rotation and shows it as an image.

     */

    @Composable

    fun reflectBitmap(bitmap: Bitmap, headerHeightPx: DpSize) {

            // Non-square input is center-cropped: 400x300 gives minSide 300, x 50, y 0.
            val processedBitmap = if (bitmap.width != bitmap.height) {

                val minSide = minOf(bitmap.width, bitmap.height)

                val x = (bitmap.width - minSide) / 2

                val y = (bitmap.height - minSide) / 2

                Bitmap.createBitmap(bitmap, x, y, minSide, minSide)

            } else {

                bitmap

            }



            // Create combined bitmap: original + a reflection a quarter of its height

            val exportWeight = processedBitmap.height

            // Integer division: a 300 px side gives 375 px in total.
            val totalHeight = exportWeight / 4 + exportWeight



            val combinedBitmap = Bitmap.createBitmap(

                processedBitmap.width, totalHeight, Bitmap.Config.ARGB_8888

            )

            val canvas = Canvas(combinedBitmap)



            // Draw original bitmap at top

            canvas.drawBitmap(processedBitmap, 0f, 0f, null)



            // Vertically flipped copy

            val matrix = Matrix().apply {

                // A negative y scale mirrors the image top to bottom.
                preScale(1f, -1f)

            }

            val flippedBitmap = Bitmap.createBitmap(

                processedBitmap, 0, 0,

                processedBitmap.width, processedBitmap.height,

                matrix, true

            )



            // Gradient mask that fades out the reflection

            val gradientPaint = Paint().apply {

                shader = LinearGradient(

                    0f, exportWeight.toFloat(),

                    0f, totalHeight.toFloat(),

                    0x70FFFFFF, // 0.44 alpha at top

                    0x00FFFFFF, // 0 alpha at bottom

                    Shader.TileMode.CLAMP

                )

                // DST_IN keeps the pixels already drawn, scaled by the gradient alpha, so the
                // flipped copy must be drawn before the rect.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

            }



            // The reflection starts right under the original, and the mask rect covers only this
            // lower part.
            canvas.drawBitmap(flippedBitmap, 0f, exportWeight.toFloat(), null)

            canvas.drawRect(

                0f, exportWeight.toFloat(),

                processedBitmap.width.toFloat(), totalHeight.toFloat(),

                gradientPaint

            )



            // Apply perspective via Camera: rotateY(9°)

            val resultMatrix = Matrix()

            val camPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)



            val camera = Camera().apply {

                // The rotation sits between save and restore, and the matrix is read before
                // restore.
                save()

                // Camera distance scaled with the bitmap width

                setLocation(0f, 0f, processedBitmap.width.coerceAtLeast(1) / 512f * -8f)

                // Camera depth grows with width: 512 px gives -8 and 1024 px gives -16;
                // coerceAtLeast(1) keeps it nonzero for an empty width.
                rotateY(9f)

                getMatrix(resultMatrix)

                restore()

            }

            // Center the transform around the bitmap center

            resultMatrix.preTranslate(-processedBitmap.width / 2f, -totalHeight / 2f)

            // Together with preTranslate, this rotates around the bitmap center instead of its
            // top-left corner.
            resultMatrix.postTranslate(processedBitmap.width / 2f, totalHeight / 2f)



            // Compute the mapped bounding box so no pixels get clipped
            val srcRect = RectF(0f, 0f, combinedBitmap.width.toFloat(), combinedBitmap.height.toFloat())
            // mapRect overwrites srcRect with the bounds after the transform, which can reach
            // negative coordinates.
            resultMatrix.mapRect(srcRect)
            // toInt truncates, so the output can be up to one pixel smaller than the mapped
            // bounds.
            val outWidth = (srcRect.right - srcRect.left).toInt()
            val outHeight = (srcRect.bottom - srcRect.top).toInt()

            // Apply translation so everything lands inside [0, outWidth] x [0, outHeight]
            val offsetMatrix = Matrix(resultMatrix)
            // Shifting by the mapped top-left moves the rotated image into positive coordinates.
            offsetMatrix.postTranslate(-srcRect.left, -srcRect.top)

            val resultBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
            val resultCanvas = Canvas(resultBitmap)
            resultCanvas.drawBitmap(combinedBitmap, offsetMatrix, camPaint)

            // Drawn height is 0.85 of the header height and width keeps the bitmap ratio: a 100 dp
            // header with a 200x250 result gives 68 dp wide and 85 dp tall.
            val imageResW = headerHeightPx.height.value * 0.85f
            val imageResH = imageResW * (resultBitmap.width.toFloat() / resultBitmap.height)

            Image(

                provider = ImageProvider(resultBitmap),

                contentDescription = null,

                modifier = sizeToModifier(DpSize(imageResH.dp, imageResW.dp))

            )



        }



        /**
         * Draws the album cover over a blurred, processed copy of the same art.
         */
        @Composable

        fun renderIpodStyleCover() {

            val slotSize = LocalSize.current

            val context = LocalContext.current

            val playerState = PlayerWidgetHelper.resolvePlayerState()

            val media = playerState?.audio ?: WidgetDefaults.createDefaultMedia()

            val albumBitmap = media.albumBitmap



            // Downscale before blurring

            var bitmap = Bitmap.createScaledBitmap(albumBitmap, 15, 10, true)



            // Blur with the renderscript toolkit; the unblurred bitmap stays if it fails

            try {

                // The radius passed here is 4. On failure the unblurred 15x10 bitmap stays.
                val blurred = Toolkit.blur(bitmap.copyForBlur(), 4.0f.toInt())

                bitmap = blurred

            } catch (e: Throwable) {

            }

            // The pixel array is read with a row stride of bitmap.width, so it must hold width
            // times height entries.
            val pixels = PlayerImage.elegantIpod(bitmap, 0.9f)



            // Copy the processed pixels into a new bitmap

            val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

            outBitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)



            // The cover gets 0.92 and 1.0 of the slot size.
            val coverSize = scaleSize(0.92f, 1.0f, slotSize)



            // Processed image as the background

            val ipodBgModifier = sizeToModifier(slotSize)
                .background(ImageProvider(outBitmap))

            // The background uses the processed copy, while the cover gets the original
            // albumBitmap.
            Box(

                modifier = ipodBgModifier,

                contentAlignment = AlignmentType.ipodContent,

                content = BitmapCropContent(

                    coverSize, albumBitmap, media, context

                )

            )

        }



}
