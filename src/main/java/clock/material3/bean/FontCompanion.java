package clock.material3.bean;

import kotlinx.serialization.KSerializer;

public final class FontCompanion {
    /**
     * ThemeMode.INSTANCE serves as the serializer, so it must remain an KSerializer.
     */
    public final KSerializer serializer() {
        return ThemeMode.INSTANCE;
    }

}
