/*
 * Stateless serializable singleton. Any two BillingTest instances are equal, hash to the same
 * constant and print the same, and the serializer is built lazily once.
 */
package app.core3;

import kotlin.LazyKt;
import app.ui5.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class BillingTest {
    public static final BillingTest INSTANCE = new BillingTest();
    /**
     * In PUBLICATION mode, threads racing on first access may each run the provider, but only the
     * first stored serializer is kept and returned.
     */
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyProvider(15));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingTest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1776901630;
    }

    public final KSerializer<BillingTest> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final String toString() {
        return "BillingTest";
    }
}
