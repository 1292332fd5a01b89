package app.compose.draw

import json.JsonConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * A widget definition's data writer (kind 26): the JSON of a widget's data, read back by its
 * converter.
 */
@OptIn(InternalSerializationApi::class)
class ClassLambda(private val dataClass: KClass<*>, private val kind: Int) : (Any) -> String {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any): String =
        JsonConfig.json.encodeToString(dataClass.serializer() as KSerializer<Any>, data)
}
