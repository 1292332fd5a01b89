/*
 * Writes one LauncherWidget into positions 1 to 11 of a statement, following the order of the
 * entity's column declarations. Text columns that can be null, namely data and both encoded
 * locations, use a separate call in place of the value, and lastSize is first turned into JSON
 * text.
 */
package app.launcher.widget

import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.overlay.AdOverlayHelper
import app.result.ResultUtils
import kotlinx.serialization.json.Json

class LauncherWidgetInsertAdapter(val database: PageableCompanion) :
    u3.c_2<LauncherWidget>() {
    override fun c(statement: F3.c_2, value: LauncherWidget) {
        // appWidgetId is widened to Long so it goes through the same call as createTime,
        // updateTime and dataVersion.
        statement.c(1, value.appWidgetId.toLong())
        statement.w(2, value.launcher)
        statement.w(3, value.rendererId)
        if (value.data == null) {
            statement.e(4)
        } else {
            statement.w(4, value.data)
        }
        statement.c(5, value.createTime)
        statement.c(6, value.updateTime)
        statement.w(7, value.widgetKey)
        // A size that cannot be encoded is stored as an empty string
        val sizeResult: LoadResult<String> = try {
            Success(Json.encodeToString(WidgetSize.serializer(), value.lastSize))
        } catch (e: Throwable) {
            ResultUtils.failure(e, e)
        }
        val lastSize = when (sizeResult) {
            is Success -> sizeResult.value
            is Failure -> ""
        }
        statement.w(8, lastSize)
        val locationV = AdOverlayHelper.encodeLocation(value.locationV)
        // encodeLocation can return null, and that case is written the same way as a null data
        // value at position 4.
        if (locationV == null) {
            statement.e(9)
        } else {
            statement.w(9, locationV)
        }
        val locationH = AdOverlayHelper.encodeLocation(value.locationH)
        if (locationH == null) {
            statement.e(10)
        } else {
            statement.w(10, locationH)
        }
        statement.c(11, value.dataVersion)
    }

}
