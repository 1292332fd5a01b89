package app.option

/** The value of a [Success]; a [Failure] throws the Throwable it holds. */
fun <T> LoadResult<T>.getOrThrow(): T = when (this) {
    is Success -> value
    is Failure -> throw error as Throwable
}

/** The value of a [Success], or null for a [Failure]. */
fun <T> LoadResult<T>.getOrNull(): T? = (this as? Success)?.value

/** What the paywall's selection holds: a [Success]'s value (a Package), null for a [Failure]. */
fun LoadResult<*>.payload(): Any? = (this as? Success)?.value
