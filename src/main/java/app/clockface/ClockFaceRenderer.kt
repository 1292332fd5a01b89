/*
 * Draws a clock face into a bitmap sized to the widget, then shows it centred in a Glance Box
 * whose background is a tinted icon. drawClock scales every length from the smaller pixel side,
 * walks the 60 minute positions to draw numbers, connecting lines and ticks, then wraps the bitmap
 * in an Image. defaultStyle holds drawClock as a value.
 */
@file:JvmName("ClockFaceRenderer")

package app.clockface

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import com.garrerex.R
import app.clock.ClockUtils
import app.clock.data.ClockFullData
import app.compose.draw.CellSizeCalculator
import app.ui5.LauncherType
import app.ui5.LocalLauncherType
import app.util.minSide
import app.util.pointOnRectAtAngle
import app.util.scaleRectAboutCenter
import app.util.sizeToModifier
import kotlin.math.min
import kotlin.math.roundToInt
import timber.log.Timber

@Composable
fun drawClock(data: ClockFullData) {
  // Checking treeCount first skips building the interpolated string when no Timber tree is
  // planted.
  if (Timber.treeCount != 0) {
    Timber.d("ClockFullRenderer GlanceView style = $data")
  }
  val context = LocalContext.current
  val size = LocalSize.current
  val appWidgetMode = LocalLauncherType.current
  // The SELECT launcher type always uses material_1; otherwise ClockUtils picks a resource from
  // 0.05f and the smaller widget side.
  val icon = if (appWidgetMode == LauncherType.SELECT) R.drawable.material_1 else {
    ClockUtils.findClockIconResource(0.05f, size.minSide())
  }
  // A new ARGB_8888 bitmap, converted from dp to pixels, is allocated on every run.
  val base = Bitmap.createBitmap(
    CellSizeCalculator.dpToPx(size.width, context),
    CellSizeCalculator.dpToPx(size.height, context),
    Bitmap.Config.ARGB_8888
  )

  // Create a Canvas object and assign it to the Bitmap
  val canvas = Canvas(base)

  // Create a Paint object for painting
  val pm = data.palette
  // For a 400 by 200 px bitmap the inset is 2, minute strokes 1, hour strokes 2 and text size 40.
  val inset = min(
    CellSizeCalculator.dpToPx(size.width, context),
    CellSizeCalculator.dpToPx(size.height, context)
  ) * 0.01f

  // Paint for normal ticks
  val normalTickPaint = Paint().apply {
    color = pm.scheme.hour
    strokeWidth = min(
      CellSizeCalculator.dpToPx(size.width, context),
      CellSizeCalculator.dpToPx(size.height, context)
    ) * 0.005f
    isAntiAlias = true
    strokeCap = Paint.Cap.ROUND
  }
  // Paint for 12-hour ticks
  val hour12TickPaint = Paint().apply {
    color = pm.scheme.hour
    strokeWidth = min(
      CellSizeCalculator.dpToPx(size.width, context),
      CellSizeCalculator.dpToPx(size.height, context)
    ) * 0.01f
    isAntiAlias = true
    strokeCap = Paint.Cap.ROUND
  }
  // Paint for drawing text
  val textPaint = Paint().apply {
    // The text keeps infoContent's RGB but forces full opacity, so palette alpha never fades the
    // numbers.
    color = Color(pm.scheme.infoContent).copy(alpha = 1f).toArgb()
    strokeWidth = min(
      CellSizeCalculator.dpToPx(size.width, context),
      CellSizeCalculator.dpToPx(size.height, context)
    ) * 0.01f
    isAntiAlias = true
    textSize = min(
      CellSizeCalculator.dpToPx(size.width, context),
      CellSizeCalculator.dpToPx(size.height, context)
    ) * 0.2f
    strokeCap = Paint.Cap.ROUND
  }

  val bounds = RectF(
    inset,
    inset,
    CellSizeCalculator.dpToPx(size.width, context) - inset,
    CellSizeCalculator.dpToPx(size.height, context) - inset
  )
  // Pulls bounds in by 5% of their smaller side; with bounds 2,2,398,198 that is 9.8, the inner
  // end of each minute tick.
  val adjustedBounds = RectF(
    bounds.left + min(bounds.width(), bounds.height()) * 0.05f,
    bounds.top + min(bounds.width(), bounds.height()) * 0.05f,
    bounds.right - min(bounds.width(), bounds.height()) * 0.05f,
    bounds.bottom - min(bounds.width(), bounds.height()) * 0.05f
  )
  val hourTickBounds = bounds.scaleRectAboutCenter(0.8f)
  val textBounds =bounds.scaleRectAboutCenter(0.72f)
  // Loop over the 60 minute positions: numbers every 15, hour ticks every 5, minute ticks otherwise
  for (i in 0 until 60) {
    // Each step is 6 degrees, so i = 15 gives 90; tickStart on the outer bounds is the outer end
    // of every line drawn.
    val angle = (i * 6.0).toFloat()
    val tickStart = bounds.pointOnRectAtAngle(angle)
    if (i % 15 == 0) {
      // Only i = 0, 15, 30 and 45 reach here, giving 0, 3, 6 and 9, with 0 shown as 12.
      var text = (i / 5).toString()
      if (text == "0") {
        text = "12"
      }
      val textBound = Rect()
      textPaint.getTextBounds(text, 0, text.length, textBound)
      val textRectF = RectF(textBound)
      // Calculating text position
      val textPoint = textBounds.pointOnRectAtAngle(angle)
      // Centres the text horizontally on textPoint and drops the baseline by half its height, then
      // squashes glyphs to 70% height about the text's centre.
      canvas.withTranslation(textPoint.x - textRectF.right / 2, textPoint.y + textRectF.height() / 2) {
        withScale(1f, 0.7f, textRectF.right / 2, -textRectF.height() / 2) {
          drawText(text, 0f, 0f, textPaint)
        }
      }
      // Each number gets a line from just outside its text to the outer edge, offset by the
      // measured height for 12 and 6 and by the right edge for 3 and 9.
      if (text == "12") {
        canvas.drawLine(
          textPoint.x,
          textPoint.y - textBound.height() * 0.5f,
          tickStart.x,
          tickStart.y,
          hour12TickPaint
        )
      }
      if (text == "6") {
        canvas.drawLine(
          textPoint.x,
          textPoint.y + textBound.height() * 0.7f,
          tickStart.x,
          tickStart.y,
          hour12TickPaint
        )
      }
      if (text == "3") {
        canvas.drawLine(
          textPoint.x + textBound.right * 0.7f,
          textPoint.y,
          tickStart.x,
          tickStart.y,
          hour12TickPaint
        )
      }
      if (text == "9") {
        canvas.drawLine(
          textPoint.x - textBound.right * 0.7f,
          textPoint.y,
          tickStart.x,
          tickStart.y,
          hour12TickPaint
        )
      }
    } else if (i % 5 == 0) {
      // Drawing 12-hour ticks
      val path12Start = hourTickBounds.pointOnRectAtAngle(angle)
      // The other 8 multiples of 5 get a thick line from hourTickBounds out to the outer bounds.
      canvas.drawLine(
        path12Start.x,
        path12Start.y,
        tickStart.x,
        tickStart.y,
        hour12TickPaint
      )
    } else {
      // Drawing normal ticks
      val adjustedStart = adjustedBounds.pointOnRectAtAngle(angle)
      // The remaining 48 positions get a thin line spanning only the band between adjustedBounds
      // and bounds.
      canvas.drawLine(
        adjustedStart.x,
        adjustedStart.y,
        tickStart.x,
        tickStart.y,
        normalTickPaint
      )
    }
  }

  val modifier = size.sizeToModifier()
  // The tint uses the palette's bg colour with alpha from pm.alpha: 0.5 gives 127.5, rounded to
  // 128, and results are clamped to 0..255.
  val iconImage = Icon.createWithResource(LocalContext.current, icon).apply {
    setTint(
      ColorUtils.setAlphaComponent(
        pm.scheme.bg,
        (255 * pm.alpha).roundToInt().coerceIn(0..255)
      )
    )
  }

  Box(
    modifier = modifier.background(ImageProvider(iconImage)).padding(size.minSide() * 0.01f),
    contentAlignment = Alignment.Center
  ) {
    Image(provider = ImageProvider(base), contentDescription = null)
  }
}

/**
 * ClockFaceStyle.DEFAULT passes this as its content, so its preview draws through drawClock.
 */
val defaultStyle: @Composable (ClockFullData) -> Unit = { drawClock(it) }
