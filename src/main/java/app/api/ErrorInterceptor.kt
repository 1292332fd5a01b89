package app.api

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * The frames API client's interceptor (written from its caller: LambdaDispatcher kind 18 adds
 * ErrorInterceptor(0), the only kind named): the request goes on unchanged, and an error answer is
 * logged with its code and URL before Retrofit turns it into an HttpException.
 */
class ErrorInterceptor(@JvmField val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) Timber.w("HTTP %d from %s", response.code, response.request.url)
        return response
    }
}
