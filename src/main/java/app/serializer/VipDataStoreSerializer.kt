/*
 * Plugs Vip into EncryptedSerializer; the default getter builds a fresh empty Vip.
 */
package app.serializer

object VipDataStoreSerializer : EncryptedSerializer<Vip>(Vip::class) {
    override val defaultValue: Vip get() = Vip()
}
