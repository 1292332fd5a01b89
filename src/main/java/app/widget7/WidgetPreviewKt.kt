/*
 * Helpers for widget previews and sizing. Composed RemoteViews go to loadPreviewView, which either
 * inflates them fresh or reapplies them to a weakly held view of the same layout id. That view is
 * kept in a per-widget RendererContext under a string key, and inflation is the fallback when
 * reapplyPreview fails. ConfigContent draws a framed placeholder that opens configuration on
 * click. The remaining functions fit a width-to-height ratio into a size, read a version
 * annotation, detect size changes and check the default home app.
 */
package app.widget7

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.layout.Alignment
import androidx.glance.layout.padding
import app.actions.configClickable
import app.balloon.LocalRendererContext
import app.frame.WidgetFrame
import app.widget12.RendererRegistry
import com.garrerex.widget.ConfigActionCallback
import java.lang.ref.WeakReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlin.reflect.full.findAnnotations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Data that is not a ConfigRendererObj throws a ClassCastException here.
 */
val contentCache: @Composable (WidgetContentDefinition, WidgetData) -> Unit = { _, data ->
    (data as ConfigRendererObj).ConfigContent()
}

val launcherPackages = arrayOf(
    "com.teslacoilsw.launcher",
    "com.teslacoilsw.launcher.prime",
    "ginlemon.flowerfree"
)

/**
 * Null data falls back to getDefaultData(). createView then uses its default label -2, so this
 * path never caches the inflated view.
 */
fun WidgetContentDefinition.selectPreview(
    context: Context,
    data: WidgetData?,
    size: DpSize
): View {
    return if (previewEnabled) {
        runBlocking(EmptyCoroutineContext) {
            createView(context, data ?: getDefaultData(), size)
        }
    } else {
        View(context)
    }
}

/**
 * Keeps one RendererContext per widget id in the shared CACHE, created on first request, so later
 * calls with the same id get the same context.
 */
fun getPreviewViewCache(widgetId: Int): RendererContext {
    return RendererContext.CACHE.getOrPut(widgetId) { RendererContext() }
}

/**
 * Inflates [views] into a view. With a non-negative [layoutId] the inflated view is kept in [cache]
 * under [key] and reused by reapplying while the layout of [views] stays the same.
 */
suspend fun loadPreviewView(
    views: RemoteViews,
    context: Context,
    cache: RendererContext,
    layoutId: Int,
    key: String?,
    layoutDirection: Int
): View {
    if (layoutId < 0) {
        val view = views.apply(context, FrameLayout(context))
        view.layoutDirection = layoutDirection
        return view
    }
    val newLayoutId = views.layoutId
    // A null key interpolates as the text null, so all calls with a null key share one pair of
    // entries.
    val layoutKey = "__preview_layout_id:$key"
    val viewKey = "__preview_view_ref:$key"
    val savedLayoutId = cache.get(layoutKey) as? Int
    // The view is held weakly, so once nothing else references it the reference clears and a new
    // view is inflated below.
    val cached = cache.get(viewKey) as? WeakReference<*>
    val cachedView = cached?.get() as? View
    // Reapplying is tried only when the stored layout id equals the new one, because
    // RemoteViews.reapply needs a view inflated from the same layout.
    if (cachedView != null && savedLayoutId != null && savedLayoutId == newLayoutId) {
        if (reapplyPreview(views, context, cachedView, layoutDirection)) {
            return cachedView
        }
        // A failed reapply drops both entries; the fresh view below then stores new ones.
        cache.remove(layoutKey)
        cache.remove(viewKey)
    }
    val view = views.apply(context, FrameLayout(context))
    view.layoutDirection = layoutDirection
    cache.put(layoutKey, newLayoutId)
    cache.put(viewKey, WeakReference(view))
    return view
}

suspend fun reapplyPreview(
    views: RemoteViews,
    context: Context,
    view: View,
    layoutDirection: Int
): Boolean {
    // Any Throwable from reapply becomes false, which lets loadPreviewView fall back to a fresh
    // inflate.
    return try {
        // An attached view may only be touched on the main thread
        if (view.isAttachedToWindow && Looper.myLooper() != Looper.getMainLooper()) {
            withContext(Dispatchers.Main.immediate) {
                views.reapply(context, view)
                view.layoutDirection = layoutDirection
            }
        } else {
            views.reapply(context, view)
            view.layoutDirection = layoutDirection
        }
        true
    } catch (th: Throwable) {
        false
    }
}

/**
 * Resolves the default home activity. Returns false when that activity belongs to the stock
 * launcher of either checked brand or is listed in launcherPackages, and true otherwise. When
 * nothing resolves, the package is empty, matches nothing and gives true.
 */
fun isHomeLauncherSupported(): Boolean {
    val brand = Build.BRAND
    val isSamsung = brand.contains("samsung", ignoreCase = true)
    if (isSamsung) {
        val intent: Intent = Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME")
        val resolveInfo: ResolveInfo? = RendererRegistry.appContext.packageManager.resolveActivity(intent, 65536)
        val packageName = resolveInfo?.activityInfo?.packageName ?: ""
        if (packageName == "com.sec.android.app.launcher") {
             return false
        }
    }
    if (brand.contains("google", ignoreCase = true)) {
        val intent: Intent = Intent("android.intent.action.MAIN")
            .addCategory("android.intent.category.HOME")
        val resolveInfo: ResolveInfo? = RendererRegistry.appContext.packageManager.resolveActivity(intent, 65536)
        val packageName = resolveInfo?.activityInfo?.packageName ?: ""
        if (packageName == "com.google.android.apps.nexuslauncher") {
             return false
        }
    }
    val intent: Intent = Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME")
    val resolveInfo: ResolveInfo? = RendererRegistry.appContext.packageManager.resolveActivity(intent, 65536)
    val packageName: String = resolveInfo?.activityInfo?.packageName ?: ""
    return !launcherPackages.contains(packageName)
}

@Composable
fun ConfigRendererObj.ConfigContent() {
    Timber.d("BaseAppWidgetContent   ConfigRenderer ...............")
    val size = LocalSize.current
    val context = LocalContext.current
    val glanceId = LocalGlanceId.current
    val appWidgetId = if (glanceId is AppWidgetId) {
        glanceId.appWidgetId
    } else {
        // Other id implementations keep the widget id in their last declared int field
        val field = glanceId.javaClass.declaredFields.lastOrNull { it.type == Int::class.javaPrimitiveType }
        // When no int field is found, the id becomes -1, which the click action then receives.
        if (field != null) {
            field.isAccessible = true
            field.getInt(glanceId)
        } else {
            -1
        }
    }
    // The padding is a tenth of the smaller side, so a 200 x 100 dp size gives 10 dp. A click runs
    // ConfigActionCallback for the resolved widget id.
    val modifier = GlanceModifier.padding(minOf(size.width, size.height) / 10)
        .configClickable(context, ConfigActionCallback::class.java, appWidgetId, actionParametersOf())
    WidgetFrame(size, Color(0x99000000), 0.15f, modifier, Alignment.Center) {
        PlaceholderRenderer(size, context)
    }
}

@Composable
fun WidgetContentDefinition.computeScaledSize(data: WidgetData): DpSize {
    // The label provider's value is used as a width-over-height ratio and fitted inside the
    // current Glance size.
    val size = LocalSize.current
    return computeScaledSize00(getLabelProvider().invoke(data).toFloat(), size)
}

@JvmName("computeScaledSize00")
fun computeScaledSize00(
    ff: Float,
    size: DpSize
): DpSize {
    // Fits the ratio ff inside size. For 100 x 200 dp and ff 1.5, 100 < 300 holds, giving 100 x
    // 66.7 dp. For 200 x 100 dp, 200 < 150 fails, giving 150 x 100 dp.
    val m = size.width
    val scaledSize00a = if (
        m < size.height * ff
    ) DpSize(
        (m),
        m / ff
    )
    else DpSize(
        size.height * ff,
        size.height
    )
    return scaledSize00a
}

/**
 * Integer counterpart of computeScaledSize00 that rounds the derived side. Ratio 1.5 turns 100 x
 * 200 into 100 x 67 and 200 x 100 into 150 x 100.
 */
fun computeScaledIntSize(ratio: Float, size: IntSize): IntSize {
    val width = size.width
    val widthF = width.toFloat()
    val height = size.height
    val scaledWidth = height * ratio
    if (widthF < scaledWidth) {
        return IntSize(width, (widthF / ratio).roundToInt())
    }
    return IntSize(scaledWidth.roundToInt(), height)
}

/**
 * Takes the version from the first WidgetVersion annotation on the data's runtime class, and
 * returns 0 when there is none.
 */
fun WidgetData.readDataVersion(): Long {
    val version = this::class.findAnnotations(WidgetVersion::class).firstOrNull()
    if (version != null) {
        return version.version
    }
    return 0L
}

@Composable
fun WidgetContentDefinition.hasSizeChanged(): Boolean {
    val size = LocalSize.current
    // The stored value must be a DpSize or absent, or the cast throws. When it is absent, the
    // comparison is against DpSize.Zero, so any non-zero size counts as changed.
    val lastSize = LocalRendererContext.current.get("last_widget_size") as DpSize?
    return size != (lastSize ?: DpSize.Zero)
}
