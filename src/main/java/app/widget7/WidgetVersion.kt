package app.widget7

import kotlin.reflect.KClass

/**
 * The version of a widget data class, and the class that held the previous version; data without
 * it counts as version 0.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetVersion(val version: Long, val pre: KClass<*> = Nothing::class)
