package app.serializer;

import kotlinx.serialization.KSerializer;

public final class Companion {
    /**
     * Every call returns the same serializer of Vip.
     */
    public final KSerializer serializer() {
        return Vip.Companion.serializer();
    }
}
