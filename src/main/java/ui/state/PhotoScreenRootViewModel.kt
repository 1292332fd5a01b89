package ui.state

import androidx.lifecycle.ViewModel
import frame.api.FrameItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The photo tab's frames (written from PhotoScreen's calls): the photo-frame widget's frames that
 * the tab lists, two to a row. They come from the frames API (app.api ApiService, declared nowhere,
 * and LoadStateCoroutine's StateHolder, out), which this build does not have: [refresh] finds none.
 */
class PhotoScreenRootViewModel : ViewModel() {
    private val state = MutableStateFlow<List<FrameItem>>(emptyList())
    val preferences: StateFlow<List<FrameItem>> = state.asStateFlow()

    /** Reloads the frames. */
    fun refresh() {
        state.value = emptyList()
    }
}
