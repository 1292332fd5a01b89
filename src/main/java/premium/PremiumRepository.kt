package premium

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The ads' tier settings; no file turns test mode on, so it stays off (a release build). */
object PremiumRepository {
    data class TierConfig(val testMode: Boolean = false)

    data class Status(val config: TierConfig = TierConfig())

    fun statusFlow(): Flow<Status> = flowOf(Status())
}
