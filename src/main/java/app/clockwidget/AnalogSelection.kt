package app.clockwidget

/** A value the player editor's [app.editor2.ValueSetter] (its last index) stores into its state; it reads no member of it. */
class AnalogSelection
