package app.widget2;

public final class SerializerHolder {
    /**
     * Always returns the same AppUseOldSerializer instance.
     */
    public final le.a_2 serializer() {
        return AppUseOldSerializer.INSTANCE;
    }
}
