package holders

/**
 * A serializer with a kind, as launcher/providers SwitchSupplier 11 builds it (SimplePhotoItem's
 * serializer, kind 0); written from that one call, nothing reads it.
 */
class DispatcherHolder(@JvmField val serializer: Any, @JvmField val kind: Int)
