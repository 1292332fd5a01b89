package app.compose.draw

import app.presets.BaseWidgetEditor

/**
 * The editor page's size action (declared nowhere; written from DetailTemplate's call, kind 27):
 * the page takes it as `size: () -> Unit` and nothing on the page tells what it does, so it does
 * nothing.
 */
class EditorActionLambda(private val editor: BaseWidgetEditor<*>, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
