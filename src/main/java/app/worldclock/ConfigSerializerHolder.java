package app.worldclock;

import serialization.KSerializer;

public final class ConfigSerializerHolder {
    /**
     * Every call returns the same WorldClockCitySearchResultSerializer.INSTANCE object.
     */
    public final KSerializer serializer() {
        return WorldClockCitySearchResultSerializer.INSTANCE;
    }
}
