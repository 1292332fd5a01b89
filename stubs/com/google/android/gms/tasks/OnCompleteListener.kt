// Stand-in for Play services' OnCompleteListener (Play services cannot run here).
package com.google.android.gms.tasks

/** Called when a [Task] completes, whatever its outcome. */
fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
