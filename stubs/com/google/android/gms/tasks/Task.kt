// Stand-in for Play services' Task (Play services cannot run here): a finished operation's outcome.
package com.google.android.gms.tasks

/** An asynchronous operation; the stand-ins only hand out tasks that have already finished. */
abstract class Task<TResult> {
    /** The result; read it only after checking [exception] and [isCanceled]. */
    abstract val result: TResult

    /** The failure the task ended with, or null when it did not fail. */
    abstract val exception: Exception?

    abstract val isCanceled: Boolean
}

/** A task that finished successfully with [result], as the real Tasks.forResult gives. */
internal class CompletedTask<TResult>(override val result: TResult) : Task<TResult>() {
    override val exception: Exception? get() = null
    override val isCanceled: Boolean get() = false
}
