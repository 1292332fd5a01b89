/*
 * Reads the app widget id from the launching intent and returns -1 when that read fails, finishing
 * the hosting activity first.
 */
package app.widget17

import android.content.Context
import android.content.Intent
import app.result.ResultUtils
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.widget12.WidgetManager
import com.google.android.gms.internal.play_billing.ActivityLookup

class WidgetIdReader(
    private val intent: Intent?,
    private val context: Context
) {

    suspend fun invokeSuspend(): Int {

        val idResult: LoadResult<Int> = try {
            // A null intent throws here and is caught like any other lookup error.
            Success(WidgetManager.getAppWidgetId(intent!!))
        } catch (e: Throwable) {
            ResultUtils.failure(e)
        }

        if (idResult is Failure) {

            // Finishing the activity does not stop this method; the caller still receives -1.
            ActivityLookup.findActivity(context)?.finish()
        }

        return when (idResult) {
            is Success -> idResult.value
            is Failure -> -1
        }
    }
}
