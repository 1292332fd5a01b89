package app.ads2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.garrerex.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import config.timing.TimingLevel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.google.android.gms.ads.AdLoader as NativeAdLoader

/**
 * The home list's native-ad factory, written from ads2 createAdView's calls: [createView] makes the
 * frame that holds the ad's template (NativeAdStyler's best_fit_ad_block), [loadAd] loads a native
 * ad into it.
 */
class AdLoader {

    /** The loaded native ad, styled into [view] by NativeAdStyler, or null when none loads. */
    suspend fun loadAd(context: Context, view: View, adUnitId: String): NativeAd? =
        suspendCancellableCoroutine { continuation ->
            NativeAdLoader.Builder(context, adUnitId)
                .forNativeAd { ad ->
                    NativeAdStyler(view).onNativeAdLoaded(ad)
                    if (continuation.isActive) continuation.resume(ad)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }

    companion object {
        /** A frame holding the ad's template; a MEDIUM ad is three times as tall as a SMALL one (heights a guess). */
        fun createView(context: Context, level: TimingLevel): View {
            val density = context.resources.displayMetrics.density
            val height = if (level == TimingLevel.MEDIUM) 300 else 100
            return FrameLayout(context).apply {
                addView(TemplateView(context).apply { id = R.id.best_fit_ad_block }, FrameLayout.LayoutParams(-1, (height * density).toInt()))
            }
        }
    }
}
