package app.core3;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared CaptureDataSerializer instance on every call; nothing is cached here.
 */
public final class ItemSerializerHolder {
    public final KSerializer serializer() {
        return CaptureDataSerializer.INSTANCE;
    }
}
