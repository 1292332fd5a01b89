package app.core3

/**
 * The outcome of drawing a widget to a bitmap: [Success] or [Failure].
 */
sealed interface CaptureResult
