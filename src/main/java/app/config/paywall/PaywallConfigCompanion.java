/*
 * Gives access to the single serializer instance that encodes and decodes paywall settings.
 */
package app.config.paywall;

import kotlinx.serialization.KSerializer;

public final class PaywallConfigCompanion {
    public final KSerializer serializer() {
        return RConfigPaywallSerializer.INSTANCE;
    }
}
