package app.balloon

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.savedcolors.SavedColorStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The pop-up colour menu's recent colours (written from its callers: DelayedEmitAction emits the
 * value it records as a packed Color, and the list scrolls back to its first item after a record),
 * kept in the colour picker's saved colours, newest first.
 */
class ColorRepository(context: Context) {
    private val store = SavedColorStore(context)

    /** The recent colours as packed Color values, newest first. */
    val recentColors: Flow<List<Long>> = store.colors.map { colors -> colors.map { it.value.toLong() } }

    /** Records the packed colour [color] as the newest. */
    suspend fun updateTimestamp(color: Long) {
        store.addColor(Color(color.toULong()))
    }
}

/** The recent colours' repository, one for the composition. */
@Composable
fun rememberColorRepository(context: Context): ColorRepository = remember(context) { ColorRepository(context) }
