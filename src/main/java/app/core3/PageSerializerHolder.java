package app.core3;

import kotlinx.serialization.KSerializer;

/**
 * Supplies WorldClockCitySelectSerializer.INSTANCE; the holder itself keeps no state.
 */
public final class PageSerializerHolder {
    public final KSerializer serializer() {
        return WorldClockCitySelectSerializer.INSTANCE;
    }
}
