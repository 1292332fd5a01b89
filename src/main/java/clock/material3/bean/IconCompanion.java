package clock.material3.bean;

import kotlinx.serialization.KSerializer;

public final class IconCompanion {
    public final KSerializer serializer() {
        // Fetched from DarkLight's holder on each call; the cast assumes it holds an KSerializer.
        return (KSerializer) ((kotlin.Lazy) DarkLight.LAZY_SERIALIZER).getValue();
    }
}
