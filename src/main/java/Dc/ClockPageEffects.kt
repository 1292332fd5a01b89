package Dc

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.widget4.Tab
import com.google.android.ump.UserMessagingPlatform
import org.koin.core.context.GlobalContext
import timber.log.Timber
import kotlin.time.Duration

/** What the Clock page does besides drawing its list: its ad slot and the page's bookkeeping. */
object ClockPageEffects {
    /** Whether the home list may ask for ads: only once consent to ads is gathered. */
    @JvmStatic
    fun shouldLoadAds(): Boolean =
        UserMessagingPlatform.getConsentInformation(GlobalContext.get().get<Context>()).canRequestAds()

    /**
     * The home list's ad loader: app/homelist/ad HomeListAdLoader and ads2 TimedRequestHelper are
     * not built (the helper's Java calls loadWithTimeout, which takes a Duration, a value class),
     * so there is none.
     */
    @JvmField
    val adLoader: Any? = null

    /** The ad view that [adLoader] loads within [timeout]; with no loader, none (no ad fills here). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchWithTimeout(timeout: Duration, context: Context, adLoader: Any): View? = null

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
