package app.shared

/**
 * A payload handed with an event: [owner] the object it comes from and [callback] what it reports
 * to (StateReporter reads a NativeAdStyler and a one-argument function here).
 */
class EventPayload(@JvmField val owner: Any?, @JvmField val callback: Any?)
