package app.core3

import kotlinx.serialization.KSerializer

/**
 * The route's serializer as one shared instance, which its serializer holder hands out: the one the
 * serialization plugin makes for [AppSelect].
 */
object AppSelectSerializer : KSerializer<AppSelect> by AppSelect.serializer()
