package app.compose2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import app.audio.model.AudioItem

/**
 * The column content of app/screen ScreenContentLambda's third screen (kind 22, the one kind its caller names): the
 * current item's title over its artist (a guess: the caller hands the size, context and item and nothing says more).
 */
class ComposeLambdaHolder(
    val size: Long,
    val context: Context,
    val current: AudioItem,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            Text(current.title)
            current.artist?.let { Text(it) }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
