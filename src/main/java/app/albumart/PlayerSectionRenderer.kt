/*
 * Draws one section of the player widget, chosen by an integer fixed at construction, inside the
 * Glance layout the caller provides. Callers build an instance and invoke it with their layout
 * scope; sections 3 and 4 cast that scope to ColumnScope, so they must run inside a Column.
 * Sections 0 and 2 delegate to AlbumArtContent, and section 1 builds a RemoteViews layout whose
 * views are sized from the pixel size. Sections 3 and 4 stack controls and text. Any other index
 * center-crops the cover to the target aspect ratio, extracts a palette from the crop and hands
 * both to CoverContent.
 */
package app.albumart

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.garrerex.R
import app.audio.model.AudioItem
import app.cover.CoverContent
import app.palette.ColorExtractor
import app.player.controls.DualActionButton
import app.player.controls.PlaybackProgress
import app.player.controls.TrackInfoLabel
import app.widget.render.LocalRenderMode
import app.widget.render.RenderMode
import app.widget.ui.StyledText
import app.widget.ui.scaled
import app.util.sizeModifier
import app.widget.ui.toPixelSize
import app.palette.PlayerPalette

/**
 * PlayerSectionRenderer — Small renderer objects for each widget section.
 */
internal class PlayerSectionRenderer {
    /**
     * Each constructor sets all four once; sectionIndex alone picks the branch in invoke.
     */
    private val sectionIndex: Int
    private val album: AudioItem
    private val context: Context
    private val size: DpSize

    /**
     * Without an index this constructor always selects section 1.
     */
    constructor(size: DpSize, context: Context, album: AudioItem) {
        this.sectionIndex = 1
        this.album = album
        this.context = context
        this.size = size
    }

    /**
     * This constructor and the next differ only in parameter order; both store their arguments
     * unchanged.
     */
    constructor(size: DpSize, album: AudioItem, context: Context, sectionIndex: Int) {
        this.sectionIndex = sectionIndex
        this.size = size
        this.album = album
        this.context = context
    }

    constructor(album: AudioItem, size: DpSize, context: Context, sectionIndex: Int) {
        this.sectionIndex = sectionIndex
        this.album = album
        this.size = size
        this.context = context
    }

    /**
     * scope is untyped; only sections 3 and 4 read it, and anything but a ColumnScope there throws
     * ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (sectionIndex) {
            0 -> {
                // The top spacer takes a ninth of the height, e.g. 180dp gives 20dp, before the
                // art fills the rest.
                Spacer(GlanceModifier.height(size.height / 9))
                Box(
                    modifier = GlanceModifier.fillMaxSize().background(Color.Red.copy(alpha = 0.0f)),
                    contentAlignment = Alignment.Center,
                ) {
                    AlbumArtContent(album, size, context, 0)
                }
            }

            1 -> {
                val renderMode = LocalRenderMode.current
                // isActive picks between the two collage layouts; the same flag is read inverted
                // in capture mode below.
                val pkgLand = album.isActive
                val defaultLayout =
                    if (pkgLand) R.layout.widget_dedicated_collage_layout
                    else R.layout.widget_dedicated_collage_comp_layout
                // Capture mode uses the opposite layout
                val layoutId =
                    if (renderMode == RenderMode.CAPTURE) {
                        if (!pkgLand) {
                            R.layout.widget_dedicated_collage_layout
                        } else {
                            R.layout.widget_dedicated_collage_comp_layout
                        }
                    } else {
                        defaultLayout
                    }
                // RemoteViews.setInt calls the named single-int method on the view with that id
                // when the host applies the views, so each targeted view needs setHeight or
                // setWidth.
                val bundle = RemoteViews(context.packageName, layoutId)
                val pixelSize = size.toPixelSize(context)
                val height = pixelSize.height.toFloat()
                // Values are pixels; for a 300x400 px section hd gets 0 (its factor is 0.0f at any
                // size), ab 72, hdM 126 and desc6 30.
                bundle.setInt(R.id.hd, "setHeight", (0.0f * height).toInt())
                bundle.setInt(R.id.ab, "setHeight", (height * 0.18f).toInt())
                val width = pixelSize.width.toFloat()
                bundle.setInt(R.id.hdM, "setWidth", (0.42f * width).toInt())
                bundle.setInt(R.id.desc6, "setWidth", (width * 0.1f).toInt())
                // The Glance wrapper is sized in dp from the same DpSize that toPixelSize
                // converted above.
                AndroidRemoteViews(bundle, sizeModifier(size))
            }

            2 -> {
                // scaled(1.0f, 1.0f) keeps both dimensions; the art sits bottom center.
                Box(
                    modifier = sizeModifier(size.scaled(1.0f, 1.0f)),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    AlbumArtContent(album, size, context, 2)
                }
            }

            3 -> {
                DualActionButton(album, size, context)
                // defaultWeight takes the Column's leftover space, pushing PlaybackProgress to the
                // bottom.
                Spacer(with(scope as ColumnScope) { GlanceModifier.defaultWeight() })
                PlaybackProgress(size, album)
            }

            4 -> {
                TrackInfoLabel(album.title, size, context)
                // Gaps and font size follow the height: at 200dp this gives a 6dp gap, 15sp text,
                // then a 4dp gap.
                Spacer(GlanceModifier.height(size.height * 0.03f))
                // A null artist or album shows "Unknown"; the album line may wrap to two lines.
                val artistDisplay = album.artist ?: "Unknown"
                StyledText(
                    GlanceModifier.fillMaxWidth(),
                    false,
                    artistDisplay,
                    (size.height.value * 0.075f).sp,
                    Color(0xFF5C5C5C),
                    4,
                    TextStyle(fontWeight = FontWeight.Bold),
                )
                Spacer(GlanceModifier.height(size.height * 0.02f))
                val albumDisplay = album.album ?: "Unknown"
                Text(
                    albumDisplay,
                    GlanceModifier.fillMaxWidth(),
                    TextStyle(
                        color = ColorProvider(Color(0xFF5C5C5C)),
                        fontSize = (size.height.value * 0.075f).sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    maxLines = 2,
                )
                // The weighted spacer absorbs the remaining height so the text block stays at the
                // top.
                Spacer(with(scope as ColumnScope) { GlanceModifier.defaultWeight() })
            }

            else -> {
                val targetWidth = size.width
                val targetHeight = size.height
                // Dp divided by Dp yields a plain Float, width over height.
                val targetRatio = targetWidth / targetHeight
                val bmp = album.albumBitmap
                val w = bmp.width
                val h = bmp.height
                val bmpRatio = (w.toFloat()) / h.toFloat()
                // Keeps the largest centered region with the target ratio: a 1000x500 cover for a
                // 200x200dp target keeps 500x500 from x=250, and a 500x1000 cover keeps 500x500
                // from y=250.
                val (wResize, hResize) =
                    if (bmpRatio > targetRatio) (targetRatio * h).toInt() to h else
                        w to (w / targetRatio).toInt()
                val resizedBitmap = bmp.let {
                    Bitmap.createBitmap(
                        bmp, (w - wResize) / 2, (h - hResize) / 2, wResize, hResize
                    )
                }
                // The palette comes from the same crop that CoverContent receives, and its
                // background colors the box behind it.
                val swatch = ColorExtractor(24).extract(resizedBitmap, 1.0f, 0.0f, 0.0f, 1.0f)
                val palette = PlayerPalette.of(swatch.first, swatch.second)
                Box(
                    modifier = sizeModifier(size.scaled(1.0f, 1.0f)).background(Color(palette.background)),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    CoverContent(resizedBitmap, size, context, album, palette)
                }
            }
        }
    }
}
