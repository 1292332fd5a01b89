package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.albumart.PlayerV02
import app.editor2.AudioPlayerEditor
import app.widget.LocalWidgetDataState
import app.widget.setTrailingSlot
import app.widget14.AppSelectorField
import app.widget7.WidgetData
import player.bean.CommonPlayerBean

/**
 * The player editor's content (ShellThemes.accentStyle, kind 0: what ShellTheme's AudioPlayerEditor draws once the
 * app may follow the media sessions), declared nowhere and written from its callers: the editor's page over the
 * widget's data, whose options pick the player that a player widget follows (the data's targetPkg, "-1" for the one
 * playing, as the player editor's EditorScaffoldContent/ScaffoldContent trailing slots edit a package name with the
 * app picker field). [check] changes when the followed player changes, which redraws the page.
 */
class WidgetAnimator(val kind: Int) : (AudioPlayerEditor, Int, Composer, Int) -> Unit {
    override fun invoke(editor: AudioPlayerEditor, check: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { PlayerEditorContent(editor, check) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun PlayerEditorContent(editor: AudioPlayerEditor, check: Int) {
    val dataState = LocalWidgetDataState.current!!
    val initial = dataState.value
    val pkg = remember(initial) { mutableStateOf(targetPkgOf(initial)) }
    editor.drawLayout({ withTargetPkg(dataState.value, pkg.value) }, {}) {
        setTrailingSlot {
            AppSelectorField(pkg.value) { picked ->
                pkg.value = picked
                dataState.value = withTargetPkg(dataState.value, picked)
            }
        }
    }
}

private fun targetPkgOf(data: WidgetData): String? = when (data) {
    is PlayerV02 -> data.targetPkg
    is CommonPlayerBean -> data.targetPkg
    else -> null
}

private fun withTargetPkg(data: WidgetData, pkg: String?): WidgetData = when {
    pkg == null -> data
    data is PlayerV02 -> data.copy(targetPkg = pkg)
    data is CommonPlayerBean -> data.copy(targetPkg = pkg)
    else -> data
}
