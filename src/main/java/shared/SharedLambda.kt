package shared

import coil3.ImageLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions (declared nowhere; written from app/ui/artwork SelectorLambda kind 5, which registers kind 27
 * as the "common" image loader that ads/AdComposables and app/photoframe ask for): Coil's image loader over the
 * app's context.
 */
class SharedLambda(val kind: Int) : (Scope, ParametersHolder) -> ImageLoader {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageLoader = ImageLoader(scope.androidContext())
}
