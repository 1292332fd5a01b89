package app.ui.artwork

/**
 * The state that CoverArtwork.drawWideBox and LeftRightLayout are drawn for: a Palette (background, content and
 * description colours), as PaletteBackground hands its palette to LeftRightLayout.
 */
typealias ArtworkState = Palette
