package app.widget12

import app.widget7.WidgetContentDefinition

/**
 * Adds the idx of [content] to the parameters of an analytics event.
 */
class RendererLogger(val content: WidgetContentDefinition) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(params: MutableMap<String, Any>) {
        // Overwrites any existing "renderer" parameter.
        params["renderer"] = content.idx
    }
}
