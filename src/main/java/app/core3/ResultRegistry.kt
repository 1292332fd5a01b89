/*
 * Holds up to 32 pending crop entries by key. dispatchResult removes one under lock, then delivers
 * the result outside the lock, and ignores unknown keys.
 */
package app.core3

import android.util.LruCache
import app.crop.CropResult

object ResultRegistry {

    val pending =
        object : LruCache<String, CropNavEntry>(32) {}
        
    val lock = Any()

    fun dispatchResult(key:String, result: CropResult) {
        val cb = synchronized(lock) { pending.remove(key) } ?: return
        cb.onResult(result)
    }
}
