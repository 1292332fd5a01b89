/*
 * Field-less serializable singleton whose instances are all equal, hash to one constant and render
 * as VipPage. Its serializer is made on first use.
 */
package app.core3;

import kotlin.LazyKt;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class VipPage {
    public static final VipPage INSTANCE = new VipPage();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(24));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipPage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2145372383;
    }

    public final KSerializer<VipPage> serializer() {
        // The first call runs LazyProvider(24) and caches the result; later calls return that same
        // serializer.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "VipPage";
    }
}
