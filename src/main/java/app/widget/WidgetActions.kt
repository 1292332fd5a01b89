/*
 * Packs six no-argument callbacks into one class, where the integer kind picks the action at
 * invoke time and the five generic slots are cast to different types per kind. Kind 0 stores
 * capture data for a widget at a computed size and navigates to the capture destination. Kinds 1
 * and 2 record a purchase state and launch a purchase or paywall continuation. Kinds 3 and 4
 * launch a balloon selection or share task, and any other kind clamps a bar's offset animations to
 * the available size. Slot values must match the kind, because a mismatch only fails as a
 * ClassCastException inside invoke.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.SizeF
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.balloon.BalloonSelectionTask
import app.billing.PurchaseViewModel
import app.capture.BitmapWriter
import app.core3.Cap
import app.core3.CaptureData
import app.core3.SizeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Rect as RectF2
import logging.LogConfig
import kotlin.math.roundToInt
import androidx.navigation.NavController as PendingResult
import app.option.Failure
import app.option.Success
import app.paywall.LaunchPaywallContinuation
import app.paywall.PurchaseContinuation
import app.share2.ShareToContinuation
import app.sizing.CellSizeCalculator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.unit.PackedSize
import androidx.compose.material3.TooltipState as TooltipController
import app.widget16.ScrollFloatAnimation
import app.widget16.ScrollFloatReset
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget7.scaleSizeHeight
import com.google.android.gms.internal.play_billing.ActivityLookup
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.SubscriptionOption
import kotlin.jvm.internal.Ref

// Several callbacks in one class; kind selects which one runs.
class WidgetActions private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val context: Any?,
    private val name: Any?,
    private val scope: Any?
) : () -> Unit {

    /**
     * Purchase constructor for kinds 1 and 2. It takes the view model, the Package or
     * SubscriptionOption in second, the context used to find the activity, the launch scope and
     * the name handed to the continuation.
     */
    constructor(first: PurchaseViewModel, second: Any?, context: Context, scope: CoroutineScope, name: String, kind: Int) : this(kind, first, second, context, name, scope)

    /**
     * Always yields kind 3. Parameters are placed so invoke's casts line up: the list provider
     * goes to first and the launch scope to second.
     */
    constructor(second: CoroutineScope, context: Function1<WidgetData, Unit>, name: TooltipController, first: () -> List<WidgetData>, scope: MutableState<Boolean>) : this(3, first, second, context, name, scope)

    /**
     * Always yields kind 4, with the launch scope in first, the bitmap in second and the string
     * set in scope.
     */
    constructor(first: CoroutineScope, context: Context, second: Bitmap, scope: Set<String>, name: String) : this(4, first, second, context, name, scope)

    /**
     * Untyped constructor for kind 0 and the clamping branch. Callers must place values in the
     * slots invoke casts them from.
     */
    constructor(first: Any?, second: Any?, context: Any?, name: Any?, scope: Any?, kind: Int) : this(kind, first, second, context, name, scope)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 reads each slot this way: first supplies the current widget data, second
                // the definition, context the Android context, name the widget key and scope an
                // optional NavController.
                val widgetData = (first as () -> WidgetData).invoke()
                val definition = second as WidgetContentDefinition
                val widgetDefinitionId = definition.configId
                // 1024 * 1.0 rounds to 1024, so the packed value is (1024 shl 32) or 1024, which
                // is 0x0000040000000400.
                val base = 1024 * 1.0
                // Base size of 1024 by 1024, packed as two 32-bit halves
                val packedSize = (base.roundToInt().toLong() shl 32) or (base.roundToInt().toLong() and 0xFFFFFFFFL)
                // The number returned by the definition's labelProvider for this data is combined
                // with the packed base by scaleSizeHeight. CellSizeCalculator resolves that
                // against the context into another packed size, whose halves become width and
                // height.
                val cellSize = CellSizeCalculator.resolveSize(scaleSizeHeight((definition.labelProvider.invoke(widgetData) as Number).toFloat(), packedSize), context as Context)
                val width = PackedSize.width(cellSize)
                val height = PackedSize.height(cellSize)
                // The capture request goes into BitmapWriter's shared field before navigation,
                // with no widget id: appWidgetId is -1. With a null NavController the data is
                // stored but nothing navigates.
                BitmapWriter.captureData = CaptureData(
                    rendererId = widgetDefinitionId,
                    data = widgetData,
                    size = SizeData(width, height),
                    appWidgetId = -1,
                    widgetKey = name as String
                )
                (scope as PendingResult?)?.navigate(Cap.INSTANCE)
            }
            1 -> {
                (first as PurchaseViewModel).purchaseState.value = Success(second as Package)
                // The purchase state is already set when findActivity runs, and the !! throws
                // NullPointerException if no activity is found.
                val activity = ActivityLookup.findActivity(context as Context)!!
                (scope as CoroutineScope).launch(block = PurchaseContinuation(first, activity, name as String, null) as suspend CoroutineScope.() -> Unit)
            }
            // Mirrors kind 1, but records a Failure around the SubscriptionOption and continues
            // with the paywall continuation.
            2 -> {
                (first as PurchaseViewModel).purchaseState.value = Failure(second as SubscriptionOption)
                val activity = ActivityLookup.findActivity(context as Context)!!
                (scope as CoroutineScope).launch(block = LaunchPaywallContinuation(first, activity, name as String, null) as suspend CoroutineScope.() -> Unit)
            }
            3 -> {
                // The task is built here but runs only inside the launched coroutine, so invoke
                // returns without waiting for it.
                val task = BalloonSelectionTask(context as Function1<WidgetData, Unit>, name as TooltipController, first as () -> List<WidgetData>, scope as MutableState<Boolean>)
                (second as CoroutineScope).launch { task() }
                return
            }
            // Like kind 3, this only launches the share task and does not await it.
            4 -> {
                val task = ShareToContinuation(context as Context, second as Bitmap, scope as Set<String>, name as String)
                (first as CoroutineScope).launch { task() }
                return
            }
            else -> {
                // For any other kind, first and second are the x and y offset animations, context
                // is the scope to animate in, name holds the bar's bounds in its parent and scope
                // holds the available size.
                val xAnimation = first as Animatable<Float, AnimationVector1D>
                val yAnimation = second as Animatable<Float, AnimationVector1D>
                val animationScope = context as CoroutineScope
                val boundsInParent: State<RectF2> = name as MutableState<RectF2>
                val sizeState: State<SizeF> = scope as MutableState<SizeF>
                // Each target starts at the current offset, so an axis already inside the bounds
                // is animated to the value it already has.
                val targetX = Ref.FloatRef()
                targetX.element = (xAnimation.value as Number).toFloat()
                val targetY = Ref.FloatRef()
                targetY.element = (yAnimation.value as Number).toFloat()
                val log = LogConfig.logger
                // The debug messages are built and logged only when LogConfig has at least one
                // tree.
                if (LogConfig.trees.size != 0) {
                    log.debug("TopBar boundsInParent- = " + boundsInParent.value)
                }
                if (LogConfig.trees.size != 0) {
                    log.debug("TopBar offsetX- = " + xAnimation.value)
                }
                // Keep the bar's bounds inside the available size
                val left = boundsInParent.value.left
                // Left and top checks move the offset so that edge sits at 0. For example, offsetX
                // 0 with left -10 gives 0 + -10 < 0, so targetX becomes 10.
                if ((xAnimation.value as Number).toFloat() + left < 0.0f) {
                    targetX.element = -boundsInParent.value.left
                }
                val top = boundsInParent.value.top
                if ((yAnimation.value as Number).toFloat() + top < 0.0f) {
                    targetY.element = -boundsInParent.value.top
                }
                val right = boundsInParent.value.right
                // Right and bottom run after left and top and overwrite their targets, so a bar
                // larger than the space ends up aligned on the right or bottom. For example,
                // offsetX 0, right 500 and width 400 give targetX -100.
                if ((xAnimation.value as Number).toFloat() + right > sizeState.value.width) {
                    targetX.element = sizeState.value.width - boundsInParent.value.right
                }
                val bottom = boundsInParent.value.bottom
                if ((yAnimation.value as Number).toFloat() + bottom > sizeState.value.height) {
                    targetY.element = sizeState.value.height - boundsInParent.value.bottom
                }
                // x uses ScrollFloatAnimation and y uses ScrollFloatReset, each in its own
                // coroutine, so both axes animate concurrently.
                animationScope.launch { ScrollFloatAnimation(xAnimation, targetX) }
                animationScope.launch { ScrollFloatReset(yAnimation, targetY) }
            }
        }
    }
}
