/*
 * Packs nine unrelated no-argument callbacks into one function object: the constructor captures
 * four untyped values and an integer kind, and invoke casts those values to the types that kind
 * expects. Kinds 0, 4 and 6 build a coroutine object and launch it on the captured scope; kinds 1
 * and 5 return a value built from current state; kind 2 updates a catalog view model; kind 3
 * renders and returns a rounded cover bitmap; kind 7 drives a bottom sheet; kind 8 moves work to
 * the foreground; any other kind updates an animation state. Values must sit in the slots their
 * kind reads, because a mismatch fails only at invoke time with ClassCastException.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.paywall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.ImageView
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import androidx.core.view.drawToBitmap
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundUpdater
import artwork.ArtworkSizes
import billing.PurchaseRepository
import callbacks.CompletionAction
import catalog.CatalogPage
import catalog.CatalogTabs
import catalogstate.CatalogViewModel
import com.google.android.renderscript.Toolkit
import com.garrerex.player.PlayerImage
import filter.FilterMode
import filter.FilterRequest
import filter.SortOrder
import grid.GridSize
import grid.GridSpec
import grid.GridStyle
import grid.GridTheme
import imaging.BitmapUtils
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loading.ItemSource
import loading.LoadItemsCoroutine
import media.TrackInfo
import settings.LayoutSettings
import settings.SpacingSettings
import sharing.ShareImageCoroutine
import sizing.CoverSize
import units.Dimens
import views.ViewUtils
import java.util.UUID

/**
 * Several no-argument callbacks sharing one class; [kind] selects the callback and
 * the four captured values are read according to it.
 */
class PurchaseDispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * In this constructor, scope goes into first and sheetState into second, which is the order
     * the kind 7 branch reads them in.
     */
    constructor(sheetState: SheetState, scope: CoroutineScope, backProgress: y.d_2, onDismiss: () -> Unit) :
        this(scope, sheetState, backProgress, onDismiss, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // This is declared outside the when but assigned only in kind 3, where it stays null
        // unless a cover bitmap exists and scaling returns a bitmap.
        var rounded: Bitmap? = null
        return when (kind) {
            // launch returns at once, so the purchase outcome never reaches this return value,
            // which is Unit.
            0 -> {
                val activity = third as Activity
                val productId = fourth as String
                val repository = second as PurchaseRepository
                val purchase = PurchaseCoroutine(repository, activity, productId)
                (first as CoroutineScope).launch(block = purchase)
                Unit
            }
            1 -> {
                // Each state is read once, so the returned FilterRequest is a snapshot that does
                // not follow later state changes.
                val modeState = first as State<FilterMode>
                val type = modeState.value.type
                // The count is 0 whenever the mode type is 1; otherwise the numeric state is
                // truncated, so 3.7 becomes 3.
                val count = if (type != 1) (second as MutableState<Number>).value.toInt() else 0
                val query = (third as MutableState<String>).value
                val sortOrder = (fourth as MutableState<SortOrder>).value
                FilterRequest(count, query, sortOrder, modeState.value.type)
            }
            2 -> {
                (first as CatalogTabs).selection.select(0)
                val page = ((fourth as M.c_2).d.C as MutableIntState).intValue
                val category = (third as List<CatalogPage>)[page].category
                val viewModel = second as CatalogViewModel
                // uiState gets a new copied value with category and items replaced, so its
                // observers see a new value instead of a mutated one.
                viewModel.uiState.value = viewModel.uiState.value.copy(category = category, items = jc.c_2.a)
                Unit
            }
            3 -> {
                val context = second as Context
                // The artwork is rendered through a throwaway ImageView, laid out by ViewUtils and
                // stretched with FIT_XY, then captured as an RGB_565 bitmap.
                val view = ImageView(context)
                ViewUtils.layoutView(view, 10, 20)
                view.scaleType = ImageView.ScaleType.FIT_XY
                view.setImageBitmap((fourth as TrackInfo).artwork)
                val captured = view.drawToBitmap(Bitmap.Config.RGB_565)
                // The copy keeps the capture's size and config, falling back to ARGB_8888 when the
                // config is null. It is then drawn through a colour matrix whose saturation of 2.0
                // doubles colour intensity.
                var saturated = Bitmap.createBitmap(
                    captured.width, captured.height,
                    captured.config ?: Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(saturated)
                val paint = Paint()
                val matrix = ColorMatrix()
                matrix.setSaturation(2.0f)
                paint.colorFilter = ColorMatrixColorFilter(matrix)
                canvas.drawBitmap(captured, 0.0f, 0.0f, paint)
                // A failed blur keeps the saturated bitmap unchanged.
                runCatching {
                    // The 4.0f radius truncates to 4; the blur input is first passed through
                    // BitmapUtils.prepareForBlur.
                    saturated = Toolkit.blur(BitmapUtils.prepareForBlur(saturated), 4.0f.toInt())
                }
                val coverRef = first as Ref.ObjectRef<Bitmap?>
                // coverRef is shared with the caller. It holds the transformed image only until
                // the rounding below finishes, and then it is overwritten with the rounded result,
                // which may be null.
                coverRef.element = PlayerImage.transform(saturated)
                // The target size comes from CoverSize.fit with factors of 0.8, given the captured
                // float converted to pixels.
                var size: IntSize = CoverSize.fit(0.8f, 0.8f, Dimens.toPx((third as Ref.FloatRef).element, context))
                val widths = ArtworkSizes.widths
                val width = size.width
                if (width !in widths) {
                    // Snap to the first listed width below the current one and keep the aspect ratio.
                    val target = widths.firstOrNull { it < width } ?: 100
                    // For example, if widths were listed as 600, 400, 200 and width were 500, the
                    // target would be 400 and a height of 300 would become 300 * 400 / 500 = 240.
                    // When no listed width is smaller, 100 is used.
                    size = IntSize(target, ((size.height * target).toFloat() / width).roundToInt())
                }
                val source = coverRef.element
                if (source != null) {
                    val scaledWidth = size.width
                    val scaled = Bitmap.createScaledBitmap(source, scaledWidth, size.height, true)
                    if (scaled != null) {
                        // The corner radius is 4% of the scaled width, so a 400px-wide cover gets
                        // 16px radii on all four corners.
                        val radius = scaledWidth * 0.04f
                        rounded = Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888)
                        val roundedCanvas = Canvas(rounded)
                        val roundedPaint = Paint()
                        val path = Path()
                        val right = scaled.width.toFloat()
                        val bottom = scaled.height.toFloat()
                        path.addRoundRect(
                            RectF(0.0f, 0.0f, right, bottom),
                            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                            Path.Direction.CW
                        )
                        // Clipping has to come before drawBitmap, or the corners stay square.
                        // Pixels outside the path stay transparent in the ARGB_8888 target.
                        roundedCanvas.clipPath(path)
                        roundedCanvas.drawBitmap(scaled, 0.0f, 0.0f, roundedPaint)
                    }
                }
                coverRef.element = rounded
                rounded
            }
            4 -> {
                val items = ArrayList<Any?>()
                val firstState = third as MutableState<*>
                val secondState = fourth as MutableState<*>
                val source = second as ItemSource
                // Each invocation creates a fresh list and hands it to LoadItemsCoroutine together
                // with the source and both states; the coroutine runs after invoke has returned
                // Unit.
                val load = LoadItemsCoroutine(items, source, firstState, secondState)
                (first as CoroutineScope).launch(block = load)
                Unit
            }
            5 -> {
                val style = (first as MutableState<GridStyle>).value
                val theme = (second as MutableState<GridTheme>).value
                val layoutState = third as State<LayoutSettings>
                val columns = layoutState.value.grid.columns
                val rows = layoutState.value.grid.rows
                val gridSize = GridSize(columns, rows)
                val spacing = (fourth as MutableState<SpacingSettings>).value.grid.spacing
                // Like kind 1, this returns a snapshot: later changes to the four states do not
                // reach the returned GridSpec.
                GridSpec(style, theme, gridSize, spacing)
            }
            6 -> {
                val context = second as Context
                val bitmap = third as Bitmap
                val set = fourth as Set<*>
                // The bitmap and set are passed on exactly as captured; sharing runs on the scope
                // after invoke returns.
                val share = ShareImageCoroutine(context, bitmap, set)
                (first as CoroutineScope).launch(block = share)
                Unit
            }
            7 -> {
                val sheetState = second as SheetState
                val scope = first as CoroutineScope
                // Only when the sheet is Expanded and the check against PartiallyExpanded passes
                // are two coroutines launched. They run independently on the scope, and neither
                // waits for the other.
                if (sheetState.currentValue == SheetValue.Expanded &&
                    sheetState.d.h().c(SheetValue.PartiallyExpanded)
                ) {
                    val backProgress = third as y.d_2
                    scope.launch(block = k0.f1_2(backProgress, null) as suspend CoroutineScope.() -> Unit)
                    scope.launch(block = k0.g1(sheetState, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    // In this branch onDismiss is not called directly. It is wrapped in a
                    // CompletionAction registered on the job, so it is tied to the job finishing,
                    // and per kotlinx Job semantics that includes cancellation.
                    val job = scope.launch(block = k0.h1(sheetState, null) as suspend CoroutineScope.() -> Unit)
                    val onDismiss = fourth as () -> Unit
                    job.invokeOnCompletion(CompletionAction(6, onDismiss))
                }
                Unit
            }
            8 -> {
                val updater = first as WorkForegroundUpdater
                val id = second as UUID
                val foregroundInfo = third as ForegroundInfo
                val context = fourth as Context
                val workSpecId = id.toString()
                val workSpec = updater.mWorkSpecDao.getWorkSpec(workSpecId)
                // The work spec must still exist and be unfinished; otherwise this throws before
                // any foreground change is made.
                if (workSpec == null || workSpec.state.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // The processor is moved to the foreground first. SystemForegroundService is then
                // sent an ACTION_NOTIFY intent carrying the notification, its id, the service
                // type, and the spec id with its generation.
                updater.mForegroundProcessor.startForeground(workSpecId, foregroundInfo)
                val generationalId = workSpec.generationalId()
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                // Unlike the other side-effect kinds, this one returns null rather than Unit.
                null
            }
            else -> {
                val animationState = second as y.F_2
                val initial = first as Float
                val target = third as Float
                // The animation is rebuilt only when initial or target differs from the stored A
                // or B, so repeated calls with the same pair leave its state untouched.
                if (initial != animationState.A || target != animationState.B) {
                    animationState.A = initial
                    animationState.B = target
                    animationState.D = y.p0_2(fourth as y.E_2, y.e_2.j, initial, target, null)
                    animationState.H.b.value = true
                    animationState.E = false
                    animationState.F = true
                }
                Unit
            }
        }
    }
}
