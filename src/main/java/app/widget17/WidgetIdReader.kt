package app.widget17

import android.content.Context
import android.content.Intent
import app.launcher.ResultUtils
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.widget12.WidgetManager
import com.google.android.gms.internal.play_billing.m0_2

class WidgetIdReader(
    private val intent: Intent?,
    private val context: Context
) {

    suspend fun invokeSuspend(): Int {

        val idResult: LoadResult<Int> = try {
            // A null intent throws here, and that failure is returned as Failure like any other.
            Success(WidgetManager.getAppWidgetId(intent!!))
        } catch (e: Throwable) {
            ResultUtils.failure(e, e)
        }

        // On failure the hosting activity, if one is found, is finished, and -1 is returned.
        if (idResult is Failure) {

            m0_2.r(context)?.finish()
        }

        return when (idResult) {
            is Success -> idResult.value
            is Failure -> -1
        }
    }
}
