/*
 * Keeps at most one app open ad in a process-wide cache with its load time, and treats it as stale
 * after four hours. preload takes preloadMutex, reuses a fresh entry or runs PreloadBlock on the
 * main dispatcher, and stores the ad from a Success. isAdAvailable applies the same age check and
 * clears a stale entry. showMutex and runWithLoadingFlag serve the show path in AdReadyCheck, and
 * preload returns false while that flag is set.
 */
package app.ads2

import android.app.Application
import app.config3.ConfigProvider
import logging.LogConfig
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.internal.measurement.J1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

internal object AppOpenAdLoader {
    /**
     * Computed once on first use by ConfigProvider(22), then logged and passed to PreloadBlock as
     * accessCode.
     */
    private val tag by lazy(ConfigProvider(22))

    // Guards loading of the cached ad
    private val preloadMutex = Mutex()
    // Guards showing of the cached ad
    val showMutex = Mutex()


    /**
     * Volatile because isAdAvailable and AdReadyCheck read and clear it outside preloadMutex.
     */
    @Volatile
    var cachedAd: AppOpenAd? = null

    // Time the cached ad was loaded
    @Volatile
    var cachedAtMillis: Long = 0L
    /**
     * Four hours, which is 14,400,000 ms.
     */
    private val maxAgeMs: Long = 4.hours.inWholeMilliseconds

    /**
     * Loads an app open ad into the cache unless a fresh one is already cached.
     */
    suspend fun preload(application: Application): Boolean {
        LogConfig.logger.let { logger -> if (LogConfig.trees.isNotEmpty()) logger.log("preload: ${tag}") }
        // app open ad show flow 동안 preload 하지 않도록 block
        if (J1_2.e) return false

        return preloadMutex.withLock {
            // The comparison is strict, so an ad exactly 4 hours old still counts as fresh. An ad
            // loaded 3 hours ago returns true with no new request.
            if (cachedAd != null) {
                val ageMs = System.currentTimeMillis() - cachedAtMillis
                if (ageMs > maxAgeMs) {
                    cachedAd = null
                    cachedAtMillis = 0L
                } else return true
            }
            LogConfig.logger.let { logger -> if (LogConfig.trees.isNotEmpty()) logger.log("preload: cachedAppOpenAd is null or expired, loading new ad") }
            val adRequest = AdRequest.Builder().build()
            val timeout = 60.seconds
            // The mutex stays held while this waits, so concurrent preload calls queue and then
            // find the new ad cached.
            val result: LoadResult<*> = withContext(Dispatchers.Main) {
                PreloadBlock(
                    timeout = timeout,
                    application = application,
                    accessCode = tag,
                    adRequest = adRequest
                )()
            }
            // A Failure is only logged. Both a Failure and a Success without an ad end at return
            // false.
            if (result is Failure) {
                LogConfig.logger.let { logger -> if (LogConfig.trees.isNotEmpty()) logger.log("preload failed: ${result.error}") }
            }
            ((result as? Success<*>)?.value as AppOpenAd?)?.let { newAd ->
                cachedAd = newAd
                cachedAtMillis = System.currentTimeMillis()
                LogConfig.logger.let { logger -> if (LogConfig.trees.isNotEmpty()) logger.log("preload: true") }
                return true
            }
            return false
        }
    }

    /**
     * Uses the same age rule as preload but does not take preloadMutex, so a stale ad is cleared
     * here too.
     */
    fun isAdAvailable(): Boolean {
        val ad = cachedAd ?: return false
        val ageMs = System.currentTimeMillis() - cachedAtMillis
        if (ageMs > maxAgeMs) {
            cachedAd = null
            cachedAtMillis = 0L
            return false
        }
        return true
    }

    // Marks an app open ad show as in progress while block runs
    suspend fun runWithLoadingFlag(block: suspend () -> LoadResult<*>): LoadResult<*> {
        // The finally clears the flag even if block throws or is cancelled, so later preload and
        // show calls are not left returning false.
        J1_2.e = true
        return try {
            block()
        } finally {
            J1_2.e = false
        }
    }
}
