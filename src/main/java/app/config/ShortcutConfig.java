package app.config;

import le.a_2;

public final class ShortcutConfig {
    /**
     * Returns the shared ProgressBarTypeSerializer.INSTANCE instead of building a serializer on
     * every call.
     */
    public final a_2 serializer() {
        return ProgressBarTypeSerializer.INSTANCE;
    }
}
