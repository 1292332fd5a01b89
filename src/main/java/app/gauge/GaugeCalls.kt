@file:JvmName("GaugeCalls")

package app.gauge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.glance.scaledFontSize
import android.content.Context
import app.config.CountDownData
import ui.layout.ContentEntryList

/**
 * Kotlin caller for PercentLabel, whose Java cannot build Glance's TextStyle (a default-argument
 * constructor taking value classes): [text] in bold, in the packed colour [color], its size 0.35 of
 * the height of the packed DpSize [size] in sp.
 */
fun percentText(text: String, color: Long, size: Long, composer: Composer, changed: Int) =
    (@Composable {
        val box = DpSize(Dp(Float.fromBits((size shr 32).toInt())), Dp(Float.fromBits(size.toInt())))
        Text(text, style = TextStyle(ColorProvider(Color(color.toULong())), scaledFontSize(0.35f, box, TextUnitType.Sp), FontWeight.Bold))
    } as (Composer, Int) -> Unit)(composer, changed)

/** Java's form of TopBottomItemsContent's constructor, whose colours are value classes (RingChart hands them packed). */
fun topBottomItemsContent(first: Long, second: Long, third: Long, fourth: Long, highlight: Long, config: CountDownData, context: Context): (ContentEntryList) -> Unit =
    TopBottomItemsContent(Color(first.toULong()), Color(second.toULong()), Color(third.toULong()), Color(fourth.toULong()), highlight, config, context)
