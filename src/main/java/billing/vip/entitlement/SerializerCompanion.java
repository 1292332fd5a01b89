/*
 * serializer() hands out the single shared EntitlementInfoSerializer.INSTANCE, typed as le.a_2.
 */
package billing.vip.entitlement;

public final class SerializerCompanion {

    public final le.a_2 serializer() {

        return EntitlementInfoSerializer.INSTANCE;
    }
}
