package app.config.paywall;

import le.a_2;

public final class PaywallConfigCompanion {
    /**
     * Every call returns the same shared RConfigPaywallSerializer instance.
     */
    public final a_2 serializer() {
        return RConfigPaywallSerializer.INSTANCE;
    }
}
