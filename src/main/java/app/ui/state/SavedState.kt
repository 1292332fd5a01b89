package app.ui.state

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

/** The saver of an editor's rememberSaveable states (declared nowhere): values the platform can keep as they are. */
fun <T> savedStateSaver(): Saver<T, Any> = autoSaver()
