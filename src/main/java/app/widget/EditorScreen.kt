/*
 * Draws a caller's content over an Apply button, with the whole body called through its plain
 * (Composer, Int) form.
 */
package app.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrerex.R
import editormodel.WidgetEditor

/** The editor screen of ContentLambda kind 20, in its pre-compiled calling form: [content] over an Apply button that confirms. */
object EditorScreen {
    /**
     * The composable lambda is cast and invoked directly with the caller's composer and changed
     * flags, so it must be called inside a composition.
     */
    @JvmStatic
    fun scaffold(editor: WidgetEditor, onConfirm: () -> Any?, secondary: () -> Any?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) =
        (@Composable {
            // Content sits in a Box padded by the scaffold's insets, which keeps it clear of the
            // bottom bar.
            Scaffold(bottomBar = {
                Button(onClick = { onConfirm() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.widget_add_btn)) }
            }) { padding ->
                androidx.compose.foundation.layout.Box(Modifier.padding(padding)) { content(currentComposer, 0) }
            }
        } as (Composer, Int) -> Unit)(composer, changed)
}
