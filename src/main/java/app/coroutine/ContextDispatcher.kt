/*
 * Base for coroutine dispatchers that register under the ContinuationInterceptor key, so a context
 * holds at most one of them. Lookups and removals accept either that key or a DispatcherKey whose
 * base is this key and whose cast succeeds. Subclasses supply dispatch and may override the rest.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class ContextDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    companion object {
        /**
         * Polymorphic key that matches any element that is a ContextDispatcher and yields null for
         * other elements.
         */
        val dispatcherKey: DispatcherKey = DispatcherKey(ContinuationInterceptor) {
            it as? ContextDispatcher
        }
    }

    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return if (key is DispatcherKey) {
            @Suppress("UNCHECKED_CAST")
            if (this.key === key || key.baseKey === this.key) {
                key.safeCast(this)
            } else null
        } else {
            @Suppress("UNCHECKED_CAST")
            if (ContinuationInterceptor === key) this as E else null
        }
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (key is DispatcherKey) {
            // Removal applies under the same rule that get() uses, which keeps lookup and removal
            // consistent.
            if ((this.key === key || key.baseKey === this.key) && key.safeCast(this) != null) {
                EmptyCoroutineContext
            } else this
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
    }

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Every dispatcher asks to be dispatched unless it is an Unconfined.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Unconfined

    open fun limitedParallelism(parallelism: Int): ContextDispatcher {
        checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    open fun dispatchYield(context: CoroutineContext, block: Runnable) {
        yieldWith(this, context, block)
    }

    override fun toString() = "${this::class.java.simpleName}@$hexAddress"
}
