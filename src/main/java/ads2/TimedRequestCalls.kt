@file:JvmName("TimedRequestCalls")

package ads2

import app.homelist.ad.HomeListAdLoader
import kotlin.time.Duration

/** Kotlin caller for TimedRequestHelper: Java cannot name HomeListAdLoader.loadWithTimeout, which takes a Duration. */
@JvmName("loadWithTimeout")
suspend fun loadWithTimeout(loader: HomeListAdLoader, timeout: Duration, request: AdViewCreatorCoroutine): Any? =
    loader.loadWithTimeout(timeout, request)
