package adcore

import android.app.Activity
import android.app.Application
import app.ads2.AdReadyCheck
import app.ads2.AppOpenAdLoader
import app.ads3.WaInitCoroutine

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

    /**
     * Shows the cached ad through the app's check (AdReadyCheck: one show at a time, a fresh ad at
     * most once): [onDismissed] when it goes; the show's time is recorded by RecordOpenAdShownFunction
     * ([onShown] is not run twice for it); false when none is cached.
     */
    suspend fun show(activity: Activity, onDismissed: () -> Unit, onShown: () -> Unit): Boolean =
        AdReadyCheck(WaInitCoroutine(onDismissed), activity)()
}
