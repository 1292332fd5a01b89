/*
 * Compose UI for placing a launcher widget: two segmented rows pick horizontal and vertical
 * alignment, a strip of four surfaces hosts ThemedIconContent, and a drag preview reports an
 * animated offset to its caller. Taps in the segmented rows go to ViewModelHolder with an integer
 * option code, and the preview's close and confirm icons go to CloseAction and ConfirmAction. The
 * selected segment is read straight from LocationCache during composition. The suspend functions
 * at the end read the current orientation from LocationCache, copy the matching V or H location
 * inside the widget's render data, store the result back in LocationCache and ask WidgetManager to
 * re-render.
 */
package app.widget16

import android.content.Context
import android.util.SizeF
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import analytics.event.EventTracker
import app.actions.ConfirmAction
import app.activity.CloseAction
import androidx.compose.ui.geometry.Rect as RectF2
import app.launcher.LauncherRendererAndData
import app.launcher.widget.LauncherWidget
import app.widget.LocalWidgetExtras
import app.widget.LocalWidgetId
import app.widget.LocalWidgetLocation
import com.garrerex.R
import com.google.android.gms.internal.play_billing.ActivityLookup
import mapping.toRendererAndData
import app.ui.segmented.SegmentedButtonRow
import app.widget.location.WidgetSection
import app.widget.options.AlignmentOptionContent
import widget.click.ClickActionHolder
import app.widget12.WidgetManager
import app.widget12.WidgetSizes

/**
 * Label and icon content for the three horizontal options, each wrapping AlignmentOptionContent
 * with its own index from 3 to 8; as top-level values they are built once and the same instances
 * are reused on every composition.
 */
val horizontalStartLabel = composableLambdaInstance(27044066, false, AlignmentOptionContent(3))
val horizontalStartIcon = composableLambdaInstance(-614042077, false, AlignmentOptionContent(4))
val horizontalCenterLabel = composableLambdaInstance(86264803, false, AlignmentOptionContent(5))
val horizontalCenterIcon = composableLambdaInstance(-554821340, false, AlignmentOptionContent(6))
val horizontalEndLabel = composableLambdaInstance(145485540, false, AlignmentOptionContent(7))
val horizontalEndIcon = composableLambdaInstance(-495600603, false, AlignmentOptionContent(8))

/**
 * Vertical option content continues the index sequence at 9 to 14, in label and icon pairs.
 */
val verticalTopLabel = composableLambdaInstance(1338606078, false, AlignmentOptionContent(9))
val verticalTopIcon = composableLambdaInstance(697519935, false, AlignmentOptionContent(10))

val verticalCenterLabel = composableLambdaInstance(1397826815, false, AlignmentOptionContent(11))
val verticalCenterIcon = composableLambdaInstance(756740672, false, AlignmentOptionContent(12))

val verticalBottomLabel = composableLambdaInstance(1457047552, false, AlignmentOptionContent(13))
val verticalBottomIcon = composableLambdaInstance(815961409, false, AlignmentOptionContent(14))

@Composable
internal fun HorizontalAlignmentSection() {
    val context = LocalContext.current
    val selectedWidgetId = LocalWidgetId.current
    val coroutineScope = rememberCoroutineScope()
    // Option codes 0, 1 and 2 go to ViewModelHolder with the start, center and end content; each
    // handler is remembered on scope, context and widget id, so it is rebuilt only when one of
    // these changes.
    val options = listOf(
        ClickActionHolder(
            label = horizontalStartLabel,
            icon = horizontalStartIcon,
            onClick = remember(coroutineScope, context, selectedWidgetId) {
                ViewModelHolder(
                    coroutineScope,
                    context,
                    selectedWidgetId,
                    0
                )
            }
        ),
        ClickActionHolder(
            label = horizontalCenterLabel,
            icon = horizontalCenterIcon,
            onClick = remember(coroutineScope, context, selectedWidgetId) {
                ViewModelHolder(
                    coroutineScope,
                    context,
                    selectedWidgetId,
                    1
                )
            }
        ),
        ClickActionHolder(
            label = horizontalEndLabel,
            icon = horizontalEndIcon,
            onClick = remember(coroutineScope, context, selectedWidgetId) {
                ViewModelHolder(
                    coroutineScope,
                    context,
                    selectedWidgetId,
                    2
                )
            }
        )
    )
    // Maps the stored hAlign to a segment index: 4 selects 0, 2 selects 1, 1 selects 2, and any
    // other value, for example 0, falls back to the middle segment 1.
    val selectedIndex = when (LocationCache.getLocation(
        selectedWidgetId,
        LocationCache.getOrientation(context)
    ).hAlign) {
        1 -> 2
        2 -> 1
        4 -> 0
        else -> 1
    }
    // The 10 dp top padding comes after the 40 dp height, so the buttons get 30 dp of it.
    SegmentedButtonRow(
        Modifier
            .width(200.dp)
            .height(40.dp)
            .padding(top = 10.dp),
        options,
        selectedIndex,
        null,
        null,
        SegmentedButtonDefaults.colors(
            inactiveContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            inactiveContentColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    )
}

@Composable
fun WidgetLocationPreview(
    parentSizeParam: SizeF,
    boundsInParentParam: RectF2,
    callback: (x: Float, y: Float) -> Unit
) {
    // These state wrappers let the remembered pointer handler keep reading the newest bounds and
    // parent size after recomposition without being rebuilt.
    val boundsVal = rememberUpdatedState(boundsInParentParam)
    val sizeVal = rememberUpdatedState(parentSizeParam)
    val activity = ActivityLookup.findActivity(LocalContext.current)
    // ------------------ OFFSET ANIMATION ENGINE ------------------
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }

    // Holds the latest callback so the collector below keeps running when the caller passes a new
    // lambda on recomposition.
    val currentCallback = rememberUpdatedState(callback)
    // Reports every offset change to the caller
    LaunchedEffect(offsetX, offsetY) {
        // snapshotFlow emits whenever either Animatable value changes and skips a pair equal to
        // the previous one, so each distinct position during an animation reaches the callback as
        // an x, y pair.
        snapshotFlow { offsetX.value to offsetY.value }
            .collect { (x, y) -> currentCallback.value(x, y) }
    }

    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = {})
            .background(MaterialTheme.colorScheme.background, RectangleShape)
            .pointerInput(
                Unit,
                remember(offsetX, offsetY, boundsVal, sizeVal, coroutineScope) {
                    // Every key here is a remembered, stable object, so in practice one handler is
                    // built and kept; it gets both Animatables, the scope to launch on, and the
                    // state holders for bounds and size.
                    PointerBoundsHandler(offsetX, offsetY, coroutineScope, boundsVal, sizeVal)
                }
            )
    ) {
        // Drag handle: 40 dp touch target with 6 dp padding, so the drawable occupies 28 dp.
        Icon(
            painter = painterResource(R.drawable.ic_drag_handle_24px),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = {}
                )
                .size(40.dp)
                .padding(6.dp)
        )
        // Weighted spacer pushes the close and confirm icons to the end of the row.
        Spacer(Modifier.weight(1f))
        // Modifier order matters here: clickable comes before the paddings, so the unbounded
        // ripple and touch area cover the full 40 dp, the circle background fills the 28 dp left
        // after 6 dp padding, and the glyph is drawn in the inner 18 dp after 5 dp more.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = remember(activity) { CloseAction(activity, 5) }
                )
                .padding(6.dp)
                .background(Color(0xFFED6A5E), RoundedCornerShape(100))
                .padding(5.dp),
            tint = Color.White
        )
        // Widget extras from the composition are passed to ConfirmAction and are also a remember
        // key, so the handler is recreated when they change.
        val durationScale = LocalWidgetExtras.current
        // Same 40, 28 and 18 dp layering as the close icon, on a green circle;
        // RoundedCornerShape(100) is 100 percent rounding, which makes a circle.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = remember(durationScale, activity) { ConfirmAction(23, durationScale, activity) }
                )
                .padding(6.dp)
                .background(Color(0xFF61C554), RoundedCornerShape(100))
                .padding(5.dp),
            tint = Color.White
        )
    }
}

@Composable
fun WidgetLocationSection(enabled: Boolean) {
    // Sits in the composable body, so the event is sent on every composition of this function, not
    // once per display.
    EventTracker.trackEvent("widget_location_ui_show")
    val context = LocalContext.current
    // Zero-sized bounds and parent size, held as mutable state and handed to WidgetSection below.
    val boundsInParent = remember { mutableStateOf(RectF2(0f, 0f, 0f, 0f)) }
    val parentSizeInternal = remember { mutableStateOf(SizeF(0f, 0f)) }
    val selectedWidgetId = LocalWidgetId.current
    val widgetStore = LocalWidgetLocation.current
    val durationScale = LocalWidgetExtras.current
    val size = WidgetSizes.getWidgetSize(selectedWidgetId)
    val coroutineScope = rememberCoroutineScope()

    if (enabled) {
        // SessionEffect is remembered on all six inputs; a change in any of them, such as a
        // different widget id or size, builds a new one.
        val onOffset = remember(selectedWidgetId, coroutineScope, durationScale, context, size, widgetStore) {
            SessionEffect(
                sizeLevel = selectedWidgetId,
                cscope = coroutineScope,
                cache = durationScale,
                context = context,
                size = size,
                loc = widgetStore
            )
        }
        // widgetStore is the effect key and onOffset is the effect body, so the effect is disposed
        // and restarted when the store changes and disposed when enabled turns false.
        DisposableEffect(widgetStore, onOffset)
    }
    // Forces left-to-right layout so the section's horizontal positions are not mirrored under a
    // right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        WidgetSection(parentSizeInternal, boundsInParent)
    }
}

@Composable
internal fun AlignmentPreviewGrid() {
    val selectedWidgetId = LocalWidgetId.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Four 50 dp surfaces plus three 1 dp spacers give a strip 203 dp wide, centered in the
    // full-width row; 10 dp of the 40 dp height is top padding.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(40.dp)
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        val containerColor = MaterialTheme.colorScheme.surfaceVariant

        // Corner sizes are percentages in top-start, top-end, bottom-end, bottom-start order, so
        // only the outer left corners are rounded here and only the outer right ones on the last
        // surface.
        Surface(
            modifier = Modifier.width(50.dp).fillMaxHeight(1f),
            shape = RoundedCornerShape(30, 0, 0, 30),
            color = containerColor
        ) {
            // The first argument selects the option shown in each surface, 0 through 3 from left
            // to right.
            ThemedIconContent(
                0,
                coroutineScope,
                context,
                selectedWidgetId
            )
        }
        Spacer(Modifier.width(1.dp))
        Surface(
            modifier = Modifier.width(50.dp).fillMaxHeight(1f),
            shape = RoundedCornerShape(0, 0, 0, 0),
            color = containerColor
        ) {
            ThemedIconContent(
                1,
                coroutineScope,
                context,
                selectedWidgetId
            )
        }
        Spacer(Modifier.width(1.dp))
        Surface(
            modifier = Modifier.width(50.dp).fillMaxHeight(1f),
            shape = RoundedCornerShape(0, 0, 0, 0),
            color = containerColor
        ) {
            ThemedIconContent(
                2,
                coroutineScope,
                context,
                selectedWidgetId
            )
        }
        Spacer(Modifier.width(1.dp))
        Surface(
            modifier = Modifier.width(50.dp).fillMaxHeight(1f),
            shape = RoundedCornerShape(0, 30, 30, 0),
            color = containerColor
        ) {
            ThemedIconContent(
                3,
                coroutineScope,
                context,
                selectedWidgetId
            )
        }
    }
}

@Composable
internal fun VerticalAlignmentSection() {
    val context = LocalContext.current
    val selectedWidgetId = LocalWidgetId.current
    val coroutineScope = rememberCoroutineScope()
    // Vertical options use codes 3, 4 and 5, after the horizontal 0 to 2, with the top, center and
    // bottom content.
    val optionsVertical = listOf(
        ClickActionHolder(
            label = verticalTopLabel,
            icon = verticalTopIcon,
            onClick = remember(coroutineScope, context, selectedWidgetId) {
                ViewModelHolder(
                    coroutineScope,
                    context,
                    selectedWidgetId,
                    3
                )
            }
        ),
        ClickActionHolder(
            label = verticalCenterLabel,
            icon = verticalCenterIcon,
            onClick = remember(coroutineScope, context, selectedWidgetId) {
                ViewModelHolder(
                    coroutineScope,
                    context,
                    selectedWidgetId,
                    4
                )
            }
        ),
        ClickActionHolder(
            label = verticalBottomLabel,
            icon = verticalBottomIcon,
            onClick = remember(coroutineScope, context, selectedWidgetId) {
                ViewModelHolder(
                    coroutineScope,
                    context,
                    selectedWidgetId,
                    5
                )
            }
        )
    )

    SegmentedButtonRow(
        Modifier
            .width(200.dp)
            .height(40.dp)
            .padding(top = 10.dp),
        optionsVertical,
        when (LocationCache.getLocation(
            selectedWidgetId,
            LocationCache.getOrientation(context)
        ).vAlign) {
            8 -> 2
            16 -> 1
            32 -> 0
            else -> 1
        },
        null,
        null,
        SegmentedButtonDefaults.colors(
            inactiveContainerColor = MaterialTheme.colorScheme.surfaceVariant,
            activeContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
            inactiveContentColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    )
}

/**
 * Sets hAlign for the widget's current orientation and persists and re-renders the result; if the
 * widget state is not found, nothing is stored or rendered.
 */
suspend fun applyHorizontalAlignment(
    context: Context,
    appWidgetId: Int,
    gravity: Int
) {
    EventTracker.logEvent("widget_align_change", null)
    val widgetOrientation = LocationCache.getOrientation(context)
    // The location comes from LocationCache, not from the render data, so the cached location
    // replaces the one in the render data for that orientation, with only hAlign changed.
    val location = LocationCache.getLocation(appWidgetId, widgetOrientation)
    WidgetManager.fetchWidgetState(appWidgetId)
        ?.let(LauncherWidget::toRendererAndData)
        ?.let { renderData: LauncherRendererAndData ->
            when (widgetOrientation) {
                // The when covers both ThemeMode values V and H, and only the location for the
                // current orientation is replaced; the other one keeps its value from the render
                // data.
                ThemeMode.V -> {
                    renderData.copy(
                        locationV = location.copy(hAlign = gravity)
                    )
                }

                ThemeMode.H -> {
                    renderData.copy(
                        locationH = location.copy(hAlign = gravity)
                    )
                }
            }
        }?.also {

            // The cache is written before the render request, so a later getLocation already
            // returns the new alignment.
            LocationCache.storeLocation(appWidgetId, it)
            WidgetManager.renderWidget(it, true, 300L)
        }
}

/**
 * Multiplies the current scale by 1 plus newScale: with a scale of 2.0, newScale 0.1 gives 2.2 and
 * newScale -0.5 gives 1.0; newScale -1 gives 0.
 */
suspend fun applyWidgetScale(
    context: Context,
    appWidgetId: Int,
    newScale: Float
) {
    EventTracker.logEvent("widget_scale") { bundle -> bundle["scale"] = newScale.toString() }
    // Unlike the alignment functions, the location being scaled is taken from the render data
    // itself, not from LocationCache.
    val renderData = WidgetManager.fetchWidgetState(appWidgetId)?.let(LauncherWidget::toRendererAndData)
    val size = WidgetSizes.getWidgetSize(appWidgetId)
    val widgetOrientation = LocationCache.getOrientation(context)
    val newRenderData = renderData?.let { it ->
        when (widgetOrientation) {
            ThemeMode.V -> {
                it.copy(
                    locationV = it.locationV.copy(
                        scale = (1 + newScale) * it.locationV.scale,
                        targetSize = size
                    )
                )
            }

            ThemeMode.H -> {
                it.copy(
                    locationH = it.locationH.copy(
                        scale = (1 + newScale) * it.locationH.scale,
                        targetSize = size
                    )
                )
            }
        }
    }
    // Runs only when the widget state was found; the render request passes false, unlike the
    // alignment changes, which pass true, both with 300L.
    newRenderData?.also {

        LocationCache.storeLocation(appWidgetId, newRenderData)
        WidgetManager.renderWidget(it, false, 300L)
    }
}

/**
 * Works like applyHorizontalAlignment, but replaces vAlign; the vertical row's stored values 8, 16
 * and 32 are what its segment mapping reads back.
 */
suspend fun applyVerticalAlignment(
    context: Context,
    appWidgetId: Int,
    gravity: Int
) {
    EventTracker.logEvent("widget_align_v_change", null)
    val widgetOrientation = LocationCache.getOrientation(context)
    val location = LocationCache.getLocation(appWidgetId, widgetOrientation)
    WidgetManager.fetchWidgetState(appWidgetId)
        ?.let(LauncherWidget::toRendererAndData)
        ?.let { renderData: LauncherRendererAndData ->
            when (widgetOrientation) {
                ThemeMode.V -> {
                    renderData.copy(
                        locationV = location.copy(vAlign = gravity)
                    )
                }

                ThemeMode.H -> {
                    renderData.copy(
                        locationH = location.copy(vAlign = gravity)
                    )
                }
            }
        }?.also {

            // As in the horizontal case, the cache is written first, then the render request
            // follows with true and 300L.
            LocationCache.storeLocation(appWidgetId, it)

            WidgetManager.renderWidget(it, true, 300L)
        }
}
