package metadata

import app.core3.AppScope
import app.editor2.PlayerUpdateCoroutine
import app.media.widget.WidgetMediaRegistry
import kotlinx.coroutines.launch

/**
 * A hook on the followed media sessions, kept in MediaWidgetManager.metadataList. Kind 24, which
 * PlayerUpdateStartupInitializer makes once when the app starts, keeps the player widgets in step:
 * each time the sessions' entries change (the registry's version), PlayerUpdateCoroutine redraws
 * the widgets whose player or track changed. Other kinds do nothing.
 */
class MetadataHook(val kind: Int) {
    init {
        if (kind == 24) {
            AppScope.SHARED_INSTANCE.launch {
                WidgetMediaRegistry.version.collect { PlayerUpdateCoroutine()(this) }
            }
        }
    }
}
