package app.core3;

import kotlinx.serialization.KSerializer;

/**
 * Companion-style accessor returning SizeDataSerializer.INSTANCE, the serializer that SizeData's
 * checked constructor reports against.
 */
public final class SizeDataCompanion {
    public final KSerializer<SizeData> serializer() {
        return SizeDataSerializer.INSTANCE;
    }
}
