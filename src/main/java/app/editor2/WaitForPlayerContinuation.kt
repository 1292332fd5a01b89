/*
 * Delegates to waitForPlayer with the wrapped editor.
 */
package app.editor2

class WaitForPlayerContinuation(val editor: AudioPlayerEditor) {

    suspend operator fun invoke() {
        waitForPlayer(editor)
    }

}
