package app.theme;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ThemeSerializer.INSTANCE on every call rather than building a new serializer.
 */
public final class ThemeSerializers {
    public final KSerializer serializer() {
        return ThemeSerializer.INSTANCE;
    }
}
