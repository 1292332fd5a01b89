package app.screen2

import app.ads2.AdsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions, by kind; declared nowhere, written from its caller: kind 28 makes SharedConfig's AdsService.
 */
class ConfigLambda(private val kind: Int) : Function2<Scope, ParametersHolder, AdsService> {
    override fun invoke(scope: Scope, params: ParametersHolder): AdsService = when (kind) {
        28 -> AdsService()
        else -> throw IllegalArgumentException("ConfigLambda kind $kind")
    }
}
