package app.core3

/**
 * How a capture sizes the widget: EXACT draws it at the requested size.
 */
enum class SizeMode {
    EXACT,
}
