package app.widget.dispatch

import kotlin.jvm.internal.PropertyReference0Impl
import p0.Y_2

class ValuePropertyReference(
    boundReceiver: Any?,
    ownerClass: Class<*>,
    propertyName: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(boundReceiver, ownerClass, propertyName, signature, flags) {
    /**
     * The bound receiver must be a Y_2; its current value is read on each get.
     */
    override fun get(): Any? = (this.receiver as Y_2).value
}
