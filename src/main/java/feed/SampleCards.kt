package feed

import androidx.core.graphics.ColorUtils
import plaincard.PlainCardData
import themedcard.CardColors
import themedcard.CardTheme
import themedcard.ThemedCardData

/**
 * The calendar page's sample cards (declared nowhere; written from CalendarPageSource's calls): a card in a
 * random theme (a hue at random, its primary colour strong and its secondary light; a guess), a plain card,
 * and a card of a palette (the same, from the palette's hue).
 */
object SampleCards {
    fun themedCard(): ThemedCardData = ThemedCardData(themeOf((0 until 360).random().toFloat()))

    fun plainCard(): PlainCardData = PlainCardData

    fun paletteCard(): ThemedCardData = ThemedCardData(themeOf(((0 until 18).random() * 20).toFloat()))

    private fun themeOf(hue: Float): CardTheme = CardTheme(
        CardColors(
            ColorUtils.HSLToColor(floatArrayOf(hue, 0.55f, 0.45f)),
            ColorUtils.HSLToColor(floatArrayOf(hue, 0.45f, 0.85f)),
        )
    )
}
