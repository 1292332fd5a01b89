package app.ads3

/**
 * What AdReadyCheck hands the app-open ad's show (declared nowhere; written from its caller): the
 * step to run when the shown ad is dismissed.
 */
class WaInitCoroutine(val onDismissed: () -> Unit)
