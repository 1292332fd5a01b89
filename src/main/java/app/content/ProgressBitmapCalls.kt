@file:JvmName("ProgressBitmapCalls")

package app.content

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.glance.minSide
import app.glance.scaledFontSize

/**
 * Kotlin callers for ProgressBitmapContent's Java, which cannot unbox a DpSize nor call Glance's
 * Image, Text, size and background (value-class parameters: JVM names with a hyphen).
 */

/** The ring's box: a square of the (boxed) size's smaller side on a transparent background. */
fun ringBoxModifier(size: Any): GlanceModifier =
    GlanceModifier.size(minSide(size as DpSize)).background(Color.Black.copy(alpha = 0.0f))

/** Glance's Image of [bitmap], no description, at its own size. */
fun image(bitmap: Bitmap, composer: Composer, changed: Int) =
    (@Composable { Image(ImageProvider(bitmap), "") } as (Composer, Int) -> Unit)(composer, changed)

/** Glance's Text of [text] in [color], bold, at [scale] times the height of the (boxed) [size] in sp. */
fun text(text: String, color: Int, scale: Float, size: Any, composer: Composer, changed: Int) =
    (@Composable {
        Text(text, style = TextStyle(ColorProvider(Color(color)), scaledFontSize(scale, size as DpSize, TextUnitType.Sp), FontWeight.Bold))
    } as (Composer, Int) -> Unit)(composer, changed)
