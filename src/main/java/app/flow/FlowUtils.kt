package app.flow

import androidx.navigation.NavHostController
import app.core3.CropImage
import app.core3.CropNavEntry
import app.core3.ResultCallback
import app.core3.ResultRegistry
import app.crop.CropImageRequest
import app.crop.CropResult
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** The app's waits on other screens. */
object FlowUtils {
    /**
     * Opens the crop screen (CropImage) for [request] on [navController] and waits for what it ends
     * in: the pick waits in ResultRegistry under a key of its own, which the crop destination names.
     */
    suspend fun launchCrop(navController: NavHostController, request: CropImageRequest): CropResult =
        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine { continuation ->
                val key = UUID.randomUUID().toString()
                synchronized(ResultRegistry.lock) { ResultRegistry.pending.put(key, CropNavEntry(request, ResultCallback(continuation))) }
                continuation.invokeOnCancellation(ResultCallback(key))
                navController.navigate(CropImage(key))
            }
        }
}
