package app.clock.material3.bean

/** A value the player editor's [app.editor2.ValueSetter] (index 2) stores into its state; it reads no member of it. */
class Sparks
