package ui.state

import app.coroutine.z_2
import collector.StateCollector
import de.o0_2
import repository.LoadFlowBlock

class LoadStateCoroutine(private val owner: StateHolder) : suspend (z_2) -> Unit {

    override suspend fun invoke(scope: z_2) {
        val owner = this.owner
        // Loading is published before collection starts, so observers see it until the collector
        // reports.
        owner.state.l(LoadingState)
        val repository = owner.repository
        o0_2(LoadFlowBlock(repository, null)).c(StateCollector(owner, 1))
    }
}
