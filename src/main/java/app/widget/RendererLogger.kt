/*
 * Fills an analytics event's parameter map with the editor's widget type as pageId and the
 * definition's configId as renderer. WidgetPinFlow creates one per event with kinds 0, 1 and 2.
 * Every branch writes the same two entries, so kind does not change the output.
 */
package app.widget

import app.presets.BaseWidgetEditor
import app.widget7.WidgetContentDefinition

class RendererLogger(
    private val analytics: BaseWidgetEditor<*>,
    private val config: WidgetContentDefinition,
    private val kind: Int
) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(receiver: MutableMap<String, String>) {
        when (kind) {
            0 -> {
                receiver["pageId"] = analytics.widgetType
                receiver["renderer"] = config.configId
            }
            1 -> {
                receiver["pageId"] = analytics.widgetType
                receiver["renderer"] = config.configId
            }
            else -> {
                receiver["pageId"] = analytics.widgetType
                receiver["renderer"] = config.configId
            }
        }
    }
}
