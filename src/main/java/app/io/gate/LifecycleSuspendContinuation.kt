/*
 * Holds the state of one suspended LifecycleSuspend.awaitLifecycle call: its fields keep values
 * across the suspension, and invokeSuspend stores the resume result, flags the label and re-enters
 * that function with this object.
 */
package app.io.gate

import Dc.LifecycleSuspend
import androidx.lifecycle.s_2
import kotlin.jvm.internal.D_2
import qc.Continuation
import sc.ContinuationImpl

class LifecycleSuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var lifecycle: s_2? = null

    @JvmField
    var ref: D_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumed call
        label = label or Int.MIN_VALUE
        return LifecycleSuspend.awaitLifecycle(null, this)
    }
}
