/*
 * Crop screen UI: CropControls picks a side or bottom control layout from the screen shape, turns
 * the room those controls take into dp insets, and hosts CropContent under a RotationPanel or
 * RotationScreen. CropContent converts the insets to pixels, records the canvas size, reruns a
 * sizing coroutine whenever the source, canvas size, insets or ratio change, routes pointer input
 * to CropPointerHandler, and draws through CropCanvas. CropControls holds a single Job slot, and
 * every slider, button and gesture callback cancels that slot before touching the state, so at
 * most one animateTo animation runs at a time. animateTo either writes the target transform at
 * once, when it is already within 0.001 of the current one, or launches ResetCropAnimation.
 * applyInsets shrinks a size by pixel insets and falls back to the whole area when too little is
 * left.
 */
@file:JvmName("CropUiKt")

package app.crop2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.crop.CropImageRequest
import app.crop.CropState
import app.crop.CropTransform
import app.crop.RotationDirection
import cropbounds.CropBounds.withRotation
import cropbounds.CropBounds.constrain as fitTransform
import cropbounds.CropBounds.normalized
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
fun CropContent(
    modifier: Modifier,
    state: CropState,
    assets: CropAssets,
    request: CropImageRequest,
    areaInsets: CropAreaInsets,
    onCancel: () -> Unit,
    onDone: () -> Unit,
) {
    val density = LocalDensity.current
    // Rebuilt only when density or the dp insets change, so between those changes the same object
    // is passed to the LaunchedEffect keys below and does not restart sizing.
    val areaInsetsPx = remember(density, areaInsets) {
        with(density) {
            CropAreaInsetsPx(
                areaInsets.start.dp.toPx(),
                areaInsets.top.dp.toPx(),
                areaInsets.end.dp.toPx(),
                areaInsets.bottom.dp.toPx(),
            )
        }
    }
    // Stays IntSize.Zero until onSizeChanged reports the first layout, and it is a LaunchedEffect
    // key, so sizing runs again once the real size is known.
    val canvasSize = remember { mutableStateOf(IntSize.Zero) }
    // Converted once per source bitmap instead of on every draw.
    val bitmapHolder = remember(assets.source) { assets.source.asImageBitmap() }
    // Holding the callbacks in State lets the remembered pointer handler call the newest lambdas
    // without being rebuilt when the caller passes new ones.
    val currentOnCancel = rememberUpdatedState(onCancel)
    val currentSaveCrop = rememberUpdatedState(onDone)
    // When any key changes, LaunchedEffect cancels the running block and starts a new one, so
    // sizing always uses the latest canvas size, insets and ratio.
    LaunchedEffect(
        assets.source,
        canvasSize.value,
        areaInsetsPx,
        request.ratioX,
        request.ratioY,
    ) {
        CropSizeCoroutine(areaInsetsPx, request, state, assets, canvasSize, null).invoke(this, null)
    }
    // Its keys are the remembered State holders and the crop state, which keep their identity
    // across recompositions, so the handler is created once per state.
    val pointerHandler = remember(currentOnCancel, currentSaveCrop, state) {
        CropPointerHandler(currentOnCancel, state, currentSaveCrop)
    }
    Canvas(
        modifier = modifier
            .onSizeChanged { canvasSize.value = it }
            .pointerInput(state, assets.source, pointerHandler),
    ) {
        CropCanvas(areaInsetsPx, state, assets, request, bitmapHolder)
    }
}

@Composable
fun CropControls(
    state: CropState,
    assets: CropAssets,
    request: CropImageRequest,
    onCancel: () -> Unit,
    onReset: () -> Unit,
    onDone: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The single slot for the running transform animation, shared by every callback below.
    val jobState = remember { mutableStateOf<Job?>(null) }
    // With a Unit key this effect is set up once, and onDispose runs when the controls leave
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            // Cancel any in-flight transform animation.
            jobState.cancelJobState()
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        val configuration = LocalConfiguration.current
        // Landscape picks the side layout, for example 800 x 400 dp; a square or portrait screen
        // gets the bottom layout.
        val useSideLayout = configuration.screenWidthDp > configuration.screenHeightDp
        val layoutDirection = LocalLayoutDirection.current
        val safePadding = WindowInsets.safeDrawing.asPaddingValues()
        val startInset = safePadding.calculateStartPadding(layoutDirection)
        val endInset = safePadding.calculateEndPadding(layoutDirection)
        val topInset = safePadding.calculateTopPadding()
        val bottomInset = safePadding.calculateBottomPadding()
        // Space held back for the controls, added to the end inset in the side layout and to the
        // bottom inset otherwise.
        val reservedControlOffset = if (useSideLayout) {
            ContainerWidth + OuterPadding
        } else {
            ControlHeight + ItemSpacing
        }
        // .value turns each Dp into a plain float in dp, which CropContent converts to pixels with
        // the current density.
        val areaInsets = if (useSideLayout) {
            CropAreaInsets(
                (startInset + OuterPadding).value,
                (topInset + SmallPadding).value,
                (endInset + OuterPadding + reservedControlOffset).value,
                (bottomInset + SmallPadding).value,
            )
        } else {
            CropAreaInsets(
                (startInset + OuterPadding).value,
                (topInset + SmallPadding).value,
                (endInset + OuterPadding).value,
                (bottomInset + SmallPadding + reservedControlOffset).value,
            )
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // From the canvas, a cancel only stops the animation and leaves the outer onCancel
            // alone, while done starts animateTo without a target.
            CropContent(
                modifier = Modifier.fillMaxSize().zIndex(0f),
                state = state,
                assets = assets,
                request = request,
                areaInsets = areaInsets,
                onCancel = { jobState.cancelJobState() },
                onDone = { animateTo(state, scope, jobState) },
            )
            // Values above 180 are shifted down by 360 for display, for example 270 becomes -90;
            // 180 itself stays 180.
            val rotationDegrees = state.getRotation().rotationDegrees.let { if (it > 180f) it - 360f else it }
            // Both branches get the same callbacks; only the layout differs.
            if (useSideLayout) {
                RotationPanel(
                    rotationDegrees = rotationDegrees,
                    onRotationChange = { degrees ->
                        jobState.cancelJobState()
                        state.hasChanged = true; state.setRotation(normalized(withRotation(state.getRotation(), degrees)))
                    },
                    onRotationChangeFinished = { animateTo(state, scope, jobState) },
                    onCancel = {
                        jobState.cancelJobState()
                        onCancel()
                    },
                    onRotateLeft = { animateTo(state, scope, jobState, state.snapRotation(RotationDirection.Left)) },
                    onReset = {
                        jobState.cancelJobState()
                        onReset()
                    },
                    onRotateRight = { animateTo(state, scope, jobState, state.snapRotation(RotationDirection.Right)) },
                    onDone = {
                        jobState.cancelJobState()
                        onDone()
                    },
                )
            } else {
                RotationScreen(
                    rotationDegrees = rotationDegrees,
                    onRotationChange = { degrees ->
                        jobState.cancelJobState()
                        state.hasChanged = true; state.setRotation(normalized(withRotation(state.getRotation(), degrees)))
                    },
                    onRotationChangeFinished = { animateTo(state, scope, jobState) },
                    onCancel = {
                        jobState.cancelJobState()
                        onCancel()
                    },
                    onRotateLeft = { animateTo(state, scope, jobState, state.snapRotation(RotationDirection.Left)) },
                    onReset = {
                        jobState.cancelJobState()
                        onReset()
                    },
                    onRotateRight = { animateTo(state, scope, jobState, state.snapRotation(RotationDirection.Right)) },
                    onDone = {
                        jobState.cancelJobState()
                        onDone()
                    },
                )
            }
        }
    }
}

fun MutableState<Job?>.cancelJobState() {
    val job: Job? = this.value
    job?.cancel()
    this.value = null
}

/**
 * An explicit target comes from a 90-degree snap; without one, the end transform is derived from
 * the crop sizes so the image settles after a drag or gesture.
 */
fun animateTo(
    rotationState: CropState,
    scope: CoroutineScope,
    jobState: MutableState<Job?>,
    target: CropTransform? = null,
) {
    // Cancelled first, so a new call always replaces the running animation and never runs beside
    // it.
    jobState.cancelJobState()
    val startTransform = rotationState.getRotation()
    // Without an explicit target, derive one from the current crop.
    val endTransform = target ?: fitTransform(
        rotationState.cropSize.value,
        rotationState.getCropSize(),
        normalized(rotationState.getRotation()),
    )
    val scaleDelta = abs(startTransform.scale - endTransform.scale)
    // Shortest signed rotation difference in degrees.
    var rotationDelta = (endTransform.rotationDegrees - startTransform.rotationDegrees) % 360f
    if (rotationDelta > 180f) {
        rotationDelta -= 360f
    } else if (rotationDelta < -180f) {
        rotationDelta += 360f
    }
    val translationDeltaX = abs(startTransform.translation.x - endTransform.translation.x)
    val translationDeltaY = abs(startTransform.translation.y - endTransform.translation.y)
    // When all four differences fall under 0.001, the end transform is written directly, with no
    // coroutine.
    if (scaleDelta < 0.001f &&
        abs(rotationDelta) < 0.001f &&
        translationDeltaX < 0.001f &&
        translationDeltaY < 0.001f
    ) {
        rotationState.hasChanged = true
        rotationState.setRotation(normalized(endTransform))
        return
    }
    // The job is stored so the next animateTo or cancelJobState can stop it; the animation also
    // receives the slot.
    jobState.value = scope.launch {
        with(ResetCropAnimation(rotationState, endTransform, startTransform, jobState)) { invoke() }
    }
}

@JvmName("applyInsets")
fun Size.applyInsets(insets: CropAreaInsetsPx): Rect {
    val left = insets.start.coerceIn(0f, width)
    val top = insets.top.coerceIn(0f, height)
    val right = (width - insets.end).coerceIn(left, width)
    val bottom = (height - insets.bottom).coerceIn(top, height)
    return if (right - left <= 1f || bottom - top <= 1f) {
        Rect(Offset.Zero, this)
    } else {
        Rect(left, top, right, bottom)
    }
}

/** [state]'s size packed as the sizing step reads it: the width in the high 32 bits, the height in the low. */
fun packedSize(state: State<IntSize>): Long = (state.value.width.toLong() shl 32) or (state.value.height.toLong() and 0xFFFFFFFFL)
