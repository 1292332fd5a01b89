/*
 * Describes one kind of widget and turns its data into Android views. renderContent resolves
 * context-dependent data and hands it to previewRenderer. createView and createRemoteViews both
 * run that composition through Glance inside a blocking coroutine. createView then passes the
 * RemoteViews to loadPreviewView with a per-label RendererContext, so previews with the same
 * non-negative label can reuse an inflated view.
 */
package app.widget7

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalContext
import androidx.glance.appwidget.ExperimentalGlanceRemoteViewsApi
import androidx.glance.appwidget.GlanceRemoteViews
import app.ui5.LauncherType
import app.compose.draw.ClassLambda
import app.lambdas.KClassLambda
import app.sizing.SizeLambda
import app.widget12.WidgetSize
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking

abstract class WidgetContentDefinition(
    @JvmField val configId: String,
    enumClass: KClass<*>,
    @JvmField val defaultData: WidgetData,
    @JvmField val sizeMapper: (WidgetData) -> Any? = SizeLambda(11),
    @JvmField val spanCount: Int = 3,
    @JvmField val sizeMode: WidgetSize = WidgetSize.S4x2,
    @JvmField val items: List<Any?> = emptyList(),
    @JvmField val labelProvider: (WidgetData) -> Number,
    @JvmField val isFixed: Boolean = true,
    converter: Function<*> = KClassLambda(enumClass, 17),
    wrapper: suspend (Any?, Any?, Any?) -> Any? = { _, data, _ -> data },
    @JvmField val previewRenderer: (@Composable (WidgetContentDefinition, WidgetData) -> Unit)?
) {
    @JvmField
    val previewEnabled: Boolean = true

    // Built from the constructor's enumClass. encodeData calls it as a function from the data to a
    // String.
    @JvmField
    val factory: Function1<*, *> = ClassLambda(enumClass, 26)

    @JvmField
    val converter: Function<*> = converter

    @JvmField
    val wrapper: suspend (Any?, Any?, Any?) -> Any? = wrapper

    @Composable
    open fun renderContent(data: WidgetData) {
        val context = LocalContext.current
        // Data implementing ContextResolvable is first resolved against the Glance context, and
        // resolve must return a WidgetData or the cast throws. With no previewRenderer, nothing is
        // emitted.
        val resolvedData = if (data is ContextResolvable) data.resolve(context) as WidgetData else data
        previewRenderer?.invoke(this, resolvedData)
    }

    /** The JSON that [data] is stored as, read back by [converter]. */
    @Suppress("UNCHECKED_CAST")
    fun encodeData(data: WidgetData): String = (factory as (Any) -> String)(data)

    // These are open accessors over the constructor values. selectPreview and computeScaledSize
    // read through them, so a subclass override takes effect there.
    open fun  getDefaultData(): WidgetData = defaultData
    open fun  getConfigId(): String = configId
    open fun  getSizeMode(): WidgetSize = sizeMode
    open fun  getSpanCount(): Int = spanCount
    open fun  getLabelProvider(): (WidgetData) -> Number = labelProvider
    open fun  getSizeMapper(): (WidgetData) -> Any? = sizeMapper

    @OptIn(ExperimentalGlanceRemoteViewsApi::class)
    @JvmName("createView")
    fun createView(
        context: Context,
        data: WidgetData,
        size: DpSize = DpSize.Zero,
        label: Int = -2,
        widgetFor: LauncherType = LauncherType.PREVIEW,
        textStyle: String? = null
    ): View {
        return if (previewEnabled) {
            // Blocks the calling thread until composing and inflating finish. label selects the
            // RendererContext and is also loadPreviewView's layoutId, while textStyle becomes its
            // cache key. With the default label -2 the layoutId is negative, so every call
            // inflates a fresh view and caches nothing.
            runBlocking(EmptyCoroutineContext) {
                val views = GlanceRemoteViews().compose(context, size) {
                    renderContent(data)
                }.remoteViews
                loadPreviewView(
                    views,
                    context,
                    getPreviewViewCache(label),
                    label,
                    textStyle,
                    context.resources.configuration.layoutDirection
                )
            }
        } else {
            View(context)
        }
    }

    @OptIn(ExperimentalGlanceRemoteViewsApi::class)
    open fun createRemoteViews(
        context: Context,
        data: WidgetData,
        size: DpSize
    ): RemoteViews {
        // This is the same composition as createView, but the RemoteViews are returned as they
        // are, without inflating or caching.
        return runBlocking(EmptyCoroutineContext) {
            GlanceRemoteViews().compose(context, size) {
                renderContent(data)
            }.remoteViews
        }
    }
}
