package app.loading

/** A player renderer that draws the volume: its widgets are redrawn on every change of the sessions. */
interface MutedRenderer
