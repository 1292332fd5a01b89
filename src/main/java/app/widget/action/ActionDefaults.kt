package app.widget.action

/** Initial values of the widget view model's state. */
object ActionDefaults {
    /** No rate trigger pending: the same value a close resets the trigger to. */
    @JvmField
    val initial: Any = EmptyValue
}
