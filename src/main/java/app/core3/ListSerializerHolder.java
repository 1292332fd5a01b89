package app.core3;

import kotlinx.serialization.KSerializer;

/**
 * Supplies AppSelectSerializer.INSTANCE as the serializer; the holder itself has no fields.
 */
public final class ListSerializerHolder {
    public final KSerializer serializer() {
        return AppSelectSerializer.INSTANCE;
    }
}
