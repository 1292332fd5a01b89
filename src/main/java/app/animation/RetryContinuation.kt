/*
 * Continuation holding the saved state of AnimateSupport.run while it is suspended. On resumption
 * it stores the result, sets the sign bit of stateMask and calls run again with a null owner, zero
 * data and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.animation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Saved state of AnimateSupport.run while it is suspended.
internal class RetryContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var owner: TimeSource? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var stateMask: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateMask = stateMask or Int.MIN_VALUE
        return AnimateSupport.run(owner = null, data = 0L, continuation = this)
    }
}
