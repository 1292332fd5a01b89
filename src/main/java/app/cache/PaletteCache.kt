package app.cache

import android.util.LruCache
import app.palette.PlayerPalette

/** The album-art player's palettes by cover key (app/albumart playerCard), declared nowhere; a miss is null. */
object PaletteCache {
    val cache = LruCache<String, PlayerPalette>(32)
}
