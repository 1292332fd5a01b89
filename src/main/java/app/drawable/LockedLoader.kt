package app.drawable

import appcontext.AppContextHolder
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The entry point for loading a [BitmapEntry].
 *
 * @param owner 所属的 [CloseableSource]。
 * @param settings 存储的 [AppContextHolder]。
 * @param lock 加载时使用的锁。
 */
class LockedLoader(
    @Suppress("unused")
    private val owner: CloseableSource,
    private val settings: AppContextHolder,
    private val lock: Mutex
) {
    /**
     * 加载[BitmapEntry]。
     */
    suspend fun load(): BitmapEntry {
        // The mutex allows one snapshot at a time; runInterruptible turns coroutine cancellation
        // into a thread interrupt of the blocking call.
        return lock.withLock {
            runInterruptible {
                settings.createImageSnapshot()
            }
        }
    }
}
