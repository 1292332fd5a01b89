/*
 * Returns PageSerializer.INSTANCE from serializer(), the same object on every call.
 */
package app.data;

public final class PageSerializerHolder {

    public final kotlinx.serialization.KSerializer serializer() {
        return PageSerializer.INSTANCE;
    }

}
