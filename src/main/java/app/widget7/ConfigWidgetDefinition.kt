/*
 * Supplies a concrete widget definition for the config renderer. The class forwards every
 * constructor argument unchanged to WidgetContentDefinition, and a shared default instance pairs
 * ConfigRendererObj data with the contentCache preview.
 */
package app.widget7

import androidx.compose.runtime.Composable
import app.lambdas.KClassLambda
import app.sizing.SizeLambda
import app.widget12.WidgetSize
import kotlin.reflect.KClass

/**
 * Adds no members of its own. It repeats the parent's defaults, so an argument left out here gets
 * the same value there.
 */
class ConfigWidgetDefinition(
    configId: String,
    enumClass: KClass<*>,
    defaultData: WidgetData,
    sizeMapper: (WidgetData) -> Any? = SizeLambda(11),
    spanCount: Int = 3,
    sizeMode: WidgetSize = WidgetSize.S4x2,
    items: List<Any?> = emptyList(),
    labelProvider: (WidgetData) -> Number,
    isFixed: Boolean = true,
    converter: Function<*> = KClassLambda(enumClass, 17),
    wrapper: suspend (Any?, Any?, Any?) -> Any? = { _, data, _ -> data },
    previewRenderer: (@Composable (WidgetContentDefinition, WidgetData) -> Unit)?

) : WidgetContentDefinition(configId, enumClass, defaultData, sizeMapper, spanCount, sizeMode, items, labelProvider, isFixed, converter, wrapper, previewRenderer) {

    companion object {

        /**
         * Its previewRenderer casts the data to ConfigRendererObj, so rendering any other data
         * type through this instance throws a ClassCastException.
         */
        @JvmField
        val defaultInstance = ConfigWidgetDefinition(
            "0374b68f",
            ConfigRendererObj::class,
            ConfigRendererObj(
                "Config"
            ),
            labelProvider = SizeLambda(9),
            isFixed = false,
            previewRenderer = contentCache
        )

    }
}
