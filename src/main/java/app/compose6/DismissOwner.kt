package app.compose6

/**
 * What DismissAction's receiver holds, written from that caller: the [onDismiss] callback it runs
 * before it clears the dialog's visible state.
 */
class DismissOwner(@JvmField val onDismiss: () -> Unit)
