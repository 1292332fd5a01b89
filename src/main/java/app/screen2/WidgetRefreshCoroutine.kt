package app.screen2

import androidx.compose.foundation.lazy.LazyListState
import app.balloon.ColorRepository
import kotlinx.coroutines.CoroutineScope

// Updates the repository, then scrolls the list back to its first item.
class WidgetRefreshCoroutine(
    private val repository: ColorRepository,
    private val timeMillis: Long,
    private val target: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scroll back to item 0 happens only after updateTimestamp returns without throwing.
        repository.updateTimestamp(timeMillis)
        target.scrollToItem(0)
    }
}
