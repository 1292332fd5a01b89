package ads2

import android.content.Context
import android.view.View
import app.ads2.AdLoader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.timing.TimingLevel
import settings.VersionInfo
import kotlin.coroutines.Continuation
import kotlin.random.Random

/**
 * Returns the ad view only when loadAd gives a non-null result, and null otherwise.
 */
suspend fun createAdView(adLoader: AdLoader, context: Context): View? {
    VersionInfo.value
    val configValue = FirebaseRemoteConfig.getInstance().getValue("nad_mr")
    // Share of medium-sized ads; anything outside [0, 1] or unreadable counts as 0.
    val d: Double = when (configValue.source) {
        // A b of 0 skips reading the value, so the share is 0 and every call picks SMALL.
        0 -> {
            0.0
        }
        else -> {
            runCatching {
                val value = configValue.asDouble()
                if (value.isFinite() && value >= 0.0 && value <= 1.0) value else 0.0
            }.getOrDefault(0.0)
        }
    }
    val r: Double = Random.nextDouble()
    val p: Double = if (d.isFinite() && d >= 0.0 && d <= 1.0) d else 0.0
    // With p = 0.3, about 30% of calls pick MEDIUM; p = 1.0 always picks MEDIUM.
    val timingLevel: TimingLevel = if (p == 1.0 || r < p) TimingLevel.MEDIUM else TimingLevel.SMALL
    val nativeAdView: View = AdLoader.createView(context, timingLevel)
    TimedRequestHelper.timeoutLimiter
    return if (adLoader.loadAd(context, nativeAdView, "ca-app-pub-0000000000000000~0000000000") == null) null else nativeAdView
}

/**
 * [createAdView] as the class its callers build (TimedRequestHelper, HomeListAdLoader): the compiled
 * suspend lambda's form, whose continuation argument is not used here.
 */
class AdViewCreatorCoroutine(private val adLoader: AdLoader, private val context: Context, completion: Continuation<*>?) {
    suspend operator fun invoke(): View? = createAdView(adLoader, context)
}
