package app.widget.dispatch

import kotlin.jvm.internal.PropertyReference0Impl
import androidx.compose.runtime.MutableState

class ValuePropertyReference(
    boundReceiver: Any?,
    ownerClass: Class<*>,
    propertyName: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(boundReceiver, ownerClass, propertyName, signature, flags) {
    /**
     * The bound receiver must be a MutableState; its current value is read on each get.
     */
    override fun get(): Any? = (this.receiver as MutableState<*>).value
}
