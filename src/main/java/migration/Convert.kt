package migration

import app.clock.model.PaletteMode
import app.data.TwoTonePalette
import app.data.TwoTonePaletteScheme
import valvarex.bean.ValvaRexPalette

/**
 * The two-tone palette of a version-0 flip-clock palette: its background, content and roller
 * colours at its hue and alpha, under its scheme. A palette that followed the wallpaper keeps
 * doing so (mode "47e09a26"); any other keeps its fixed colours.
 */
fun ValvaRexPalette.convert(): TwoTonePalette = TwoTonePalette(
    paletteMode = PaletteMode(if (wallpaper) "47e09a26" else "16a5fc0f"),
    colors = listOf(backgroundColor, contentColor, rollerColor),
    colorsSize = 3,
    scheme = TwoTonePaletteScheme(paletteType.value),
    hue = hue,
    alpha = alpha,
)
