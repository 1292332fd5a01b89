package app.preference;

public final class DarkModeCompanion {
    /**
     * Returns the shared singleton rather than creating a new serializer.
     */
    public final le.a_2 serializer() {
        return DarkModeSerializer.INSTANCE;
    }
}
