package app.permission

/**
 * Whether a runtime permission is held: Granted, or Denied with whether the platform advises
 * showing a rationale before asking again.
 */
sealed class PermissionResult

object Granted : PermissionResult()

data class Denied(val shouldShowRationale: Boolean) : PermissionResult()
