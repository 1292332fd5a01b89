package repository

import app.holder.StateHolder
import frame.api.FrameItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * The photo tab's load as a flow's block (written from its caller, ui.state LoadStateCoroutine): the
 * frames' repository loads every frame, and the block emits the outcome once, a failure included,
 * so that the collector can show it.
 */
class LoadFlowBlock(private val repository: StateHolder) : suspend (FlowCollector<Result<List<FrameItem>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<List<FrameItem>>>) {
        val result = try {
            Result.success(repository.loadFrames())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        collector.emit(result)
    }
}
