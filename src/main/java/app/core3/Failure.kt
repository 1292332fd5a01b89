/*
 * Failed capture outcome with a reason and an optional cause.
 */
package app.core3

data class Failure(
    val reason: String,
    val throwable: Throwable?,
) : CaptureResult
