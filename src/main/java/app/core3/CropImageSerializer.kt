package app.core3

import kotlinx.serialization.KSerializer

/**
 * The route's serializer as one shared instance, which its serializer holder hands out: the one the
 * serialization plugin makes for [CropImage].
 */
object CropImageSerializer : KSerializer<CropImage> by CropImage.serializer()
