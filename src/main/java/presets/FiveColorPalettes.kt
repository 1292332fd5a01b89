package presets

/** A five-colour preset of the period gauges: [color1] their ground, then the day's, week's, month's and year's colours (ARGB). */
class FiveColorPalette(
    @JvmField val color1: Int,
    @JvmField val color2: Int,
    @JvmField val color3: Int,
    @JvmField val color4: Int,
    @JvmField val color5: Int,
)

/** The period gauges' five-colour presets that the Countdown page draws from (the first is the gauges' default; the others a guess). */
object FiveColorPalettes {
    @JvmField
    val presets: List<FiveColorPalette> = listOf(
        FiveColorPalette(0xFF000416.toInt(), 0xFF6FED6F.toInt(), 0xFF56D2FF.toInt(), 0xFFFF2929.toInt(), 0xFFFBFF00.toInt()),
        FiveColorPalette(0xFFFFFFFF.toInt(), 0xFF212121.toInt(), 0xFF1976D2.toInt(), 0xFFE53935.toInt(), 0xFF43A047.toInt()),
        FiveColorPalette(0xFF1A237E.toInt(), 0xFFE8EAF6.toInt(), 0xFFFFD700.toInt(), 0xFF80DEEA.toInt(), 0xFFFF8A80.toInt()),
        FiveColorPalette(0xFFFFF8E1.toInt(), 0xFF5D4037.toInt(), 0xFFFB8C00.toInt(), 0xFF00897B.toInt(), 0xFF8E24AA.toInt()),
    )
}
