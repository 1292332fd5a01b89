package app.editor2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.core3.AppScope
import app.lifecycle.PlayerLifecycleObserver
import app.media.widget.MediaWidgetManager
import app.media.widget.WidgetMediaRegistry
import app.widget.base.BaseWidget
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The editor that a player session reports to (app/compose/content PlayerEditorLambda hands the player editor). */
typealias PlayerController = AudioPlayerEditor

/**
 * The player editor's hook on the followed media sessions, kept in MediaWidgetManager.metadataList while the editor
 * shows (as MetadataHook is for the widgets): each time the sessions' entries change it resolves the player of
 * [renderer]'s editor into [playerContext] ([ResolvePackageInfo]), which hands the change on to the editor through
 * [check]. Written from PlayerEditorLambda, its only caller.
 */
class PlayerSession(val id: Int, val renderer: BaseWidget, val playerContext: PlayerContext, val check: MutableIntState) {
    val job = AppScope.SHARED_INSTANCE.launch {
        WidgetMediaRegistry.version.collect { ResolvePackageInfo(id, renderer, playerContext, check)(WidgetMediaRegistry) }
    }
}

/** What PlayerEditorLambda's effect leaves: on dispose the observer leaves [lifecycle] and the [session] ends. */
class PlayerEffectDisposer(
    val lifecycle: Lifecycle?,
    val observer: LifecycleObserver,
    val session: PlayerSession,
    val id: Int,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle?.removeObserver(observer)
        MediaWidgetManager.metadataList.remove(session)
        session.job.cancel()
    }
}

/** Suspends until a media session has been seen (the registry holds a player). */
suspend fun waitForPlayer(editor: AudioPlayerEditor) {
    WidgetMediaRegistry.version.first { WidgetMediaRegistry.isNotEmpty() }
}
