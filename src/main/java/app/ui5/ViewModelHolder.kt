package app.ui5

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The "please wait" dialog that LambdaDispatcher kinds 0 and 2 draw (a guess from their shapes:
 * kind 2 recomposes [render], kind 0 is a rounded surface around [surfaceContent]).
 */
object ViewModelHolder {

    /** What the rounded surface holds: a spinner. */
    val surfaceContent: @Composable () -> Unit = { CircularProgressIndicator(Modifier.padding(24.dp)) }

    /** The dialog, which the user cannot dismiss, around kind 0's surface. */
    fun render(composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1930410539)
        (@Composable { Dialog(onDismissRequest = {}) { LambdaDispatcher(0)(currentComposer, 0) } } as (Composer, Int) -> Unit)(group, 0)
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(LambdaDispatcher(2) as (Composer, Int) -> Unit)
    }
}
