package app.preference;

/**
 * Returns the shared PreferenceRateDisplayDataSerializer instance for kotlinx.serialization.
 */
public final class PreferenceRateDisplayDataCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PreferenceRateDisplayDataSerializer.INSTANCE;
    }
}
