/*
 * Runs the editor's permission poll with the given context and stores the true or false result in
 * holder.
 */
package app.editor2

import android.content.Context
import androidx.compose.runtime.MutableState

class PollStorageContinuation(val editor: AudioPlayerEditor,
    private val context: Context,
    private val holder: MutableState<Boolean>) {

    suspend operator fun invoke() {
        holder.value = editor.waitForPermission(context)
    }
}
