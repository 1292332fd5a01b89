/*
 * Draws a bitmap into a Glance row with its right-hand corners rounded and its left-hand corners
 * square. The source is copied onto a new bitmap that is clipped to a rounded-rectangle path. That
 * copy is then shown as an Image whose size comes from a packed dp value held in a Ref. The
 * suppression lets the code build a DpSize straight from that packed Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package frame.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.RowScope
import kotlin.jvm.internal.Ref
import kotlin.math.min
import modifiers.fixedSize

/**
 * Every composition allocates a new bitmap; the source bitmap is only read, never changed.
 */
@Composable
fun RowScope.RoundedImageRow(bitmap: Bitmap, colorRef: Ref.LongRef, mode: Int) {
    when (mode) {
        0 -> {
            // The radius is 14.8% of the shorter side, in bitmap pixels. For example, a 200x100
            // bitmap gets 0.148 × 100 = 14.8 px on its top-right and bottom-right corners.
            val topRight = min(bitmap.width, bitmap.height) * 0.148f
            val bottomRight = min(bitmap.width, bitmap.height) * 0.148f
            val topLeft = 0f
            val bottomLeft = 0f

            // 创建圆角路径
            val roundedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            // A freshly created ARGB_8888 bitmap is fully transparent, so the areas cut away at
            // the corners stay transparent.
            val canvas = Canvas(roundedBitmap)
            val paint = Paint()
            // addRoundRect reads the radii as x,y pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so only the right side gets rounded.
            val path = Path()

            // 添加圆角的路径
            path.addRoundRect(
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                floatArrayOf(
                    topLeft, topLeft,
                    topRight, topRight,
                    bottomRight, bottomRight,
                    bottomLeft, bottomLeft
                ),
                Path.Direction.CW
            )

            // The clip must be set before drawing; drawBitmap then paints only the pixels inside
            // the rounded path.
            canvas.clipPath(path)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)

            // The displayed size comes from the Ref's packed dp value, not from the bitmap's pixel
            // dimensions.
            Image(
                provider = ImageProvider(roundedBitmap),
                contentDescription = null,
                modifier = fixedSize(DpSize(colorRef.element)),
            )
        }
        else -> {
            // Uses the same radius rule as mode 0: 14.8% of the shorter side, on the right-hand
            // corners only.
            val topRight = min(bitmap.width, bitmap.height) * 0.148f
            val bottomRight = min(bitmap.width, bitmap.height) * 0.148f

            val topLeft = 0f
            val bottomLeft = 0f

            // 创建圆角路径
            val roundedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(roundedBitmap)
            val paint = Paint()
            val path = Path()

            // 添加圆角的路径
            path.addRoundRect(
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                floatArrayOf(
                    topLeft, topLeft,
                    topRight, topRight,
                    bottomRight, bottomRight,
                    bottomLeft, bottomLeft
                ),
                Path.Direction.CW
            )

            // Clipping again comes before drawing, so the corners are cut from the copy.
            canvas.clipPath(path)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)

            // Also sized from the Ref's packed dp value.
            Image(
                provider = ImageProvider(roundedBitmap),
                contentDescription = null,
                modifier = fixedSize(DpSize(colorRef.element)),
            )
        }
    }
}
