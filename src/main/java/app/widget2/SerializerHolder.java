/*
 * Hands out the shared AppUseOldSerializer instance as the serializer.
 */
package app.widget2;

public final class SerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return AppUseOldSerializer.INSTANCE;
    }
}
