package app.widget12

import app.widget7.WidgetContentDefinition

/**
 * Adds the idx (configId) of [content] to the parameters of an analytics event.
 */
class RendererLogger(val content: WidgetContentDefinition) : (MutableMap<String, String>) -> Unit {
    override fun invoke(params: MutableMap<String, String>) {
        // Overwrites any existing "renderer" parameter.
        params["renderer"] = content.configId
    }
}
