package app.screen

/**
 * A background task that app/widget13 ProviderFactory kind 21 starts on its own thread (declared nowhere, written from
 * that caller); nothing shows what kind 24 runs, so it does nothing.
 */
class ScreenCallback(val kind: Int) : Runnable {
    override fun run() {
    }
}
