package app.compose2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ads2.AdsService
import app.homelist.ad.HomeListAdLoader
import org.koin.core.context.GlobalContext
import kotlin.time.Duration.Companion.seconds

@Composable
private fun KoinServiceCheck(model: PlayerContext, appContext: Context) {
    LaunchedEffect(Unit) {
        // Nothing loads unless awaitReady reports true.
        val canShow = AppServiceLocator.awaitReady()
        if (canShow) {
            // getOrNull yields null when no AdsService is registered in Koin, and loadedAd is then
            // left untouched.
            val adsService = GlobalContext.get().getOrNull<AdsService>()
            if (adsService != null) {
                model.loadedAd.value = HomeListAdLoader.load(15.seconds, appContext, adsService)
            }
        }
    }
}
