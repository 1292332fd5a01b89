package app.preference;

/**
 * Returns the shared PreferenceVipSerializer instance for kotlinx.serialization.
 */
public final class PreferenceVipCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PreferenceVipSerializer.INSTANCE;
    }
}
