package app.widget10

/**
 * The values of ProviderFactory kinds 7, 8 and 9 (declared nowhere; written from that file, which
 * only reads or makes them): its callers read no member of them.
 */

/** Kind 7 reads defaultFlags before it hands out false; no other value of it shows. */
object ContentProviders {
    @JvmField
    val defaultFlags = 0
}

/** Kind 8's value, a new one per call. */
class DefaultProvidedValue

/** Kind 9's value, a new one per call. */
class FallbackProvidedValue
