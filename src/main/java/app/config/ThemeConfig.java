/*
 * Supplies the shared CountDownDataMiniSerializer instance as this type's kotlinx serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ThemeConfig {
    public final KSerializer serializer() {
        return CountDownDataMiniSerializer.INSTANCE;
    }
}
