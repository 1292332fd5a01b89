package app.data;

public final class PageSerializerHolder {

    /**
     * Returns the single shared PageSerializer.INSTANCE on every call.
     */
    public final le.a_2 serializer() {
        return PageSerializer.INSTANCE;
    }

}
