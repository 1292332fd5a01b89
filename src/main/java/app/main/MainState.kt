package app.main

/** The main screen's state that the preference collector (app/preference ScopeCollector) keeps: whether the home draws its widgets in real time. */
object MainState {
    @JvmField
    var homeRenderingRealTime: Boolean = false
}
