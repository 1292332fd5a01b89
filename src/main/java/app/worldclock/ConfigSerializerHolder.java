package app.worldclock;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder {
    /**
     * Every call returns the same serializer object, the one the plugin writes (its companion's serializer()).
     */
    public final KSerializer serializer() {
        return WorldClockCitySearchResult.Companion.serializer();
    }
}
