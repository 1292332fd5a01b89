package clock.material3.bean

/** Every M3 hand style, in IconCatalog's order (the demos and preset providers run through them); declared nowhere, written from its callers. */
@Suppress("UNCHECKED_CAST")
val handStyles: List<HandStyle> get() = IconCatalog.keys as List<HandStyle>
