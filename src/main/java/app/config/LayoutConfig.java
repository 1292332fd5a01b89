package app.config;

import le.a_2;

public final class LayoutConfig {
    /**
     * Returns the shared CountDownDataSerializer.INSTANCE instead of building a serializer on
     * every call.
     */
    public final a_2 serializer() {
        return CountDownDataSerializer.INSTANCE;
    }
}
