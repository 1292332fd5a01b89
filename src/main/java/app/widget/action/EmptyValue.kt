package app.widget.action

/** The value of a trigger that holds nothing: none pending, or one already handled. */
object EmptyValue
