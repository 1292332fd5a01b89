/*
 * Supplies the shared CountDownDataSerializer instance as this type's kotlinx serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LayoutConfig {
    public final KSerializer serializer() {
        return CountDownDataSerializer.INSTANCE;
    }
}
