package app.ads

import app.widget4.Tab

/**
 * Which of the home's pages shows now, for the pages' ad slots (PlaybackResetCoroutine clears the
 * Player page's only while it shows); read and written under [lock]. The home's pager sets it.
 */
object AdsRepository {
    @JvmField
    val lock = Any()

    @JvmField
    var currentScreen: Tab? = null
}
