package suppliers

/**
 * The default supplier app/ui6 DetailScreen puts in its footer slot when flag 8 is set (declared
 * nowhere; written from that caller). Kind 15 gives false: the slot holds a Boolean setting (the M3
 * calendar passes its isChineseCalendar there), and the other flag defaults (ProviderFactory 26)
 * give false as well.
 */
class SupplierFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> false
        else -> error("Unexpected call to default provider")
    }
}
