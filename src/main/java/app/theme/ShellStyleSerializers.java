package app.theme;

import le.KSerializer;

public final class ShellStyleSerializers {
    /**
     * Returns the shared singleton; no serializer is built per call.
     */
    public final KSerializer serializer() {
        return ShellStyleSerializer.INSTANCE;
    }
}
