/*
 * Supplies the shared ProgressBarTypeSerializer instance as this type's kotlinx serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ShortcutConfig {
    public final KSerializer serializer() {
        return ProgressBarTypeSerializer.INSTANCE;
    }
}
