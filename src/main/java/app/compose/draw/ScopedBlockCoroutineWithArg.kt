/*
 * Does the same as ScopedBlockCoroutine, but block receives the stored arg; the R0_2 built from
 * parent and the scope's ae.g0 element is passed with owner to U0_2.a first.
 */
package app.compose.draw

import java.util.concurrent.atomic.AtomicReference

class ScopedBlockCoroutineWithArg<T>(
    private val parent: P0_2,
    private val owner: U0_2,
    private val block: suspend (Any?) -> T,
    private val arg: Any?
){
    private var jobRef: je.a_2? = null

    suspend fun run(scope: ae.z_2): T {
        // The !! throws NullPointerException when ae.w_2.B is missing from the scope.
        return R0_2(parent, scope.R().get(ae.w_2.B)!! as ae.g0).run {
            U0_2.a(owner, this)
            val lock = owner.b
            jobRef = lock
            lock.f()
            try {
                // owner.a is cleared only if it still holds this R0_2, and d(null) on owner.b runs
                // last even when block throws.
                try {
                    block(arg)
                } finally {
                    (owner.a as AtomicReference<Any?>).compareAndSetWhileExpected(this, null)
                }
            } finally {
                jobRef?.d(null)
            }
        }
    }

    // Retries the swap for as long as the reference still holds the expected value.
    private fun AtomicReference<Any?>.compareAndSetWhileExpected(expected: Any?, update: Any?): Boolean{
        // Returns true once the swap succeeds, or false when the reference holds another object;
        // it repeats only if the value changed back to expected between the two reads.
        while (true) {
            if(compareAndSet(expected,update)) return true
            else if(get() !== expected) return false
        }
    }
}
