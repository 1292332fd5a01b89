package app.core3;

import kotlinx.serialization.KSerializer;

/**
 * Returns CropImageSerializer.INSTANCE as the serializer; the class holds no fields.
 */
public final class SerializerHolder {
    public final KSerializer serializer() {
        return CropImageSerializer.INSTANCE;
    }
}
