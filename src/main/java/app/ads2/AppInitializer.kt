package app.ads2

import android.app.Application
import com.google.android.gms.ads.MobileAds

/**
 * The Mobile Ads start: hands a new [InitializationListener] to initialization and returns at
 * once (AppInitializer.java is its compiled suspend lambda).
 */
class AppInitializer(private val application: Application) {
    suspend operator fun invoke() {
        val listener = InitializationListener()
        MobileAds.initialize(application, listener)
    }
}
