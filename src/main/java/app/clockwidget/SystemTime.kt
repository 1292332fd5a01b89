package app.clockwidget

/** A value the player editor's [app.editor2.ValueSetter] (index 7) stores into its state; it reads no member of it. */
class SystemTime
