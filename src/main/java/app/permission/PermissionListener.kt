package app.permission

/** Something that waits on a runtime permission while it is in [app.listeners.ListenerRegistry]. */
interface PermissionListener
