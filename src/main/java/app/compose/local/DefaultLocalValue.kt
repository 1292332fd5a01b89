package app.compose.local

/**
 * The value app/widget13 ProviderFactory kind 23 hands out as a composition local's default (declared nowhere, written
 * from that caller; nothing reads a member of it).
 */
object DefaultLocalValue
