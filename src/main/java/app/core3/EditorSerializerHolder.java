/*
 * Always returns the single shared VipPaywallSerializer instance rather than building one.
 */
package app.core3;

import kotlinx.serialization.KSerializer;

public final class EditorSerializerHolder {
    public final KSerializer serializer() {
        return VipPaywallSerializer.INSTANCE;
    }
}
