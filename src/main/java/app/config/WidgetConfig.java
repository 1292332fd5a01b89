/*
 * Supplies the shared CountDownUnitSerializer instance as this type's kotlinx serializer.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class WidgetConfig {
    public final KSerializer serializer() {
        return CountDownUnitSerializer.INSTANCE;
    }
}
