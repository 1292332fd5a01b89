package ads.interstitial

import adcache.ModifierFactory
import android.os.RemoteException
import com.google.android.gms.internal.ads.Ba_2
import com.google.android.gms.internal.measurement.J1_2
import kotlin.coroutines.suspendCoroutine
import listeners.AdListener
import logs.LogConfig
import app.option.Failure
import app.option.LoadResult

class InterstitialShowCoroutine(
    private val adUnitId: String,
    private val showFunction: suspend () -> Unit,
    private val listener: AdListener
) {
    suspend fun show(): LoadResult {

        val interstitialAd = ModifierFactory.interstitialAd
        // Each rejection returns Failure before the cache is cleared or the showing flag is set.
        when {
            interstitialAd == null -> {
                if (LogConfig.sinks.isNotEmpty()) {
                    LogConfig.logger.log("SuccessAd show interstitialAd == null")
                }
                return Failure(Unit)
            }

            // Only this rejection also discards the cached ad.
            ModifierFactory.adUnitId != adUnitId -> {
                if (LogConfig.sinks.isNotEmpty()) {
                    LogConfig.logger.log("SuccessAd show adUnitId changed")
                }

                ModifierFactory.interstitialAd = null
                ModifierFactory.adUnitId = null
                return Failure(Unit)
            }

            J1_2.e -> {
                if (LogConfig.sinks.isNotEmpty()) {
                    LogConfig.logger.log("SuccessAd show AdmobWrapper.isShowingAd == true")
                }
                return Failure(Unit)
            }
        }

        // The cache is cleared before showing, so a second show() call finds null and returns
        // Failure.
        ModifierFactory.interstitialAd = null
        ModifierFactory.adUnitId = null

        // J1_2.e — признак того, что реклама сейчас показывается
        J1_2.e = true
        try {
            showFunction()
            // Suspends until the callback built from the continuation resumes it. That value
            // becomes the returned LoadResult.
            return suspendCoroutine { continuation ->
                val callback = com.google.ads.mediation.d_2(continuation, 2)
                try {
                    (interstitialAd as Ba_2).c?.O0(E5.t_2(callback))
                } catch (e: RemoteException) {
                    I5.l.k("#007 Could not call remote method.", e)
                }
                // Runs even when the remote call failed, because the RemoteException is only
                // logged.
                interstitialAd.b(listener)
            }
        } catch (ex: Throwable) {
            // При ошибке снимаем признак показа и пробрасываем исключение дальше
            J1_2.e = false
            throw ex
        }

    }
}
