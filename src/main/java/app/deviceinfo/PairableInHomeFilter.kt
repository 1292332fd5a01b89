/*
 * Predicate that returns true only for a DeviceInfoItem whose canPairInHomeList is true; null or
 * any other value gives false.
 */
package app.deviceinfo

import kotlin.jvm.internal.FunctionReferenceImpl

class PairableInHomeFilter(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return if (p0 is DeviceInfoItem) p0.canPairInHomeList else false
    }

    companion object {
        /**
         * Shared single instance; its metadata names a one-argument function on DeviceInfoUi.
         */
        @JvmField
        val INSTANCE = PairableInHomeFilter(
            1,
            DeviceInfoUi::class.java,
            "isDeviceInfoItemPairableInHomeList",
            "isDeviceInfoItemPairableInHomeList(Ljava/lang/Object;)Z",
            1,
        )
    }
}
