/*
 * Composable screens and a loader for sharing a captured widget or screen image. ShareIntentResult
 * reads the current intent, runs WidgetInfoTask with an int state and a result holder, and shows
 * ShareDialog once a CaptureData is present. createShareItem builds such a CaptureData from a
 * widget id. ShareWithPermission tracks the write-storage permission before composing its share
 * content. ShareEffects loads the share apps once and hands them, with the bitmap and tags, to its
 * content lambda.
 */
package app.share2

import A.C_2
import D1.h_2
import E0.c_2
import E0.s_2
import G.O0_2
import G.p0_2
import L0.f_2
import L0.v_2
import analytics.event.EventTracker
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.compose.HomeContentLambda
import app.compose2.PhotoWidgetSwitchLambda
import app.core3.CaptureData
import app.core3.SizeData
import Ic.ColorUtils
import app.launcher.widget.LoadItemTask
import app.main.PermissionEffect
import app.palette2.EditorComposables
import app.screen2.ScreenLambda
import app.share.ShareHelper
import app.toast.ToastHelper
import app.ui5.SlotStyles
import app.units.CellSizeCalculator
import app.util.FlowUtils
import app.widget.WidgetRenderer
import app.widget12.WidgetManager
import app.widget7.WidgetPreviewKt
import app.widget10.L_2
import app.widget10.N_2
import app.widget10.U1_2
import app.widget10.b3_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import p0.f0
import p0.r_2

val dialogLambda = ScreenLambda(25)
val resultLambda = EditorComposables(10)
val permissionLambda = EditorComposables(11)

@Composable
fun ShareDialog(data: CaptureData) {
    val context = LocalContext.current
    // The capture is wrapped in an object ref so the content lambda receives it together with the
    // context.
    val ref = Ref.ObjectRef<CaptureData>()
    ref.element = data
    U1_2.a(
        null, null, null, null, null, 0,
        v_2.b(0.5f, (N_2.a.current as L_2).n),
        0L, null,
        HomeContentLambda(14, context, ref)
    )
}

@Composable
fun ShareIntentResult() {
    val context = LocalContext.current
    val intent = SlotStyles.localIntent.current as Intent
    // Starts at -1, and the early return below draws nothing until WidgetInfoTask, the only code
    // given this state, changes it.
    val mutableIntState = remember { f0(-1) }
    val result = remember { r_2.B(null as CaptureData?) }
    // The task is rebuilt only when the intent or context changes, and it is passed with the
    // intent as key.
    r_2.g(remember(intent, context) { WidgetInfoTask(context, intent, mutableIntState, result) }, intent)
    if (mutableIntState.h() == -1) return
    val shareState = result.value
    // A finished lookup can still leave the result null, and then nothing is shown.
    if (shareState != null) {
        ShareDialog(shareState)
    }
}

@Composable
fun ShareWithPermission(bitmap: Bitmap, tags: Set<String?>) {
    val context = LocalContext.current
    val scope = r_2.r()
    val resId = context.getApplicationInfo().labelRes
    val labelRes = FlowUtils.stringRes(resId)
    val iconRes = FlowUtils.stringRes(2131820582)
    val titleText = FlowUtils.stringRes(2131820940)
    val subtitleText = FlowUtils.stringRes(2131820941)
    val permission = WidgetRenderer.rememberPermissionState("android.permission.WRITE_EXTERNAL_STORAGE")
    // Remembered per permission state, so the same effect object is passed on each recomposition.
    val permissionState = remember(permission) { PermissionEffect(permission, 1) }
    r_2.c(null, permissionState)
    b3_2.a(
        O0_2.s(O0_2.u(s_2.b, null, 3), null, 3),
        null, 0L, 0L, 0.0f, 10, null,
        ClockWidgetContent(scope, context, bitmap, tags, permission, iconRes, labelRes, titleText, subtitleText, 0)
    )
}

@Composable
fun ScreenCapturePreview(bitmap: Bitmap?) {
    val modifier = O0_2.c(s_2.b, 1.0f)
    if (!(1.0f > 0.0)) {
        H.a_2.a("invalid weight; must be greater than zero")
    }
    val saveable = modifier.then(p0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
    Box(
        modifier = saveable,
        contentAlignment = c_2.E,
        propagateMinConstraints = false
    ) {
        val roundedPainter = WidgetPreviewKt.scaleSize(1.0f, ColorUtils.screenSize().value.a)
        // A null bitmap leaves the box empty.
        if (bitmap != null) {
            val imageModifier = G.c_2.B(
                O0_2.m(s_2.b, roundedPainter),
                16
            )
            C_2.d(
                f_2(bitmap),
                "Screen Capture",
                imageModifier
            )
        }
    }
}

@Composable
fun ShareEffects(bitmap: Bitmap, tags: Set<String?>) {
    val context = LocalContext.current
    val scope = r_2.r()
    // Starts as an empty list and is filled by ShareAppsTask, which is remembered without keys and
    // so is created once.
    val shareApps = remember { r_2.B(emptyList<Any>()) }
    r_2.g(remember { ShareAppsTask(shareApps) }, Unit)
    val modifier = O0_2.c(O0_2.b(s_2.b, 1.0f), 1.0f)
    // The content lambda is rebuilt when the context, scope, bitmap or tags change; shareApps is
    // not a key because it is a single remembered state object.
    Ac.a_2.e(
        modifier, null,
        G.c_2.d(10, 0.0f, 2),
        G.h_2.e, null, null, false, null,
        remember(context, scope, bitmap, tags) { PhotoWidgetSwitchLambda(scope, context, bitmap, tags, shareApps) }
    )
}

suspend fun createShareItem(context: Context, i: Int): CaptureData? {
    val ref = Ref.IntRef()
    ref.element = 1024
    WidgetManager.instance.getWidgetInfo(i)
    // The item is loaded on the IO dispatcher, and a null item ends the function with null.
    val widget = withContext(Dispatchers.IO, LoadItemTask(i))
    if (widget == null) return null

    // Without a matching renderer the function also returns null.
    val content = WidgetRenderer.findRenderer(widget)
    if (content != null) {
        val renderer = content.renderer
        val data = content.data
        // Square of ref.element pixels, width in the high and height in the low 32 bits
        val shape = ((ref.element * 1.0).roundToInt().toLong() shl 32) or
            ((ref.element * 1.0).roundToInt().toLong() and 0xffffffffL)
        // With ref.element at 1024, the packed shape is 1024 shl 32 or 1024, which is
        // 4398046512128; the label value is fitted to it and then converted to a dp size.
        val id = renderer.configId
        val label = CellSizeCalculator.toDpSize(
            WidgetPreviewKt.fitAspectRatio(
                renderer.labelProvider.invoke(data).toFloat(),
                shape
            ), context
        )
        val size = SizeData(
            h_2.e(label),
            h_2.d(label)
        )
        val widgetKey = widget.widgetKey
        // Combines the renderer's config id and data, the measured size, the widget id passed in
        // and the widget key.
        return CaptureData(
            id, data, size, i, widgetKey
        )
    }
    return null
}

// shareBitmap is in ShareBitmap.kt (in the build).
