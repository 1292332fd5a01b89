/*
 * Runs one suspending call, purchaseHandler.purchase(activity, productId), as a coroutine body for
 * CoroutineScope.launch, with label recording whether that call has started. invoke makes a fresh
 * copy through create and starts it. invokeSuspend then either finishes at once or returns
 * COROUTINE_SUSPENDED and is resumed later with the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.paywall

import android.app.Activity
import app.billing.PurchaseViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class LaunchPaywallContinuation(
    val purchaseHandler: PurchaseViewModel,
    val activity: Activity,
    val productId: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the purchase call and 1 after it; any other value means resume came without invoke.
     */
    var label = 0
    /**
     * Copies the captured handler, activity and product id into a new instance bound to
     * completion, so each launch keeps its own label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LaunchPaywallContinuation(
            purchaseHandler,
            activity,
            productId,
            completion as Continuation<Any?>?
        )
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LaunchPaywallContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspendCoroutine: Any? = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Rethrows a failure delivered at start; label is set before the call so that a
                // later resume goes to case 1.
                `$result`.getOrThrow()
                this.label = 1
                // If purchase suspends, control returns to the dispatcher and this method runs
                // again with its result.
                if ((purchaseHandler::purchase as (Activity, String, Continuation<Any?>) -> Any?)(
                        activity,
                        productId,
                        this
                    ) === suspendCoroutine
                ) return suspendCoroutine
            }
            1 -> {
                // Rethrows any exception purchase resumed with; a success value is dropped and
                // Unit is returned.
                `$result`.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
