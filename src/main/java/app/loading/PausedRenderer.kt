package app.loading

/** A player renderer that draws the playing position: its widgets are redrawn on every change of the sessions. */
interface PausedRenderer
