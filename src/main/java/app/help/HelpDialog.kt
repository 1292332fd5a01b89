/*
 * Shows a fullscreen alert dialog while a Boolean MutableState is true. Before showing it, the
 * code reads the app label from the package manager and logs a help_dialog_show event. It then
 * passes three fixed composable lambdas and a remembered paywall text lambda to
 * AlertDialogFullscreen. Every exit closes the restart group and registers a StateRestartLambda,
 * so the function re-runs with the same state.
 */
package app.help

import analytics.event.EventTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.compose.ComposableLambda
import app.compose.content.ComposeLambdas
import app.compose.rememberComposableLambda
import app.paywall.PaywallTextLambda
import app.ui.dialog.AlertDialogFullscreen
import app.ui.lambdas.StateRestartLambda

object HelpDialog {
    fun showHelpDialog(show: MutableState<Boolean>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-821108341)
        val dirty = (if (composer.changed(show)) 4 else 2) or changed
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            // This early return must still close the restart group opened above. Its scope uses
            // variant 4, while the normal end uses 5.
            if (!show.value) {
                composer.endRestartGroup()?.updateScope(StateRestartLambda(show, changed, 4))
                return
            }
            val context = composer.consume(LocalContext)
            val appName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            // This is logged on every execution of this branch, so each recomposition while the
            // dialog is shown logs again.
            EventTracker.logEvent("help_dialog_show", null)

            AlertDialogFullscreen(
                show,
                TopBarLambda,
                null,
                ContentLambda,
                ActionLambda,
                rememberComposableLambda(-1824917608, PaywallTextLambda(appName, 1), composer),
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                dirty and 0xe or 0x1b0c30,
            )
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(StateRestartLambda(show, changed, 5))
    }

    val TopBarLambda = ComposableLambda(
        ComposeLambdas(17), false, 1382249939,
    )

    val ContentLambda = ComposableLambda(
        ComposeLambdas(18), false, -759610539,
    )

    val ActionLambda = ComposableLambda(
        ComposeLambdas(19), false, 1393496279,
    )
}
