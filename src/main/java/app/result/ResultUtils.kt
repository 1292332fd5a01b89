package app.result

import app.option.Failure
import app.option.LoadResult

/**
 * Builds the results of steps that can fail.
 */
object ResultUtils {
    /** A failed result holding [error]. */
    @JvmStatic
    fun failure(error: Throwable): LoadResult<Nothing> = Failure(error)
}
