package app.theme;

import le.KSerializer;

public final class ColorSerializers {
    /**
     * Returns the shared singleton; no serializer is built per call.
     */
    public final KSerializer serializer() {
        return ColorSerializer.INSTANCE;
    }
}
