package app.editor2

import app.audio.model.AudioItem

/**
 * What a player widget last rendered, kept in its RendererContext: the player its data names
 * ([pkg]), the player it showed ([currentPkg]) and that player's track ([audio]).
 */
class PlayerContext {
    var pkg: String? = null
    var currentPkg: String = ""
    var audio: AudioItem? = null

    override fun toString() = "PlayerContext(pkg=$pkg, currentPkg=$currentPkg, audio=${audio?.name})"
}
