/*
 * Stateless serializable singleton. Every Cap equals every other, hashes to one constant and
 * prints as Cap, and its serializer is built once, lazily.
 */
package app.core3;

import kotlin.LazyKt;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Cap {
    public static final Cap INSTANCE = new Cap();
    /**
     * PUBLICATION lazy mode may run the provider on several racing threads but publishes only the
     * first result.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(16));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 974135591;
    }

    public final KSerializer<Cap> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Cap";
    }
}
