package app.ui.artwork

/**
 * LeftRightLayout's item (declared nowhere under this name): PaletteContent, by its shape. Both are made of the
 * layout's palette and the other index, both are a composable lambda of the item's size (PaletteContent is a
 * Function3 of a DpSize, the composer and the changed flags, what a weighted item's content is), and the nesting
 * matches: PaletteContent kind 1 draws PaletteBackground kind 0, which lays the palette out with
 * LeftRightLayout(palette, 1), whose block is PaletteContent kind 0, the leaf (PaletteBackground kind 1). That the
 * name stands for PaletteContent is a reading of these shapes, not something a file says.
 */
typealias LeftRightBlock = PaletteContent
