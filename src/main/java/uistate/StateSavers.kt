package uistate

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

/** The saver of an editor's saved state: the state itself, which Compose saves with its value. */
fun <T> stateSaver(): Saver<T, Any> = autoSaver()
