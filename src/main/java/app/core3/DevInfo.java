/*
 * Stateless serializable singleton whose instances compare equal to each other, share one fixed
 * hash code and print as DevInfo.
 */
package app.core3;

import kotlin.LazyKt;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class DevInfo {
    public static final DevInfo INSTANCE = new DevInfo();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(17));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DevInfo)) {
            return false;
        }
        // Equal by type alone, as there are no fields.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1049741000;
    }

    public final KSerializer<DevInfo> serializer() {
        // The first call runs LazyProvider(17) to create the serializer, and later calls return
        // the stored one, cast to KSerializer.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "DevInfo";
    }
}
