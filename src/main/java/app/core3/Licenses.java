/*
 * Serializable object with no fields. Every Licenses equals every other, hashes to one constant,
 * prints its class name and hands out a serializer made once.
 */
package app.core3;

import kotlin.LazyKt;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Licenses {
    public static final Licenses INSTANCE = new Licenses();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(21));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Licenses)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1612312605;
    }

    public final KSerializer<Licenses> serializer() {
        // The cast is unchecked; the value comes from LazyProvider(21) on the first call and is
        // reused afterwards.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Licenses";
    }
}
