package collector

import frame.api.FrameItem
import kotlinx.coroutines.flow.FlowCollector
import ui.state.ErrorState
import ui.state.PhotoScreenRootViewModel

/**
 * The collector of the photo tab's load (written from its caller, ui.state LoadStateCoroutine, which
 * names kind 1 alone): loaded frames become the owner's frames and end its load state; a failure
 * becomes ErrorState and keeps the frames listed before.
 */
class StateCollector(private val owner: PhotoScreenRootViewModel, @JvmField val kind: Int) : FlowCollector<Result<List<FrameItem>>> {
    override suspend fun emit(value: Result<List<FrameItem>>) {
        value.onSuccess {
            owner.frames.value = it
            owner.state.value = null
        }.onFailure {
            owner.state.value = ErrorState(it)
        }
    }
}
