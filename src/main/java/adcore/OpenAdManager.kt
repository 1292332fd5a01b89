package adcore

import android.app.Activity
import android.app.Application
import app.ads2.AppOpenAdLoader
import com.google.android.gms.ads.FullScreenContentCallback

/** The app-open ad as the pacing gate asks for it: over [AppOpenAdLoader]'s cache. */
object OpenAdManager {
    @Volatile
    private var application: Application? = null

    /** Starts loading an ad into the cache. */
    suspend fun preload(activity: Activity) {
        application = activity.application
        AppOpenAdLoader.preload(activity.application)
    }

    /** Whether an ad is cached, loading one first when none is; false before any preload. */
    suspend fun awaitAdLoaded(): Boolean = application?.let { AppOpenAdLoader.preload(it) } ?: false

    /** Shows the cached ad, if any: [onShown] when it shows, [onDismissed] when it goes; false when none is cached. */
    fun show(activity: Activity, onDismissed: () -> Unit, onShown: () -> Unit): Boolean {
        val ad = AppOpenAdLoader.cachedAd ?: return false
        AppOpenAdLoader.cachedAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = onShown()
            override fun onAdDismissedFullScreenContent() = onDismissed()
        }
        ad.show(activity)
        return true
    }
}
