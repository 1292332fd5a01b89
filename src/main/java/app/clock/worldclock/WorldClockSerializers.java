package app.clock.worldclock;

import le.KSerializer;

/**
 * Serializer lookup for WorldClockData; every call returns the shared
 * WorldClockDataSerializer.INSTANCE.
 */
public final class WorldClockSerializers
{
    public final KSerializer serializer() {
        return WorldClockDataSerializer.INSTANCE;
    }
}
