package app.player.factory

import app.editor2.PlayerContext

/** Makes the fresh PlayerContext that a renderer scope keeps under "playerContext" (kind 3, PlayerEditorLambda's). */
class PlayerContextFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any = PlayerContext()
}
