package app.preference;

public final class StatsCompanion {
    /**
     * Hands out PreferenceDebugSerializer's shared instance, not a stats-specific one.
     */
    public final le.a_2 serializer() {
        return PreferenceDebugSerializer.INSTANCE;
    }
}
