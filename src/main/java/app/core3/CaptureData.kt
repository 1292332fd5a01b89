/*
 * Holds what rendering one widget to a bitmap needs: a renderer id, the widget data, a size, an
 * app widget id that defaults to -1, and a nullable key. CaptureDataSerializer encodes and decodes
 * it.
 */
package app.core3

import app.widget7.WidgetData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CaptureDataSerializer::class)
data class CaptureData(
    val rendererId: String,
    val data: WidgetData,
    val size: SizeData,
    val appWidgetId: Int = -1,
    val widgetKey: String?,
) {
    companion object {
        // Element serializers by index; only "data" needs one created lazily
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy<KSerializer<*>>(LazyThreadSafetyMode.PUBLICATION) { PolymorphicSerializer(WidgetData::class) },
            null,
            null,
            null,
        )
    }
}
