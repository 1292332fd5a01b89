/*
 * Returns M3AnalogPaletteSerializer.INSTANCE, the same object on every call.
 */
package clock.material3.bean;

import kotlinx.serialization.KSerializer;

public final class ShapeCompanion {
    public final KSerializer serializer() {
        return M3AnalogPaletteSerializer.INSTANCE;
    }

}
