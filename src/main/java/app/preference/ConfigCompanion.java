/*
 * Returns the shared PreferenceSerializer instance as this type's kotlinx.serialization
 * serializer.
 */
package app.preference;

public final class ConfigCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PreferenceSerializer.INSTANCE;
    }
}
