package logging

import timber.log.Timber

/**
 * The app's logging switch over Timber: callers check that a tree is planted before they build a
 * message, and log through [logger].
 */
object LogConfig {

    /** The planted Timber trees. */
    @JvmStatic
    val trees: Array<Timber.Tree>
        get() = Timber.forest().toTypedArray()

    @JvmStatic
    val isEnabled: Boolean
        get() = Timber.treeCount > 0

    /** Logs through the planted trees. */
    @JvmField
    val logger = Logger

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    /** Builds the message only when a tree is planted. */
    inline fun d(message: () -> String) = Logger.d(message)

    inline fun e(message: () -> String) = Logger.e(message)

    @JvmStatic
    fun log(message: String) = Timber.d(message)
}

/**
 * Logs through the planted Timber trees; the lambda forms build their message only when a tree is
 * planted.
 */
object Logger {
    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun verbose(message: String) = Timber.v(message)

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    inline fun d(message: () -> String) {
        if (Timber.treeCount > 0) Timber.d(message())
    }

    inline fun e(message: () -> String) {
        if (Timber.treeCount > 0) Timber.e(message())
    }

    inline fun v(message: () -> String) {
        if (Timber.treeCount > 0) Timber.v(message())
    }
}
