/*
 * Holds one serializable flag, freeTrial, which is true when the object is built with no
 * arguments. A second constructor takes a bitmask of the fields found while decoding, and it
 * rejects input that lacks freeTrial. Equality, hash and text all come from that one flag, and the
 * companion hands out the serializer.
 */
package app.config.paywall;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PaywallConfig {
    public static final PaywallConfigCompanion Companion = new PaywallConfigCompanion();
    public final boolean freeTrial;

    public PaywallConfig() {
        this.freeTrial = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.config.paywall.PaywallConfig)) {
            return false;
        }
        
        return this.freeTrial == ((app.config.paywall.PaywallConfig)obj).freeTrial;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.freeTrial);
    }

    @Override
    public final String toString() {
        return "RConfigPaywall(freeTrial=" + this.freeTrial + ')';
    }

    public PaywallConfig(int seen, boolean freeTrial) {
        // Bit 0 of seen marks freeTrial as present in the serialized form
        if((seen & 1) != 1) {
            // A seen of 0 throws, reporting against the serializer's descriptor. A seen of 1 or 3
            // passes, because only bit 0 is tested.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RConfigPaywallSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.freeTrial = freeTrial;
    }
}
