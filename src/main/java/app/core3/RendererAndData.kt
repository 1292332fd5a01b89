/*
 * Pairs a widget content definition with the widget data it renders.
 */
package app.core3

import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

data class RendererAndData(
    val renderer: WidgetContentDefinition,
    val data: WidgetData,
) {}
