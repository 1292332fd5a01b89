package app.catalog

import app.compose3.photoFrameImageLoader
import app.photoframe.PhotoFrameRepository
import coil3.ImageLoader
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app's Koin modules, as CatalogKt.java builds them through the merged DispatchLambda kinds 17
 * and 18: the photo-frame image loader, then the photo-frame repository on it, both under the
 * qualifier "photo_frame".
 */
val catalog: List<Module> = listOf(
    module { single<ImageLoader>(named("photo_frame")) { photoFrameImageLoader(get()) } },
    module { single(named("photo_frame")) { PhotoFrameRepository(get(named("photo_frame"))) } },
)
