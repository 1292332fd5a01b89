package app.audio.model

/** The now-playing track, as the player widgets name it: the entry's [Audio]. */
typealias AudioItem = Audio
