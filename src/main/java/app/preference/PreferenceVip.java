/*
 * Immutable, serializable record of paywall state: whether it has been shown, whether it must be
 * forced, and when it was last displayed. Each field has a default of false, false and 0. The
 * no-argument constructor uses those defaults, and the deserialization constructor uses them for
 * fields absent from the input. VipStatusUpdateContinuation replaces the whole record when the
 * paywall is shown.
 */
package app.preference;

@kotlinx.serialization.Serializable
public final class PreferenceVip {
    public static final PreferenceVipCompanion Companion = new PreferenceVipCompanion();
    public final boolean paywallShown;
    public final boolean forceShowPaywall;
    /**
     * Epoch milliseconds; 0 means never shown.
     */
    public final long lastPaywallDisplayTime;

    public PreferenceVip() {
        this(false, false, 0L);

    }

    /**
     * Bit 0 of seenFields marks paywallShown, bit 1 forceShowPaywall and bit 2
     * lastPaywallDisplayTime. Example: seenFields 5 keeps paywallShown and the time but sets
     * forceShowPaywall to false.
     */
    public PreferenceVip(int seenFields, boolean paywallShown, boolean forceShowPaywall, long lastPaywallDisplayTime) {
        // fields absent from the serialized form fall back to their defaults
        if ((seenFields & 1) == 0) {
            this.paywallShown = false;
        } else {
            this.paywallShown = paywallShown;
        }
        if ((seenFields & 2) == 0) {
            this.forceShowPaywall = false;
        } else {
            this.forceShowPaywall = forceShowPaywall;
        }
        if ((seenFields & 4) == 0) {
            this.lastPaywallDisplayTime = 0L;
            return;
        }
        this.lastPaywallDisplayTime = lastPaywallDisplayTime;
    }

    public PreferenceVip(boolean paywallShown, boolean forceShowPaywall, long lastPaywallDisplayTime) {
        this.paywallShown = paywallShown;
        this.forceShowPaywall = forceShowPaywall;
        this.lastPaywallDisplayTime = lastPaywallDisplayTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceVip)) {
            return false;
        }
        PreferenceVip preferenceVip = (PreferenceVip) obj;
        // All three fields must match, and the timestamp is compared exactly.
        return this.paywallShown == preferenceVip.paywallShown && this.forceShowPaywall == preferenceVip.forceShowPaywall && this.lastPaywallDisplayTime == preferenceVip.lastPaywallDisplayTime;
    }

    @Override
    public int hashCode() {
        // Multiplier-31 hash over the fields in order, so equal records hash equal.
        return Long.hashCode(this.lastPaywallDisplayTime) + (Boolean.hashCode(this.paywallShown) * 31 + Boolean.hashCode(this.forceShowPaywall)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("PreferenceVip(paywallShown=");
        sb2.append(this.paywallShown);
        sb2.append(", forceShowPaywall=");
        sb2.append(this.forceShowPaywall);
        sb2.append(", lastPaywallDisplayTime=");
        return sb2.append(this.lastPaywallDisplayTime).append(")").toString();
    }

}
