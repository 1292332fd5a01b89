package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.editor2.AudioPlayerEditor
import app.widget.DetailHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The player editor's page content (AudioPlayerEditor.drawLayout hands kind 15), declared nowhere and written from
 * that caller: the editor's [content] drawn on the page's holder (it fills the page's slots).
 */
class ComposableLambdaHolder(
    val scope: CoroutineScope,
    val editor: AudioPlayerEditor,
    val content: @Composable DetailHolder.() -> Unit,
    val kind: Int,
) : (DetailHolder, Composer, Int) -> Unit {
    override fun invoke(holder: DetailHolder, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { holder.content() } as (Composer, Int) -> Unit)(composer, 0)
    }
}
