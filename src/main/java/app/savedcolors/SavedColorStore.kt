package app.savedcolors

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The colour picker's saved colours, newest first, kept in the app's shared preferences: a colour
 * saved again moves to the front.
 */
class SavedColorStore(context: Context) {
    private val preferences = context.getSharedPreferences("saved_colors", Context.MODE_PRIVATE)

    private val saved = MutableStateFlow(
        preferences.getString(KEY, "").orEmpty().split(',').filter { it.isNotEmpty() }.map { Color(it.toULong(16)) }
    )

    /** The saved colours, newest first. */
    val colors: StateFlow<List<Color>> = saved

    /** Saves [color] in front of the others. */
    suspend fun addColor(color: Color) {
        val list = listOf(color) + saved.value.filter { it != color }
        preferences.edit().putString(KEY, list.joinToString(",") { it.value.toString(16) }).apply()
        saved.value = list
    }

    private companion object {
        const val KEY = "colors"
    }
}

/** The saved colours' store, one for the composition. */
@Composable
fun rememberSavedColorStore(context: Context): SavedColorStore = remember(context) { SavedColorStore(context) }
