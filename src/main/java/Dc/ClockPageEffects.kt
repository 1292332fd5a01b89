package Dc

import ads2.AdViewCreatorCoroutine
import ads2.TimedRequestHelper
import ads2.loadWithTimeout
import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.ads2.AdLoader
import app.widget4.Tab
import consent.ConsentManager
import org.koin.core.context.GlobalContext
import timber.log.Timber
import kotlin.time.Duration

/** What the Clock page does besides drawing its list: its ad slot and the page's bookkeeping. */
object ClockPageEffects {
    /** Whether the home list may ask for ads: only once consent to ads is gathered. */
    @JvmStatic
    fun shouldLoadAds(): Boolean =
        ConsentManager.getInstance(GlobalContext.get().get<Context>()).consentInformation.canRequestAds()

    /** The home lists' native-ad factory, one for every page (app/ads2 AdLoader). */
    @JvmField
    val adLoader: AdLoader? = AdLoader()

    /**
     * The ad view that [adLoader] loads within [timeout], through the shared timeout runner of
     * TimedRequestHelper; null when none loads in time (the stand-in fills none).
     */
    suspend fun fetchWithTimeout(timeout: Duration, context: Context, adLoader: AdLoader): View? =
        loadWithTimeout(TimedRequestHelper.timeoutLimiter, timeout, AdViewCreatorCoroutine(adLoader, context, null)) as View?

    /** Logs the page's item count and load state each time the page draws. */
    @JvmStatic
    fun TrackPage(page: Tab, items: LazyPagingItems<Any>, composer: Composer, changed: Int) {
        Timber.d("[%s] %d items, %s", page, items.itemCount, items.loadState.refresh)
    }

    /** The page's grid keeps its place in its view model, so nothing more to bind here. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun bindGridState(page: Tab, gridState: LazyStaggeredGridState, composer: Composer, changed: Int) {
    }
}
