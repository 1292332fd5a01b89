package app.clock.worldclock;

import kotlinx.serialization.KSerializer;

/**
 * Serializer lookup for WorldClockData; every call returns the shared
 * serializer that the plugin writes (WorldClockData.Companion.serializer()).
 */
public final class WorldClockSerializers
{
    public final KSerializer serializer() {
        return WorldClockData.Companion.serializer();
    }
}
