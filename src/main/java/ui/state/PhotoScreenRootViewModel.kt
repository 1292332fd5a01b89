package ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.holder.StateHolder
import com.garrerex.widget.photo.model.ResultState
import frame.api.FrameItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The photo tab's frames (written from PhotoScreen's calls; LoadStateCoroutine's owner): the
 * photo-frame widget's frames that the tab lists, two to a row, as the frames API's repository
 * (app.holder StateHolder, a Koin single) loads them. A failed load keeps the frames listed before.
 */
class PhotoScreenRootViewModel : ViewModel(), KoinComponent {
    val repository: StateHolder by inject()

    /** LoadingState while a load runs, ErrorState when the last one failed, else null. */
    val state = MutableStateFlow<ResultState?>(null)
    val frames = MutableStateFlow<List<FrameItem>>(emptyList())
    val preferences: StateFlow<List<FrameItem>> = frames.asStateFlow()

    /** Reloads the frames. */
    fun refresh() {
        viewModelScope.launch { LoadStateCoroutine(this@PhotoScreenRootViewModel)(this) }
    }
}
