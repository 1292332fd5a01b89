package app.config;

import le.a_2;

public final class WidgetConfig {
    /**
     * Returns the shared CountDownUnitSerializer.INSTANCE instead of building a serializer on
     * every call.
     */
    public final a_2 serializer() {
        return CountDownUnitSerializer.INSTANCE;
    }
}
