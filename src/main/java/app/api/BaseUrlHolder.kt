package app.api

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The frames API's base URL (written from its caller: LambdaDispatcher kind 19 reads
 * `baseUrl.value` and needs it to end in "/"). The host is the frames server's name; the run's
 * configuration says where it is (README, "Stand-ins": the tests and the start command resolve it
 * to the stand-in of stubs/frameserver).
 */
object BaseUrlHolder {
    @JvmField
    val baseUrl = MutableStateFlow<String?>("https://frames.example/api/")
}
