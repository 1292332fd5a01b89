/*
 * Bundles a clock widget's name, data class, default data, sizing, label and composable content,
 * and hands them to WidgetContentDefinition with the name as its id.
 */
package app.widget7

import androidx.compose.runtime.Composable
import app.widget12.WidgetSize
import kotlin.reflect.KClass

/**
 * Unless given, the size mapper ignores its argument and always yields 10, spanCount is 3 and
 * sizeMode is S4x2.
 */
abstract class WidgetConfig(
	override val name: String,
	enumClass: KClass<Any>,
	override val defaultData: WidgetData,
	override val defaultSizeMapper: (Int?) -> Int? = {10},
	override val spanCount: Int = 3,
	override val sizeMode: WidgetSize = WidgetSize.S4x2,
	tags: List<String> = emptyList(),
	override val labelProvider: (Any) -> String?,
	content: @Composable AppWidgetScope.(Any, WidgetContext) -> Unit
) : WidgetContentDefinition(
	id = name,
	kClass = enumClass,
	defaultData = defaultData,
	defaultSizeMapper = defaultSizeMapper,
	// the clock and time tags always come before the given ones
	tags = listOf("clock widget", "time widget").plus(tags),
	spanCount = spanCount,
	sizeMode = sizeMode,
	labelProvider = labelProvider,
	content = content
)
