/*
 * Stateless serializable singleton compared by type only. It has a constant hash, the name Lab as
 * its string form and a lazily built serializer.
 */
package app.core3;

import kotlin.LazyKt;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Lab {
    public static final Lab INSTANCE = new Lab();
    /**
     * Built on first access. With PUBLICATION several threads may race to build it, and the first
     * published value wins.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(20));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Lab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 974144226;
    }

    public final KSerializer<Lab> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Lab";
    }
}
