/*
 * Sets the owner's state to LoadingState first, then collects the repository flow into a
 * StateCollector for the owner; the scope argument is unused.
 */
package ui.state

import kotlinx.coroutines.CoroutineScope
import collector.StateCollector
import kotlinx.coroutines.flow.flow
import repository.LoadFlowBlock

class LoadStateCoroutine(private val owner: PhotoScreenRootViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val owner = this.owner
        owner.state.value = LoadingState
        val repository = owner.repository
        flow(LoadFlowBlock(repository)).collect(StateCollector(owner, 1))
    }
}
