package app.core3

import app.crop.CropResult
import kotlinx.coroutines.CancellableContinuation

/**
 * @param continuation resumed with the delivered result while it is still active
 */
fun ResultCallback(continuation: CancellableContinuation<CropResult>): Function1<CropResult, Unit> {
    return { result ->
        if (continuation.isActive) {
            val success = Result.success(result)
            continuation.resumeWith(success)
        }
    }
}


/**
 * @param key resultKey whose pending entry is dropped on cancellation
 */
 
fun ResultCallback(key: String):  Function1<Throwable?, Unit> {
    // The cause is ignored; the entry is removed on any completion so it cannot linger.
    return { _ ->
        synchronized(ResultRegistry.lock) {
            ResultRegistry.pending.remove(key)
        }
    }

}
