package app.permission

/**
 * Something that tells whether a runtime permission is held, as PermissionState does.
 */
interface PermissionStateSource {
  fun getState(): PermissionResult
}
