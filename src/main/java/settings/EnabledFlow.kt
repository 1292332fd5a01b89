package settings

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether everything is unlocked (an active "unlock_all" entitlement). It starts locked; only the
 * entitlement sync may change it.
 */
@JvmField
val enabledFlow = MutableStateFlow(false)
