@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.paywall

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.billing.EntitlementSync
import kotlinx.coroutines.CoroutineScope

/**
 * The paywall dialog's content (PaywallKt2 paywallDialog hands it to themedContent), written from
 * that call in plain Compose after the compiled form in PaywallScreenLambda's case 0 (a merged class
 * that is not built): the paywall's effects (the service check, the show event, a sync of the VIP
 * mirror, the restore, the offerings fetch, the permission check, the unlock collector), then a
 * Scaffold with the package list, restore and close as content and the buy button as bottom bar.
 * [paywallShown] is the dismissal's once-only flag, [showProgress] the busy overlay's.
 */
class PaywallDialogContent(
    val context: Context,
    val placement: String,
    val flag: Boolean,
    val pendingResult: NavController?,
    val paywallShown: MutableState<Boolean>,
    val showProgress: MutableState<Boolean>,
    val scope: CoroutineScope,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            (@Composable { Content() } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // The offerings' packages, filled by the fetch job; null until it ends.
        val items = remember { mutableStateOf<List<*>?>(null) } as MutableState<List<*>>
        // Every effect is keyed on the constant true; a rebuilt job is remembered but not restarted.
        val serviceCheck = remember(context, placement, flag, pendingResult) {
            ServiceCheckCoroutine(context, placement, flag, pendingResult, paywallShown)
        }
        LaunchedEffect(true) { serviceCheck(this) }
        val trackShow = remember(placement) { TrackPaywallShow(placement, null) as suspend CoroutineScope.() -> Unit }
        LaunchedEffect(true, trackShow)
        // Kind 2 of the compiled effect, keyless: the VIP mirror is refreshed from RevenueCat once the
        // paywall shows (a guess from its name; nothing else tells what it does).
        LaunchedEffect(true) { EntitlementSync.refreshFromServer() }
        val restore = remember(flag, pendingResult, context) { RestorePurchasesCoroutine(flag, pendingResult, context, paywallShown) }
        LaunchedEffect(true) { restore(this) }
        val fetch = remember(flag, pendingResult, context) { FetchItemsJob(showProgress, flag, pendingResult, context, paywallShown, items) }
        LaunchedEffect(true) { fetch(this) }
        val permission = remember(flag, pendingResult, context) { PermissionCheckJob(flag, pendingResult, context, paywallShown) }
        LaunchedEffect(true) { permission(this) }
        LaunchedEffect(true) { purchaseRestoreSync(flag, pendingResult, context, paywallShown) }
        // The bottom bar is PaywallTextLambda's kind 0 (the paywall screen: the buy button).
        Scaffold(
            Modifier.fillMaxSize(),
            bottomBar = { (PaywallTextLambda(placement, 0) as (Composer, Int) -> Any?)(currentComposer, 0) },
            // The compiled call gives the content colour (its mask leaves the container colour at its default) from the
            // ColorScheme field that the renamed names call surfaceColor; surface on the surface-coloured page draws no
            // text, so it is read as the colour that Material pairs with surface for content: onSurface.
            contentColor = MaterialTheme.colorScheme.onSurface,
            content = paywallScaffoldContent(placement, flag, pendingResult, context, items, scope, showProgress, paywallShown),
        )
    }
}
