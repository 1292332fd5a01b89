package app.ads2

import app.dispatch2.PageableCompanion

/**
 * Failure reason holding an adError, distinct from ShowCallFailed, which holds the exception
 * thrown by the show call.
 */
data class FailedToShow(
    val adError: PageableCompanion
) : WidgetSettings
