package clock.material3.bean;

import kotlinx.serialization.KSerializer;

public final class FontCompanion {
    /**
     * HandStyle's serializer, HandStyleSerializer.INSTANCE; every call returns that same object.
     */
    public final KSerializer serializer() {
        return HandStyleSerializer.INSTANCE;
    }

}
