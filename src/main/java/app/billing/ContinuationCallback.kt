/*
 * Turns three callback styles into the resumption of one suspended coroutine: RevenueCat
 * customer-info results, Google Play services Task completion, and Retrofit call results.
 * Purchases results resume normally with a Success or Failure value. Task and Retrofit failures
 * resume with the exception, so the awaiting code sees a throw. A continuation can be resumed only
 * once, so each instance serves a single call.
 */
package app.billing

import app.api.ApiService
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import app.option.Failure
import app.option.Success
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

// kind picks the Retrofit handling: 2 needs a body, 3 allows a null body, anything else resumes with the whole response
class ContinuationCallback(
    @JvmField val continuation: CancellableContinuation<Any?>,
    @JvmField val kind: Int,
) : ReceiveCustomerInfoCallback, OnCompleteListener<Any?>, Callback<Any?> {

  override fun onReceived(customerInfo: CustomerInfo) {
    continuation.resume(Success(customerInfo))
  }

  override fun onError(error: PurchasesError) {
    continuation.resume(Failure(error))
  }

  override fun onComplete(task: Task<Any?>) {
    val e = task.exception
    // If the task has an exception, that takes priority over cancellation. A task cancelled
    // without an exception cancels the coroutine instead.
    if (e != null) {
      continuation.resumeWithException(e)
      return
    }
    if (task.isCanceled) {
      continuation.cancel(null)
      return
    }
    continuation.resume(task.result)
  }

  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    when (kind) {
      2 -> {
        if (response.isSuccessful) {
          response.body()?.let { continuation.resume(it) } ?: run {
            // The method name comes from the Invocation tag that Retrofit attaches to service
            // requests, so the message names the ApiService method.
            val type = call.request().tag(Invocation::class.java)!!.method().name
            continuation.resumeWithException(
              KotlinNullPointerException("Response from ${ApiService::class.java.name}.$type was null but response body type was declared as non-null")
            )
          }
        } else {
          // A non-2xx status becomes an HttpException that carries the response.
          continuation.resumeWithException(HttpException(response))
        }
      }
      3 -> {
        if (response.isSuccessful) {
          continuation.resume(response.body())
        } else {
          continuation.resumeWithException(HttpException(response))
        }
      }
      else -> {
        // Error statuses also resume normally here, so the caller has to inspect the Response.
        continuation.resume(response)
      }
    }
  }

  override fun onFailure(call: Call<Any?>, t: Throwable) {
    continuation.resumeWithException(t)
  }
}
