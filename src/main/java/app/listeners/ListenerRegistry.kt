package app.listeners

import app.permission.PermissionListener

/** The permission listeners that are registered now; an effect's ListenerDisposable removes its own. */
object ListenerRegistry {
    @JvmField
    val listeners: MutableList<PermissionListener> = ArrayList()
}
