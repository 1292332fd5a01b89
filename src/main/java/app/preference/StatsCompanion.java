package app.preference;

/**
 * Returns the shared PreferenceDebugSerializer instance for kotlinx.serialization.
 */
public final class StatsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PreferenceDebugSerializer.INSTANCE;
    }
}
