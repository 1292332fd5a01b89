package app.lambdas

import app.widget7.WidgetData
import app.widget7.WidgetVersion
import json.JsonConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * A widget definition's data converter (kind 17): reads the stored JSON of a widget's data into
 * [dataClass]. Data stored under an older version than the class's [WidgetVersion] is read as its
 * previous class and converted with toCurrent.
 */
@OptIn(InternalSerializationApi::class)
class KClassLambda(private val dataClass: KClass<*>, private val kind: Int) : (String, Long) -> WidgetData {
    override fun invoke(payload: String, version: Long): WidgetData {
        val current = dataClass.java.getAnnotation(WidgetVersion::class.java)
        val stored = if (current != null && version < current.version && current.pre != Nothing::class) current.pre else dataClass
        return (JsonConfig.json.decodeFromString(stored.serializer(), payload) as WidgetData).toCurrent()
    }
}
