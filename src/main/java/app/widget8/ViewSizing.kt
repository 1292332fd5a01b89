package app.widget8

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.math.roundToInt

/**
 * The preview loaders' view steps, which no file declared, written from their callers: the view that
 * [factory] builds for the current size, laid out at that size.
 */
suspend fun WidgetAnimator(context: Context, factory: MutableState<((Context, DpSize) -> View?)>, sizeState: State<DpSize>): View? =
    ViewFactoryTask(context, sizeState, factory, animate = false)

/** Measures and lays out [view] at [size] (dp scaled by the display's density); a single child of a frame is centred. */
fun applySizeToView(view: View, context: Context, size: DpSize, animate: Boolean) {
    val density = context.resources.displayMetrics.density
    val width = (density * size.width.value).roundToInt()
    val height = (density * size.height.value).roundToInt()
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, width, height)
    if (view is FrameLayout && view.childCount == 1) {
        val child = view.getChildAt(0)
        child.layoutParams = (child.layoutParams as FrameLayout.LayoutParams).apply { gravity = 17 }
    }
}

/** The same sizing for a view already in a window (the caller is on the main thread). */
fun animateAttached(view: View, context: Context, size: DpSize, animate: Boolean) = applySizeToView(view, context, size, animate)

/** The keys that ask for a new view, as a read-only flow. */
fun MutableSharedFlow<Int>.collectBlock(): Flow<Int> = asSharedFlow()

/** The flow of view requests: each key asks for one view. */
fun sourceFlow(key: Flow<Int>): Flow<Int> = key
