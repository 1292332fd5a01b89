package app.widget7

import java.util.concurrent.ConcurrentHashMap

/**
 * Values kept for one drawn widget between renders (its last size, the inflated preview view ...).
 */
class RendererContext {
    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any) {
        values[key] = value
    }

    /** The value under [key], made by [default] and kept when there is none. */
    fun getOrPut(key: String, default: () -> Any): Any = values.getOrPut(key, default)

    fun remove(key: String) {
        values.remove(key)
    }

    companion object {
        /** One context per widget id. */
        @JvmField
        val CACHE = ConcurrentHashMap<Int, RendererContext>()
    }
}
