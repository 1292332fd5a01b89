package ui.palette

import app.widget13.ProviderFactory

/** A two-colour preset of the flip clock: [first] its ink, [second] its ground (ARGB). */
class ColorPair(@JvmField val first: Int, @JvmField val second: Int)

/** The flip clock's two-colour presets that the Clock page draws from. */
object ColorPairs {
    /** Black on white, on light grey, then on a light tint of 18 hues: app/widget13 ProviderFactory's kind 19. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val presets: List<ColorPair> = ProviderFactory(19).invoke() as List<ColorPair>
}
