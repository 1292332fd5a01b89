package premium

import kotlinx.coroutines.flow.StateFlow
import settings.enabledFlow

/** Whether the user has premium access: the "unlock_all" state the entitlement sync keeps (settings.enabledFlow). */
object PremiumManager {
    fun premiumFlow(): StateFlow<Boolean> = enabledFlow
}
