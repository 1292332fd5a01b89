package app.preference;

public final class PreferenceRateDisplayDataCompanion {
    /**
     * Returns the shared singleton rather than creating a new serializer.
     */
    public final le.a_2 serializer() {
        return PreferenceRateDisplayDataSerializer.INSTANCE;
    }
}
