package app.ads2

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.dsl.koinApplication

/** SharedConfig's Koin module (filled by app/picker2 SwitchLambda kind 3) provides the AdsService as one single. */
class SharedConfigTest {

    @Test
    fun itsModuleProvidesOneAdsService() {
        val koin = koinApplication { modules(SharedConfig.defaults) }.koin
        assertNotNull(koin.get<AdsService>())
        assert(koin.get<AdsService>() === koin.get<AdsService>())
    }
}
