/*
 * Wraps the Throwable that AdLoadCoroutine catches from ad.show.
 */
package app.ads2

data class ShowCallFailed(
    val throwable: Throwable
) : WidgetSettings
