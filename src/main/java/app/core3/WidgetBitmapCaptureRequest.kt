/*
 * Immutable description of one widget bitmap capture: the renderer that draws it, the widget data,
 * the target size in dp, a temporary app widget id and an optional widget key. Size mode and
 * launcher target are fixed for every instance, yet equals, hashCode and toString still include
 * them, plus a settle delay reported as 0, alongside the constructor fields.
 */
package app.core3

import androidx.compose.ui.unit.DpSize
import app.ui5.LauncherType
import app.widget7.WidgetData

data class WidgetBitmapCaptureRequest(
    val rendererId: String,
    val data: WidgetData,
    @get:JvmName("getSize") val size: DpSize,
    val tempAppWidgetId: Int,
    val widgetKey: String?,
) {
    val sizeMode = SizeMode.EXACT
    val widgetFor = LauncherType.CAPTURE

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WidgetBitmapCaptureRequest) {
            return false
        }
        return rendererId == other.rendererId && data == other.data && size == other.size &&
            sizeMode == other.sizeMode && tempAppWidgetId == other.tempAppWidgetId &&
            widgetFor == other.widgetFor && widgetKey == other.widgetKey
    }

    override fun hashCode(): Int {
        var result = rendererId.hashCode()
        result = result * 31 + data.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + sizeMode.hashCode()
        // The settle delay is always 0
        result = result * 31 + 0L.hashCode()
        result = result * 31 + tempAppWidgetId
        result = result * 31 + widgetFor.hashCode()
        result = result * 31 + (widgetKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WidgetBitmapCaptureRequest(rendererId=$rendererId, data=$data, size=$size, sizeMode=$sizeMode, " +
            "settleDelayMs=0, tempAppWidgetId=$tempAppWidgetId, widgetFor=$widgetFor, widgetKey=$widgetKey)"
    }

}
