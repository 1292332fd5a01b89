/*
 * Fills an event's parameter map with the editor's widget type under pageId. Every kind writes the
 * same value, so kind does not change the result.
 */
package app.widget

import app.presets.BaseWidgetEditor

class PageIdLogger(
    private val analytics: BaseWidgetEditor<*>,
    private val kind: Int
) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(receiver: MutableMap<String, String>) {
        when (kind) {
            0 -> receiver["pageId"] = analytics.widgetType
            1 -> receiver["pageId"] = analytics.widgetType
            else -> receiver["pageId"] = analytics.widgetType
        }
    }
}
