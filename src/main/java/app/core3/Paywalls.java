/*
 * Stateless serializable singleton. Equality and hashing depend only on the type, and the
 * serializer is produced lazily by LazyProvider(22).
 */
package app.core3;

import kotlin.LazyKt;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Paywalls {
    public static final Paywalls INSTANCE = new Paywalls();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(22));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other Paywalls instance counts as equal, since no fields exist to compare.
        if (!(other instanceof Paywalls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash so that equal instances hash alike.
        return 2129595404;
    }

    public final KSerializer<Paywalls> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Paywalls";
    }
}
