/*
 * Sends one request built from WidgetSettings through the held call factory, suspends until
 * ContinuationCallback resumes the coroutine, and then passes the converted Response to the
 * caller's block.
 */
package app.network

import app.callback.ContinuationCallback
import app.http.Response
import app.http.WidgetSettings
import kotlin.reflect.error.WidgetScaffold
import kotlinx.coroutines.suspendCancellableCoroutine
import ue.A_2
import ue.H_2
import ye.g_2

data class CallFactoryNetworkClient(
    val callFactory: A_2,
) {

    suspend fun <T> use(settings: WidgetSettings, block: suspend (Response) -> T): T {
        val request = WidgetScaffold.buildRequest(settings)
        val call = g_2(callFactory, request)
        // Cancelling the calling coroutine reaches the call through invokeOnCancellation.
        val response = suspendCancellableCoroutine<H_2> { continuation ->
            // The same callback resumes the continuation and cancels the call.
            val callback = ContinuationCallback(call, continuation)
            call.d(callback)
            continuation.invokeOnCancellation(callback)
        }
        // use closes the response whether the block returns or throws, and the block's result is
        // returned.
        return response.use {
            block(WidgetScaffold.toNetworkResponse(it))
        }
    }
}
