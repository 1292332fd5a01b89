package app.preference;

public final class PreferenceVipCompanion {
    /**
     * Returns the shared singleton rather than creating a new serializer.
     */
    public final le.a_2 serializer() {
        return PreferenceVipSerializer.INSTANCE;
    }
}
