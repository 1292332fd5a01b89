/*
 * Serializable singleton with no state, so any two Home instances are equal and hash alike. Its
 * serializer comes from a shared lazy value.
 */
package app.core3;

import kotlin.LazyKt;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Home {
    public static final Home INSTANCE = new Home();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(19));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Home)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 133594666;
    }

    public final KSerializer<Home> serializer() {
        // getValue builds the serializer through LazyProvider(19) once and then returns the cached
        // instance.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
