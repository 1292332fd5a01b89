package design

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import editormodel.WidgetEditor

/** A colour row of a list (app/deviceinfo ContentLambda kind 1 draws it as a band of [color]). */
class ColorItem(val color: Color)

/** The list rows' measures in dp (guesses): the band's height and the space above and below it. */
object Dimens {
    const val verticalPadding: Float = 4f
    const val rowHeight: Float = 40f
}

/**
 * The body of the editor screen of ContentLambda kind 20: the editor's own content (its page of options), in the
 * pre-compiled lambda form.
 */
class EditorContent(
    private val editor: WidgetEditor,
    private val changed: State<Any?>,
    private val confirmed: MutableState<Any?>,
    private val edited: MutableState<Any?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) =
        (@Composable {
            val block = editor.content as (@Composable WidgetEditor.() -> Unit)?
            if (block != null) MaterialTheme { block(editor) }
        } as (Composer, Int) -> Unit)(composer, flags)
}
