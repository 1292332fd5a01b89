/*
 * Decides whether interstitial ads may be loaded or shown, and runs the load and show on the main
 * dispatcher. Both loadAd and showAd first resolve the ad unit ID through getRemoteConfigKey and
 * return a neutral result (IntResult(0) or UnitResult(Unit)) when it is blank or a gate fails.
 * Loading is gated by isAdFree and by the shared AdCache, which holds one ad with its unit ID.
 * Showing is gated by canShowAd. Premium status is read fresh with first() on every call.
 */
package app.ads3

import ads.interstitial.InterstitialLoadWaitCoroutine
import ads.interstitial.InterstitialShowCoroutine
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import cache.AdCache
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import consent.ConsentManager
import home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import paywall.PaywallDestination
import premium.PremiumRepository
import result.IntResult
import result.UnitResult
import adremoval.AdRemovalRepository
import splash.SplashDestination
import timber.log.Timber

class AdLoader {
    /**
     * Returns true in test mode, or when isAdRemoved() gives anything but true (false or null);
     * loadAd only goes on when this is true.
     */
    suspend fun isAdFree(): Boolean {
        val tier = PremiumRepository.statusFlow().first().config
        if(tier.testMode) return true
        return AdRemovalRepository.isAdRemoved() != true
    }

    suspend fun canShowAd(activityContext: ComponentActivity, specialSavEvent: HomeViewModel): Boolean {
        // Test mode returns true before the ad-removal, consent and screen checks run.
        if(PremiumRepository.statusFlow().first().config.testMode) return true
        if(AdRemovalRepository.isAdRemoved() == true) return false
        if(ConsentManager.getInstance(activityContext.applicationContext).consentInformation.canRequestAds() == false) {
            return false
        }

        // The destination is read at call time, so ads are held back while the splash or paywall
        // screen is current.
        val destination = specialSavEvent.navigation.destination.value
        if(destination is SplashDestination) return false
        if(destination is PaywallDestination) return false
        return true
    }

    suspend fun loadAd(context: Context, activity: Long): Any {
        val key = getRemoteConfigKey()
        if(key.trim().length <= 0) return IntResult(0)

        if(!isAdFree()) return IntResult(0)

        Timber.d("SuccessAd load")
        val adUnitId = key.trim()
        if(adUnitId.isEmpty()) return IntResult(0)
        // an ad for this unit is already cached
        if(AdCache.ad != null && AdCache.adUnitId == adUnitId) return IntResult(0)
        // A cached ad for a different unit is dropped before loading, so the cache never holds ads
        // for two units.
        if(AdCache.ad != null && AdCache.adUnitId != adUnitId) {
            AdCache.ad = null
            AdCache.adUnitId = null
        }
        // The loader's result is returned unchanged; only the early exits use IntResult(0).
        return withContext(Dispatchers.Main) {
            InterstitialLoadWaitCoroutine(activity, adUnitId, context).execute() as Any
        }
    }

    suspend fun showAd(context: ComponentActivity): Any {
        val key = getRemoteConfigKey()
        if(key.trim().length <= 0) return UnitResult(Unit)

        // The ViewModel comes from the activity's own store, so this is the HomeViewModel instance
        // that screen already uses, created on first request.
        val specialSavModel = ViewModelProvider.create(
            context.viewModelStore,
            context.defaultViewModelProviderFactory,
            context.defaultViewModelCreationExtras
        )[HomeViewModel::class]
        if(!canShowAd(context, specialSavModel)) return UnitResult(Unit)

        Timber.d("SuccessAd show")

        // Empty suspend callback handed to the show coroutine.
        val cc: suspend () -> Unit = {}
        val adUnitId = key.trim()
        if(adUnitId.isEmpty()) return UnitResult(Unit)
        return withContext(Dispatchers.Main) {
            InterstitialShowCoroutine(adUnitId, cc, context).show()
        }
    }

    suspend fun getRemoteConfigKey(): String {
        // A non-blank remote value wins even in test mode; the sample unit is used only when the
        // remote value is blank.
        val tierInfo = PremiumRepository.statusFlow().first()
        val sad = FirebaseRemoteConfig.getInstance().getString("sad_key").trim()
        if(sad.length > 0) {
            return sad
        }

        // Google's sample interstitial unit when no remote key is set in test mode
        if(tierInfo.config.testMode) {
            return "ca-app-pub-3940256099942544/1033173712"
        }

        return ""
    }

    companion object {
        /**
         * One shared instance is created when the companion initializes; the cached ad lives in
         * AdCache, not here.
         */
        val instance : AdLoader
        init {
            instance = AdLoader()
        }
    }
}
