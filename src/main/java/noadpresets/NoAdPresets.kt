package noadpresets

/** The presets screen, over which no app-open ad shows. */
object NoAdPresets {
    val screen: Any = this
}
