package config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The ads' settings; no file gives other values, so the app-open ad is never forced. */
object AdConfigRepository {
    data class OpenAdConfig(val forceShow: Boolean = false)

    data class AdConfig(val openAd: OpenAdConfig = OpenAdConfig())

    val config: Flow<AdConfig> = flowOf(AdConfig())
}
