package app.compose2

import android.content.Context
import Dc.ClockPageEffects
import kotlin.time.Duration.Companion.seconds

/** The photo tab's ad (ContextUpdateCoroutine launches it on each premium change): the home list's ad view, when ads may load. */
internal suspend fun KoinServiceCheck(model: WallpaperViewModel, appContext: Context) {
    run {
        // Nothing loads unless awaitReady reports true.
        val canShow = ClockPageEffects.shouldLoadAds()
        if (canShow) {
            // adLoader is null when no home list ad loader is built, and loadedAd is then
            // left untouched.
            val adsService = ClockPageEffects.adLoader
            if (adsService != null) {
                model.adView.value = ClockPageEffects.fetchWithTimeout(15.seconds, appContext, adsService)
            }
        }
    }
}
