package app.flags

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Switches of features that are not on for everyone; all are off until something turns them on. */
object FeatureFlags {
    private val enabled = MutableStateFlow(false)

    /** Whether the subscription gate of the home's content is on. */
    fun enabled(): StateFlow<Boolean> = enabled
}
