package app.permission

import access.hasMediaAccess
import android.content.Context

/**
 * The player editor's access check (app/editor2 AudioPlayerEditor polls it), declared nowhere and written from that
 * caller: granted once the user lets the app follow the media sessions (notification access).
 */
object ModifierFactory {
    fun isGranted(context: Context): Boolean = context.hasMediaAccess()
}
