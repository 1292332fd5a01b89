package app.widget7

import android.content.Context

/**
 * Settings whose colours depend on the device (the wallpaper's hue) resolve them against a
 * context before they are drawn.
 */
interface ContextResolvable {
    fun resolve(context: Context): Any
}
