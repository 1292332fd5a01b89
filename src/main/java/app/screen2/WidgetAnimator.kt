package app.screen2

/** The 12 x 10 swatch grid's cells for the palette grid's drawing and touch (written from GridDrawLambda, WidgetFlowCollector). */
object WidgetAnimator {
    val unitScale = SwatchGrid

    /** DefaultPalette's colours by row and column. */
    object SwatchGrid {
        const val rows = 10
        const val columns = DefaultPalette.columns

        fun get(row: Int, column: Int): Any = DefaultPalette.colors[row * columns + column]
    }
}
