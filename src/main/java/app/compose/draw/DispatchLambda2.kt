/*
 * Holds many small one-argument callbacks in one class. `id` picks the branch that runs, `owner`
 * and `payload` hold the values captured for that branch, and `p1` is the call argument. The
 * branches draw overlays, turn drag deltas into scroll or anchor updates, place children, build
 * lazy list, grid and tab content, measure grid lines, and release lazy layout state. Each branch
 * casts `owner`, `payload` and `p1` to the types it expects, so pairing an id with the wrong
 * values throws ClassCastException on the first call.
 */
package app.compose.draw

import android.content.Context
import android.view.View
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import app.clock.model.PaletteMode
import app.compose.HomeContentLambda
import app.compose2.ComposeLambda
import app.entries.Entry
import app.preference.Preference
import app.screens.PreferenceScreen
import app.settings.PreferenceContentLambda
import app.tabs.TabScope
import app.ui3.ColorItemRenderer
import app.widget4.WidgetRefreshAction
import app.animation.AnchorState
import app.animation.AnimatableRunner
import gestures.DeltaAccumulator
import gestures.DragDelta
import gestures.Listener
import gestures.ListenerQueue
import gestures.ScrollLogic
import gestures.Scroller
import gestures.Tracker
import grid.Grid
import grid.Item
import grid.Measurer
import grid.Scope
import icons.TabIcon
import interaction.ReceiverItem
import interaction.ReceiverRecord
import layout.Binder
import layout.DisposeAction
import layout.Options
import layout.Padding
import layout.Sizing
import lazylayout.PendingRequest
import lazylayout.Session
import lazylayout.Store
import pager.ComposeBlock
import pager.Pager
import textlinks.Animator
import textlinks.LinkMeasurePolicy
import textlinks.LinkScope
import textlinks.RectResult
import textlinks.measureLinkPlaceables
import kotlin.coroutines.resume
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared body for many small lambdas; [id] picks the one that runs.
internal class DispatchLambda2(
    val id: Int,
    val owner: Any?,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the id 16 callback, with `context` as `owner` and `preferenceState` as `payload`.
     */
    constructor(screen: PreferenceScreen, context: Context, preferenceState: State<*>) :
        this(16, context, preferenceState)

    /**
     * Builds the id 27 callback. The interaction source goes into `owner` and the state into
     * `payload`, the reverse of the parameter order.
     */
    constructor(state: State<*>, interactionSource: MutableInteractionSource) :
        this(27, interactionSource, state)

    /**
     * `when` is used as a statement here, so branch values such as tryEmit's Boolean or a
     * callback's result are dropped. Only ids 13, 14, 15, 18, 19 and 27 return something other
     * than Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            // tryEmit does not suspend, so this can run outside a coroutine. Whether the emit
            // succeeded is ignored.
            0 -> (owner as MutableInteractionSource).tryEmit(payload as ReceiverItem)

            1 -> {
                with(p1 as ContentDrawScope) {
                    // Content is drawn first so the path is painted over it.
                    drawContent()
                    drawPath(owner as Path, payload as Brush)
                }
            }

            2 -> {
                with(p1 as ContentDrawScope) {
                    drawContent()
                    drawPath((owner as Outline.Generic).path, payload as Brush)
                }
            }

            3 -> (owner as MutableInteractionSource).tryEmit(payload as ReceiverRecord)

            4 -> {
                val pressedOffset = (p1 as DragDelta).delta
                val scroller = owner as Scroller
                // Flips both components when reversed. For example, a vertical scroller that is
                // reversed turns delta (3, -8) into (-3, 8), which gives a scroll offset of 8.
                val v = if (scroller.isReversed()) pressedOffset * -1f else pressedOffset * 1f
                val scrollOffset = if (scroller.orientation == Orientation.Vertical) v.y else v.x
                // The anchor state is dragged to the absolute value returned for this delta, not
                // moved by the raw delta.
                val totalOffset = scroller.state.newOffsetForDelta(scrollOffset)
                (payload as AnchorState).dragTo(totalOffset)
            }

            // Removes the listener captured at creation, so each instance detaches exactly one
            // listener.
            5 -> (owner as ListenerQueue).listeners.remove(payload as Listener)

            6 -> {
                val pressedOffset2 = (p1 as DragDelta).delta
                val tracker = payload as Tracker
                // Same axis and sign selection as id 4. Here the result goes straight to dragBy as
                // a relative amount. For example, delta (5, 2) on a horizontal tracker that is not
                // reversed drags by 5.
                val v = if (tracker.reverseDirection) pressedOffset2 * -1f else pressedOffset2 * 1f
                val totalOffset = if (tracker.orientation == Orientation.Vertical) v.y else v.x
                (owner as DragScope).dragBy(totalOffset)
            }

            7 -> {
                val drag = p1 as DragDelta
                // Indirect input has its sign inverted.
                val scrollFactor = if (drag.isIndirect) -1f else 1f
                val orientation = (payload as ScrollLogic).orientation
                // Keep only the movement along the scroll axis.
                val scrollOffset = if (orientation == Orientation.Horizontal) {
                    drag.delta.copy(y = 0f)
                } else {
                    drag.delta.copy(x = 0f)
                }
                (owner as AnimatableRunner).dispatch(NestedScrollSource.UserInput, scrollOffset * scrollFactor)
            }

            8 -> {
                val accumulator = owner as DeltaAccumulator
                // The pending value is read and reset before the callback runs, so each
                // accumulated amount is delivered once. For example, 12.5 is passed on and the
                // field drops to 0. Anything the callback adds to pendingDelta while it runs is
                // kept.
                val value = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (payload as (Float) -> Any?).invoke(value)
            }

            9 -> {
                val index = p1 as Int
                val action = WidgetRefreshAction(payload as Pager, index, null)
                (owner as CoroutineScope).launch(block = action)
            }

            10 -> {
                val m = p1 as Placeable.PlacementScope
                val data = owner as Options
                val placeable = payload as Placeable
                with(m) {
                    // placeRelative mirrors the x position in right-to-left layouts and place does
                    // not. The Dp values are rounded to pixels through the placement scope's
                    // density.
                    if (data.rtlAware) {
                        placeable.placeRelative(data.x.roundToPx(), data.y.roundToPx())
                    } else {
                        placeable.place(data.x.roundToPx(), data.y.roundToPx())
                    }
                }
            }

            11 -> {
                val m = p1 as Placeable.PlacementScope
                val data = owner as Sizing
                // The offset is computed with the placement scope, so it can depend on that
                // scope's density.
                val offset = data.offset(m)
                val placeable = payload as Placeable
                with(m) {
                    if (data.rtlAware) {
                        // The layer variants place the child on its own graphics layer.
                        placeable.placeRelativeWithLayer(offset.x, offset.y)
                    } else {
                        placeable.placeWithLayer(offset.x, offset.y)
                    }
                }
            }

            12 -> {
                val m = p1 as Placeable.PlacementScope
                val data = owner as Padding
                val placeable = payload as Placeable
                with(m) {
                    if (data.rtlAware) {
                        // The start and top insets become the child's position, with the same
                        // right-to-left choice as id 10.
                        placeable.placeRelative(data.start.roundToPx(), data.top.roundToPx())
                    } else {
                        placeable.place(data.start.roundToPx(), data.top.roundToPx())
                    }
                }
            }

            13 -> {
                val binder = owner as Binder
                val view = payload as View
                binder.attach(view)
                // Attaches the view now and returns an object built from the same binder and view
                // for later disposal.
                return DisposeAction(0, binder, view)
            }

            14 -> {
                // Builds one (item index, constraints) pair per span in the given line. Item
                // indices count up from the line's first item, and the slot advances by each
                // span's width.
                val lineIndex = p1 as Int
                val record = (owner as Scope).lineConfiguration(lineIndex)
                val spans = record.spans
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                var index = record.firstItemIndex
                var slot = 0
                for (i in spans.indices) {
                    val span = (spans[i] as Item).packedSpan.toInt()
                    val constraints = (payload as Measurer).childConstraints(slot, span)
                    result.add(Pair(index, constraints))
                    index++
                    slot += span
                }
                return result
            }

            15 -> {
                val index = p1 as Int
                val measurer = owner as Measurer
                val span = measurer.spanProvider.spanOf(index)
                // Measures a single item as if it started in slot 0, using the span that the
                // provider reports for its index.
                val constraints = measurer.childConstraints(0, span)
                val grid = payload as Grid
                return grid.measureItem(index, constraints, 0, span, grid.spacing)
            }

            16 -> {
                val scope = p1 as LazyListScope
                val preferenceState = payload as State<*>
                // Reads the current value with a cast to Preference, which throws if the state
                // holds anything else.
                preferenceState.value as Preference
                val content = PreferenceContentLambda(preferenceState, 3)
                // Adds exactly one item whose content reads `preferenceState` when it composes.
                scope.item(
                    content = composableLambdaInstance(-1957832218, true, content)
                        as @Composable LazyItemScope.() -> Unit
                )
            }

            17 -> {
                val session = owner as Session
                // Releases the handle only if one is held, then clears it so it is not released
                // twice.
                session.handle?.release()
                session.handle = null
                val request = payload as PendingRequest
                // Resumes the waiting continuation at most once. Clearing it matters because
                // resuming a continuation a second time throws IllegalStateException.
                request.continuation?.resume(Unit)
                request.continuation = null
            }

            18 -> {
                val store = owner as Store
                // The key is removed right away. The returned object is built from the same store
                // and key.
                store.previouslyComposedKeys.remove(payload)
                return DisposeAction(1, store, payload)
            }

            // Both the registry and the restored map may be null. The map is the value passed in
            // as `p1`.
            19 -> return Store(
                owner as SaveableStateRegistry?,
                p1 as Map<String, List<Any?>>?,
                payload as SaveableStateHolder
            )

            20 -> {
                val scope = p1 as LazyListScope
                val entries = owner as Iterable<*>?
                if (entries != null) {
                    // Adds one item per entry, in iteration order. A null iterable adds nothing.
                    for (item in entries) {
                        val content = HomeContentLambda(
                            id = 4,
                            owner = item as Entry,
                            payload = payload as Context
                        )
                        scope.item(
                            content = composableLambdaInstance(-1266011472, true, content)
                                as @Composable LazyItemScope.() -> Unit
                        )
                    }
                }
            }

            21 -> {
                val scope = p1 as Placeable.PlacementScope
                val block = ComposeBlock(
                    id = 0,
                    owner = payload as ArrayList<*>
                )
                // The block built from `payload` runs inside motion frame-of-reference placement.
                scope.withMotionFrameOfReferencePlacement(block)
                (owner as State<*>).value
            }

            22 -> {
                // Throws IndexOutOfBoundsException if `p1` is not a valid index into `payload`.
                // The predicate's result is discarded.
                val item = (payload as List<*>)[p1 as Int]
                val predicate = owner as (Any?) -> Any?
                predicate.invoke(item)
            }

            23 -> {
                val scope = p1 as TabScope
                // Appends one tab per map entry, in the map's iteration order. Each tab captures
                // the entry's icon, the shared callback and the key's `value`.
                for (entry in (owner as Map<*, *>).entries) {
                    val value = (entry.key as PaletteMode).value
                    val icon = entry.value as TabIcon
                    val content = ComposeLambda(
                        id = 10,
                        owner = icon,
                        payload = payload as (Any?) -> Any?,
                        value = value
                    )
                    scope.tabs.add(composableLambdaInstance(175957601, true, content))
                }
            }

            24 -> {
                val scope = p1 as LazyGridScope
                val list = owner as ArrayList<*>
                // The item count is read once when this runs. Later changes to the list do not
                // change the count registered here.
                val size = list.size
                val block = ColorItemRenderer(
                    id = 0,
                    owner = list,
                    payload = payload as (Any?) -> Any?
                )
                scope.items(
                    size,
                    itemContent = composableLambdaInstance(-2131410103, true, block)
                        as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }

            25 -> {
                with(p1 as ContentDrawScope) {
                    drawContent()
                    val animator = owner as Animator
                    // The brush fills the whole draw area over the content while the link is
                    // pressed or hovered, and draws nothing otherwise.
                    if (animator.pressed.value || animator.hovered.value) {
                        drawRect(payload as Brush)
                    }
                }
            }

            26 -> {
                val m = p1 as Placeable.PlacementScope
                val shouldMeasureLinks = (payload as LinkMeasurePolicy).shouldMeasureLinks
                // If this returns null, nothing is placed.
                val placeables = measureLinkPlaceables(owner as List<*>, shouldMeasureLinks)
                if (placeables != null) {
                    with(m) {
                        for (i in placeables.indices) {
                            val (placeable, position) = placeables[i]
                            // A missing position callback places the child at (0, 0). Positions
                            // are computed here, at placement time.
                            placeable.place(position?.invoke() ?: IntOffset(0, 0))
                        }
                    }
                }
            }

            // Returns an object built from the state and the interaction source and performs no
            // other action here.
            27 -> return DisposeAction(2, payload as State<*>, owner as MutableInteractionSource)

            28 -> {
                val layerScope = p1 as GraphicsLayerScope
                val linkScope = owner as LinkScope
                val text = linkScope.text
                val layoutState = linkScope.layoutResultState
                val layoutText = layoutState.value?.layoutInput?.text
                var path: Path? = null
                // The path is only built when the current layout was made for this scope's text.
                // An outdated layout would give offsets for different text.
                if (text == layoutText) {
                    val layoutResult = layoutState.value
                    if (layoutResult != null) {
                        // A null range means nothing of the link is visible, so no clip shape is
                        // set.
                        val range = LinkScope.visibleRange(payload as AnnotatedString.Range<*>, layoutResult)
                        if (range != null) {
                            val start = range.start
                            val end = range.end
                            path = layoutResult.getPathForRange(start, end)
                            val firstBox = layoutResult.getBoundingBox(start)
                            // `end` is exclusive, so the last character of the range is at `end -
                            // 1`.
                            val lastIndex = end - 1
                            val lastBox = layoutResult.getBoundingBox(lastIndex)
                            val paragraph = layoutResult.multiParagraph
                            // On a single line the left edge is the smaller of the two boxes' left
                            // values. For a range that spans lines it is 0, because the path
                            // starts at line beginnings.
                            val left = if (paragraph.getLineForOffset(start) == paragraph.getLineForOffset(lastIndex)) {
                                min(lastBox.left, firstBox.left)
                            } else {
                                0f
                            }
                            // Move the path so that the range's top-left corner sits at the origin.
                            path.translate(-Offset(left, firstBox.top))
                        }
                    }
                }
                val shape = if (path != null) RectResult(path) else null
                // When no path is produced the layer's shape and clip are left as they were.
                if (shape != null) {
                    layerScope.shape = shape
                    layerScope.clip = true
                }
            }

            else -> {
                val m = p1 as Placeable.PlacementScope
                with(m) {
                    val placed = owner as ArrayList<Pair<Placeable, IntOffset>>?
                    if (placed != null) {
                        // Children with fixed positions are placed first, then children whose
                        // positions are computed now. Either list may be null and is then skipped.
                        for (i in placed.indices) {
                            val (placeable, position) = placed[i]
                            placeable.place(position)
                        }
                    }
                    val deferred = payload as ArrayList<Pair<Placeable, (() -> IntOffset)?>>?
                    if (deferred != null) {
                        for (i in deferred.indices) {
                            val (placeable, position) = deferred[i]
                            // A missing position callback places the child at (0, 0).
                            placeable.place(position?.invoke() ?: IntOffset(0, 0))
                        }
                    }
                }
            }
        }
        return Unit
    }
}
