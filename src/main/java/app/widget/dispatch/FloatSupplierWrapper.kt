/*
 * Adapts a no-argument function to FloatSupplier by converting each result to Float. Equality and
 * hash code follow the wrapped function, so two wrappers around the same function compare equal.
 */
package app.widget.dispatch

import kotlin.jvm.internal.FunctionAdapter

class FloatSupplierWrapper(val supplier: Function0<*>) : FloatSupplier, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // The other object must be both a FloatSupplier and a FunctionAdapter; anything else is
        // unequal even if it wraps the same function.
        if (other is FloatSupplier && other is FunctionAdapter) {
            return supplier == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> =
        supplier

    override fun hashCode(): Int {
        return supplier.hashCode()
    }

    override fun invoke(): Float {
        val value = supplier.invoke()
        // A non-Number result throws ClassCastException; for example an Int result of 3 gives
        // 3.0f.
        return (value as Number).toFloat()
    }
}
