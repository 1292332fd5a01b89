package app.serializer;

import serialization.KSerializer;

public final class Companion {
    /**
     * Every call returns the same VipSerializer.INSTANCE.
     */
    public final KSerializer serializer() {
        return VipSerializer.INSTANCE;
    }
}
