package app.core3;

import kotlinx.serialization.KSerializer;

/**
 * Hands back EditorDetailSerializer.INSTANCE; the holder keeps no state of its own.
 */
public final class ItemSerializerHolder2 {
    public final KSerializer serializer() {
        return EditorDetailSerializer.INSTANCE;
    }
}
