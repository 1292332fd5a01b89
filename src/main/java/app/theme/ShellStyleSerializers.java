package app.theme;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ShellStyleSerializer.INSTANCE on every call, so all callers use one
 * descriptor.
 */
public final class ShellStyleSerializers {
    public final KSerializer serializer() {
        return ShellStyleSerializer.INSTANCE;
    }
}
