package app.preference;

/**
 * Returns the shared DarkModeSerializer instance as DarkMode's kotlinx.serialization serializer.
 */
public final class DarkModeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DarkModeSerializer.INSTANCE;
    }
}
