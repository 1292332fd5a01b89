package app.config;

import le.a_2;

public final class ThemeConfig {
    /**
     * Returns the shared CountDownDataMiniSerializer.INSTANCE instead of building a serializer on
     * every call.
     */
    public final a_2 serializer() {
        return CountDownDataMiniSerializer.INSTANCE;
    }
}
