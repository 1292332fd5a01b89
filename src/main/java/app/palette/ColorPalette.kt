package app.palette

/** A palette of ARGB colours, as the settings' palette list shows it ([colorCount] swatches). */
class ColorPalette(val colors: IntArray) {
    val colorCount: Int get() = colors.size
}
