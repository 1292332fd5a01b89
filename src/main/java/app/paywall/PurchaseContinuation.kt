/*
 * Performs the same single purchase call as a coroutine body: purchaseHandler.purchase(activity,
 * productId) is started by invokeSuspend at label 0. The coroutine finishes with Unit either on an
 * immediate return or after one resumption that carries the call's result.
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
class PurchaseContinuation(
    val purchaseHandler: PurchaseViewModel,
    val activity: Activity,
    val productId: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means the purchase has not been called yet; 1 means it has been called and its result is
     * awaited.
     */
    var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each new coroutine gets its own instance starting at label 0, sharing the same captured
        // handler, activity and product id.
        return PurchaseContinuation(purchaseHandler, activity, productId, completion as Continuation<Any?>?)
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Starts the new instance with a successful Unit, so case 0 runs with no prior error to
        // rethrow.
        return (create(p1, p2) as PurchaseContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspendCoroutine: Any? = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                `$result`.getOrThrow()
                // Set before the call so that a resume after suspension lands in case 1 instead of
                // repeating the purchase.
                this.label = 1
                if ((purchaseHandler::purchase as (Activity, String, Continuation<Any?>) -> Any?)(
                        activity,
                        productId,
                        this
                    ) === suspendCoroutine
                ) return suspendCoroutine
            }
            1 -> {
                // A failed purchase surfaces here as the exception held in the result.
                `$result`.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
