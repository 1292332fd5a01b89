package app.worldclock;

import serialization.KSerializer;

public final class ModelSerializerHolder {
    /**
     * Every call returns the same WorldClockCitySearchResponseSerializer.INSTANCE object.
     */
    public final KSerializer serializer() {
        return WorldClockCitySearchResponseSerializer.INSTANCE;
    }
}
