/*
 * Shows the app's help dialog and highlights the app name inside text. showHelpDialog renders
 * nothing while show is false. Otherwise it reads the app label from the package manager, logs
 * help_dialog_show, and passes show, three style dispatchers and a text lambda built from the
 * label to DialogScaffold. highlightAppName draws text with the first exact match of the app name
 * in bold primary color.
 */
package help.dialog

import analytics.event.EventTracker
import app.compose6.DialogScaffold
import app.paywall.PaywallTextLambda
import app.ui5.LambdaDispatcher
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

object HelpDialog {
    /**
     * These are created once with the object and reused on every showing.
     */
    private val dialogStyleA = LambdaDispatcher(7)
    private val dialogStyleB = LambdaDispatcher(8)
    private val dialogStyleC = LambdaDispatcher(9)


    @Composable
    fun showHelpDialog(show: MutableState<Boolean>) {
        // Returning early takes the effect below out of composition whenever show becomes false,
        // so it starts again on the next showing.
        if (!show.value) return
        val ctx = LocalContext.current
        val appLabel = ctx.packageManager.getApplicationLabel(ctx.applicationInfo).toString()
        // This runs once each time the dialog is shown, not on every recomposition.
        LaunchedEffect(Unit) {
            EventTracker.logEvent("help_dialog_show", null)
        }

        DialogScaffold(
            show,
            dialogStyleA,
            null,
            dialogStyleB,
            dialogStyleC,
            PaywallTextLambda(appLabel, 7),
        )
    }


    @Composable
    fun highlightAppName(
        text: String,
        appName: String,
        modifier: Modifier = Modifier
    ) {
        val primaryColor = MaterialTheme.colorScheme.primary
        // Keyed on the theme's primary color as well, so a color scheme change rebuilds the styled
        // string.
        val textAppName = remember(text, appName, primaryColor) {
            buildAnnotatedString {
                append(text)
                // An empty name is skipped because indexOf would match it at 0 and produce an
                // empty span.
                if (appName.isNotEmpty()) {
                    // Only the first case-sensitive match is styled. For "Open Foo and Foo" with
                    // "Foo", indices 5 to 8 are bolded.
                    val boldStart = text.indexOf(appName, startIndex = 0, ignoreCase = false)
                    if (boldStart >= 0) {
                        addStyle(
                            style = SpanStyle(
                                color = primaryColor,
                                fontWeight = FontWeight.Bold
                            ),
                            start = boldStart,
                            end = boldStart + appName.length
                        )
                    }
                }
            }
        }

        Text(text = textAppName, modifier = modifier)
    }

}
