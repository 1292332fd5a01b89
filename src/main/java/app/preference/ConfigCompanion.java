package app.preference;

public final class ConfigCompanion {
    /**
     * Hands out PreferenceSerializer's shared instance, not a separate config serializer.
     */
    public final le.a_2 serializer() {
        return PreferenceSerializer.INSTANCE;
    }
}
