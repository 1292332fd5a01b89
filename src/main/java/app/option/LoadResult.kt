package app.option

/**
 * The outcome of a step that can fail: [Success] with its value, or [Failure] with what went
 * wrong.
 */
sealed interface LoadResult<out T> {
    companion object {
        /** [Success] with what [block] returns, or [Failure] with what it threw. */
        inline fun <T> runCaching(block: () -> T): LoadResult<T> = try {
            Success(block())
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}

data class Success<out T>(val value: T) : LoadResult<T>

/** [error] is the caught Throwable, or a value that tells why the step did not succeed. */
data class Failure(val error: Any?) : LoadResult<Nothing>
