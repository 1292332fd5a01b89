package app.serializer

import ads.adapter.AdAdapterBase

object VipDataStoreSerializer : AdAdapterBase<Vip>(Vip::class) {
    /**
     * An empty Vip is the starting value when nothing is stored.
     */
    override fun getDefaultValue(): Vip = Vip()
}
