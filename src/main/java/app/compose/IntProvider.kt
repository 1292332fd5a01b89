package app.compose

import androidx.compose.runtime.Composable
import app.editor2.AudioPlayerEditor
import app.presets.BaseWidgetEditor

/**
 * The player editor's data mapper (app/editor2 AudioPlayerEditor hands kind 23 to its base), declared nowhere and
 * written from that caller: like ColorPreset's mapper it hands the data on unchanged.
 */
class IntProvider(val kind: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? = data
}

/** The player editor's content as its base draws it: the editor's own [AudioPlayerEditor.drawContent]. */
val IntProvider3: @Composable BaseWidgetEditor<*>.() -> Unit = { (this as AudioPlayerEditor).drawContent() }
