/*
 * Returns the shared ColorSerializer.INSTANCE on every call rather than building a new serializer.
 */
package app.theme;

import kotlinx.serialization.KSerializer;

public final class ColorSerializers {
    public final KSerializer serializer() {
        return ColorSerializer.INSTANCE;
    }
}
