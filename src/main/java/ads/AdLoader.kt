/*
 * Prepares the pages for a widget's photo viewer and may insert one ad among them. showAds reads
 * the widget's stored state and closes the activity when there is no photo list. When the list is
 * empty it opens the edit screen; otherwise it reports each stage through the callback as an
 * AdLoadResult. Every result carries the same items and label lists, and those lists are changed
 * in place when the ad arrives.
 */
package ads

import app.ads2.AdLoader as AdFactory
import config.timing.TimingLevel as AdViewSize
import android.app.Activity
import android.content.Context
import app.intent.LaunchIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import photo.model.SimplePhotoList
import mapping.toRendererAndData
import app.widget12.RendererRegistry as CoroutineContextLite
import app.widget12.WidgetManager as WidgetManagerSettings

class AdLoader (
    private val coroutineScope: CoroutineScope,
    private val context: Context,
) {
    /**
     * The cast runs on first use, and a Context that is not an Activity throws ClassCastException
     * there.
     */
    val activity = lazy { context as Activity }

    companion object {
        /**
         * Builds one label per page; for example, count 3 gives 1/3, 2/3 and 3/3, and a count
         * below 1 gives an empty list.
         */
        fun buildLabels(count: Int): ArrayList<String> {
            val labels = arrayListOf<String>()
            for (i in 1..count) {
                labels.add("$i/$count")
            }
            return labels
        }
    }

    suspend fun showAds(selectWidgetId: Int, onAdLoadStateUpdate: (AdLoadResult) -> Unit) {
        // A missing widget state yields null, and non-null data of any type other than
        // SimplePhotoList throws ClassCastException at the cast.
        var widgetSnapshot = WidgetManagerSettings.fetchWidgetState(selectWidgetId)
            .let { widgetState ->
                widgetState?.let {
                    it.toRendererAndData()
                }
            }
            ?.data as SimplePhotoList?
        val widgetImages = widgetSnapshot?.data
        if (widgetImages == null) {
            activity.value.finish()
        } else {
            if (widgetImages.isEmpty()) {
                activity.value.startActivity(LaunchIntents.getEditIntent(context, selectWidgetId))
                activity.value.finish()
            } else {
                val items: ArrayList<Any> = arrayListOf<Any>()
                items.addAll(widgetImages)

                var indicatorText: MutableList<String> = buildLabels(widgetImages.size).toMutableList()

                // An ad is needed when forceRefresh is set or when unlockedAllActiveFlow first
                // emits false; first() suspends until that flow emits.
                val needLoadAd = CoroutineContextLite.forceRefresh || !CoroutineContextLite.unlockedAllActiveFlow.first()
                if (!needLoadAd) {
                    onAdLoadStateUpdate(AdLoadResult(items, indicatorText, adLoading = false, failedToLoad = false))
                    return
                }

                val koinInstance = GlobalContext.get()
                // Without a registered AdFactory the photos are reported with no ad and no
                // failure.
                val adFactory = koinInstance.getOrNull<AdFactory>() ?: run {
                    onAdLoadStateUpdate(AdLoadResult(items, indicatorText, adLoading = false, failedToLoad = false))
                    return
                }
                val adView = AdFactory.createView(context, AdViewSize.SMALL)
                // The load runs in the caller's scope, so showAds can return before the ad result.
                // The callback first gets a loading state, then either a failure without the ad or
                // the updated lists.
                coroutineScope.launch {
                    onAdLoadStateUpdate(AdLoadResult(items, indicatorText, adLoading = true, failedToLoad = false))
                    val result = adFactory.loadAd(context, adView, "ca-app-pub-0000000000000000~0000000000")
                    if (result == null) {
                        onAdLoadStateUpdate(AdLoadResult(items, indicatorText, adLoading = false, failedToLoad = true))
                    } else {
                        // Five photos put the ad at index 2, giving 1/5, 2/5, AD/5, 3/5, 4/5 and
                        // 5/5. One photo puts it at index 1, after the photo.
                        val adIndex = if(items.size > 3) 2 else 1
                        items.add(adIndex, adView)
                        indicatorText.add(adIndex, "AD/${widgetImages.size}")
                        onAdLoadStateUpdate(AdLoadResult(items, indicatorText, adLoading = false, failedToLoad = false))
                    }
                }
            }
        }
    }
}
