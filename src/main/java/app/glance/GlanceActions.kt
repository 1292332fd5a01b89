package app.glance

import clock.material3.bean.Palette

/**
 * The palette steps that no file declares, written from their caller (app/ui6 updateState): a palette made again for a hue.
 */
object GlanceActions {
    /** [palette]'s colours made again for [hue] in its dark/light look and alpha; its id, wallpaper flag and mode stay. */
    @JvmStatic
    fun resolve(palette: Palette, hue: Int): Palette =
        Palette.create(hue, palette.darkLight, palette.alpha)
            .copy(id = palette.id, wallpaper = palette.wallpaper, paletteMode = palette.paletteMode)
}
