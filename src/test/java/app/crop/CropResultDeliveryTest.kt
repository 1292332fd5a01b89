/*
 * Registers a pending crop entry under crop1 in ResultRegistry, dispatches to that key twice, and
 * checks that the callback received only the first result.
 */
package app.crop

import android.net.Uri
import app.core3.CropNavEntry
import app.core3.ResultRegistry
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The crop screen's result reaches the pick that waits for it under its key, once. */
@RunWith(AppTestRunner::class)
class CropResultDeliveryTest {
    @Test
    fun theResultIsDeliveredOnce() {
        val delivered = mutableListOf<CropResult>()
        val request = CropImageRequest(Uri.parse("file:///in.jpg"), Uri.parse("file:///out.jpg"), 1f, 1f)
        ResultRegistry.pending.put("crop1", CropNavEntry(request) { delivered += it })
        ResultRegistry.dispatchResult("crop1", Success(request.outputUri))
        // A second dispatch on the same key, here a cancel, must not reach the callback, because
        // the first dispatch used up the entry.
        ResultRegistry.dispatchResult("crop1", PickCancelled)
        assertEquals(listOf<CropResult>(Success(request.outputUri)), delivered)
    }
}
