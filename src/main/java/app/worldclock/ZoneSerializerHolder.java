/*
 * Returns the WorldClockCitySerializer singleton, the same instance on every call.
 */
package app.worldclock;

import kotlinx.serialization.KSerializer;

public final class ZoneSerializerHolder {
    public final KSerializer serializer() {
        return WorldClockCitySerializer.INSTANCE;
    }
}
