/*
 * Builds one ValueFunction that runs one of many behaviors, chosen by the integer kind fixed at
 * construction. Each branch casts the captured object and the invoke argument to the types it
 * needs. The branches draw a shape's border through a cache scope, apply scroll deltas for lists,
 * grids, staggered layouts, pagers and text fields, and record snapshot reads. Others build
 * preference migrations, prune daily-usage preferences, and answer small lookups and save checks.
 * Any kind not matched by the when falls through to drawing a highlighted cell of a 12 by 10 grid.
 * The class keeps no state of its own; branches read and write fields of the captured object, so a
 * mismatched kind and captured type fails with a ClassCastException.
 */
package app.compose.draw

import android.content.Context
import callbacks.ValueFunction
import checks.Preconditions
import collapse.CollapsingState
import collection.ObjectToIntMap
import com.google.android.gms.internal.measurement.C1_2
import composable.ComposableBody
import datastore.MigrationDefaults
import datastore.SharedPrefsMigration
import drawcache.CacheScope
import drawcache.DrawOutcome
import drawing.DrawBehindLambda
import drawscope.CanvasScope
import drawscope.DrawingScope
import drawscope.FillStyle
import drawscope.PaintStyle
import drawscope.StrokeStyle
import effects.DisposeAction
import errors.MissingBranchException
import geometry.PackedOffset
import geometry.RoundedBounds
import geometry.SizeMath
import gestures.ScrollContainerNode
import gestures.ScrollDispatcher
import gestures.ScrollMarker
import graphics.BitmapCanvasFactory
import graphics.BitmapConfig
import graphics.BlendColorFilter
import graphics.Colors
import graphics.GenericOutline
import graphics.PathFactory
import graphics.PathShapes
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.SolidBrush
import gridlayout.GridItemLookup
import gridlayout.GridLayoutInfo
import gridlayout.GridScrollState
import handlers.DataHandler
import inspect.InspectorDetails
import lazylayout.Invalidations
import lazylayout.PinnedItemHolder
import lazylayout.PrefetchScheduler
import layoutnodes.Invalidatable
import listlayout.ItemSizeCalculator
import listlayout.ListLayoutInfo
import listlayout.ListScrollState
import lookup.IndexedTable
import migration.MigrateLambda
import migration.MigrationKeys
import migration.ShouldMigrateLambda
import nodes.TraversalNode
import numbers.Rounding
import observe.SnapshotObserver
import owners.ScopeOwner
import padding.PaddingSpec
import pager.PagerScrollHandler
import panel.PanelState
import panelparts.PanelSectionLambda
import payload.PayloadData
import placeholders.EmptyDrawLambda
import prefs.MutablePrefs
import prefs.PrefKey
import prefsconfig.PrefsSpec
import ranges.Clamping
import rects.RectBuilders
import results.NoResult
import scopes.ResolvedScope
import screen.ScreenModel
import screensections.BottomSectionLambda
import sections.SectionContents
import selection.CursorHandleState
import selection.HandleAnchor
import selection.HandleInfo
import selection.SelectionSemantics
import semantics.SemanticsReceiver
import shapes.RoundRectOps
import splitbox.SplitBoxScope
import staggeredlayout.SpanLookup
import staggeredlayout.StaggeredLayoutInfo
import staggeredlayout.StaggeredScrollState
import state.IntValueState
import storage.LruDiskCache
import support.SaveRegistry
import support.SaveableHolder
import support.StrokedPathLambda
import text.HandleType
import text.TextScrollerPosition
import tracking.DailyUsageTracker
import transforms.DrawTransformer
import unit.DpValues
import unit.IntOffsets
import unit.PackedIntSize
import vector.ObjectVector
import java.io.File
import java.lang.Float.intBitsToFloat
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

/**
 * The kind selects the branch in invoke, and captured is the object that branch casts and mutates.
 * Both are fixed for the lifetime of the instance, so each instance always runs the same behavior.
 */
class DispatchLambda(val captured: Any?, val kind: Int) : ValueFunction {

    /**
     * Builds the pager scroll callback, which is kind 21, around the given handler; only the
     * handler is stored.
     */
    constructor(handler: PagerScrollHandler?, marker: ScrollMarker?) : this(handler, 21)

    /**
     * Returns whatever the chosen branch yields: a DrawOutcome, a Boolean, a Float, a wrapped
     * offset, a list, a lookup result, null or NoResult.VALUE. Every numbered branch returns, so
     * only kinds without a branch reach the grid-highlight code after the when.
     */
    override fun invoke(dp: Any?): Any? {
        when (kind) {
            // Kind 0 draws the border of a BorderNode. The argument is a CacheScope, and the
            // shape's outline type picks one of three drawing strategies.
            0 -> {
                val d = dp as CacheScope
                val m = captured as BorderNode
                val hr: DrawOutcome
                // The border is drawn only when its pixel width is not negative and the smaller
                // side of the area is positive. Otherwise the content drawer alone is used.
                if (d.densityValue() * m.width >= 0f && SizeMath.minDimension(d.params.packedSize()) > 0f) {
                    val hasWidth = !DpValues.equal(m.width, 0f)
                    // A zero width means a one-pixel hairline; any other width is converted to
                    // pixels and rounded up. For example, density 2.5 and width 1.5 give 3.75,
                    // which rounds up to 4.
                    val strokeWidthPx = if (hasWidth) ceil(d.densityValue() * m.width) else 1f
                    // The stroke is capped at half the smaller side, rounded up. An area of 100 by
                    // 7 px gives 3.5, which rounds up to 4, so a requested 6 px stroke becomes 4.
                    val strokeWidth = min(strokeWidthPx, ceil(SizeMath.minDimension(d.params.packedSize()) / 2))
                    // Half the stroke is the inset at which a centered stroke keeps its outer edge
                    // on the bounds.
                    val halfStroke = strokeWidth / 2
                    // offsets and sizes are two 32-bit floats packed into one long
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xFFFFFFFFL)
                    // The inset rectangle is the full size minus one whole stroke. A 100 by 40
                    // area with a 4 px stroke gives 96 by 36.
                    val width = intBitsToFloat((d.params.packedSize() shr 32).toInt()) - strokeWidth
                    val height = intBitsToFloat((d.params.packedSize() and 0xFFFFFFFFL).toInt()) - strokeWidth
                    val borderSize = ((width).toRawBits().toLong() shl 32) or ((height).toRawBits().toLong() and 0xFFFFFFFFL)
                    val doubleStroke = strokeWidth * 2
                    // When two strokes are wider than the smaller side, nothing hollow would
                    // remain, so the shape is filled instead of stroked. For example, a 7 px side
                    // with a 4 px stroke gives 8 > 7.
                    val fillsArea = doubleStroke > SizeMath.minDimension(d.params.packedSize())
                    // The outline depends on the packed size, the layout direction and the scope's
                    // density, so it is rebuilt on every pass through this branch.
                    val outline =
                        m.shape.createOutline_Pq9zytI(
                            d.params.packedSize(),
                            d.params.getLayoutDirection(),
                            d
                        )
                    // A generic path outline cannot be stroked with a simple inset. The border is
                    // therefore rendered into an offscreen bitmap, unless the shape is filled
                    // outright.
                    if (outline is GenericOutline) {
                        val d2 = m.brush
                        hr =
                            if (fillsArea) d.onDraw(
                                DispatchLambda2(
                                    2,
                                    outline,
                                    d2
                                )
                            )
                            else {
                                val existingBorderStroke: BlendColorFilter?
                                val bitmapConfig: Int
                                // A solid brush is drawn into a bitmap of config 1 and later
                                // tinted through a BlendColorFilter that carries the brush color
                                // at full alpha. Any other brush uses config 0 and no filter.
                                if (d2 is SolidBrush) {
                                    bitmapConfig = 1
                                    existingBorderStroke = BlendColorFilter(Colors.withAlpha(1f, d2.color), 5)
                                }
                                else {
                                    bitmapConfig = 0
                                    existingBorderStroke = null
                                }
                                val bounds = outline.path.bounds()
                                // The BorderCache is created once and kept on the node. Its path,
                                // bitmap, canvas and draw scope are then reused by later draws
                                // instead of being allocated each time.
                                if (m.borderCache == null) {
                                    m.borderCache = BorderCache()
                                }
                                val borderCache = m.borderCache!!
                                var borderPath = borderCache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactory.newPath()
                                    borderCache.borderPath = borderPath
                                }
                                // The cached path still holds the previous frame's geometry, so it
                                // must be cleared before the bounds and outline are added again.
                                borderPath.reset()

                                // the border area is the bounds minus the outline path
                                PathShapes.addBounds(borderPath, bounds)
                                borderPath.combine(borderPath, outline.path, 0)

                                // The holder is filled only after rendering finishes, and
                                // BitmapBorderDrawer reads the bitmap through it.
                                val cVar = Ref.ObjectRef<Any?>()
                                // The bounds width and height are rounded up to whole pixels and
                                // packed as two ints. Bounds 99.5 wide and 40 high give (100 shl
                                // 32) or 40.
                                val size2 = Math.ceil((bounds.right - bounds.left).toDouble()).toFloat().toInt().toLong() shl 32 or
                                        (Math.ceil((bounds.bottom - bounds.top).toDouble()).toFloat().toInt().toLong() and 0xFFFFFFFFL)

                                val borderCache2 = m.borderCache!!
                                var imageBitmap = borderCache2.imageBitmap
                                var canvas = borderCache2.canvas
                                // A missing bitmap never matches. An existing bitmap with config 0
                                // is accepted for either request. Any other config must equal the
                                // requested one.
                                val currentConfig = if (imageBitmap != null) BitmapConfig(imageBitmap.configId()) else null
                                val configMatches =
                                    if (currentConfig == null || currentConfig.value != 0) {
                                        val otherConfig = if (imageBitmap != null) BitmapConfig(imageBitmap.configId()) else null
                                        otherConfig != null && bitmapConfig == otherConfig.value
                                    }
                                    else true
                                // the cached bitmap is reused only while it is large enough and its config fits
                                if (imageBitmap == null || canvas == null ||
                                    intBitsToFloat((d.params.packedSize() shr 32).toInt()) > imageBitmap.bitmap.width ||
                                    intBitsToFloat((d.params.packedSize() and 0xFFFFFFFFL).toInt()) > imageBitmap.bitmap.height ||
                                    !configMatches
                                ) {
                                    // The replacement bitmap and its canvas are sized from the
                                    // rounded bounds, and both are stored back into the cache.
                                    imageBitmap = BitmapCanvasFactory.createImage((size2 shr 32).toInt(), (size2 and 0xFFFFFFFFL).toInt(), bitmapConfig)
                                    borderCache2.imageBitmap = imageBitmap
                                    canvas = BitmapCanvasFactory.createCanvas(imageBitmap)
                                    borderCache2.canvas = canvas
                                }

                                // The draw scope is created once per cache and then re-pointed at
                                // this bitmap for each render.
                                var drawScope = borderCache2.canvasDrawScope
                                if (drawScope == null) {
                                    drawScope = CanvasScope()
                                    borderCache2.canvasDrawScope = drawScope
                                }

                                val drawSize = C1_2.I(size2)
                                val layoutDirection = d.params.getLayoutDirection()
                                val drawParams = drawScope.drawParams
                                // The scope's density, direction, canvas and size are saved here
                                // and restored after rendering. The shared scope is therefore not
                                // left targeting this bitmap.
                                val previousDensity = drawParams.density
                                val previousLayoutDirection = drawParams.layoutDirection
                                val previousCanvas = drawParams.canvas
                                val previousSize = drawParams.size
                                drawParams.density = d
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = canvas
                                drawParams.size = drawSize

                                canvas.save()
                                // The whole bitmap area is painted with Colors.BLACK before any
                                // border geometry is drawn onto it.
                                DrawingScope.drawRectWithDefaults(drawScope, Colors.BLACK, 0L, drawSize, 0.0f, null, null, 58)
                                // Translating by the negated bounds origin maps the outline onto
                                // the bitmap's origin. Bounds starting at (10, 5) translate by
                                // (-10, -5), and the finally block below undoes it.
                                val offsetX = -bounds.left
                                val offsetY = -bounds.top
                                val drawContext = drawScope.drawContext
                                (drawContext.transform as DrawTransformer).translate(offsetX, offsetY)
                                try {
                                    // The path stroke is centered on the outline, so doubling the
                                    // width puts a band of exactly strokeWidth on each side of the
                                    // path.
                                    val stroke = StrokeStyle(doubleStroke, 0.0f, 0, 0, 30)
                                    val scope: DrawingScope = drawScope
                                    DrawingScope.drawPathWithDefaults(scope, outline.path, d2, 0.0f, stroke, 52)
                                    // Scaling by (w + 1) / w about the center grows the filled
                                    // region by one pixel in each axis. A 100 px wide bitmap
                                    // scales by 1.01, half a pixel on each side.
                                    val scaleX = (intBitsToFloat((scope.packedSize() shr 32).toInt()) + 1) / intBitsToFloat((scope.packedSize() shr 32).toInt())
                                    val scaleY = (intBitsToFloat((scope.packedSize() and 0xFFFFFFFFL).toInt()) + 1) / intBitsToFloat((scope.packedSize() and 0xFFFFFFFFL).toInt())
                                    val center = scope.centerPoint()
                                    // The canvas state and draw size are saved before the scale
                                    // and restored in the finally block, so the scale never
                                    // reaches later drawing.
                                    val savedSize = drawContext.packedSize()
                                    drawContext.canvas().save()
                                    try {
                                        (drawContext.transform as DrawTransformer).scale(scaleX, scaleY, center)
                                        DrawingScope.drawPathWithDefaults(scope, borderPath, d2, 0.0f, null, 28)
                                    } finally {
                                        drawContext.canvas().restore()
                                        drawContext.updateSize(savedSize)
                                    }
                                } finally {
                                    (drawContext.transform as DrawTransformer).translate(-offsetX, -offsetY)
                                }
                                canvas.restore()
                                drawParams.density = previousDensity
                                drawParams.layoutDirection = previousLayoutDirection
                                drawParams.canvas = previousCanvas
                                drawParams.size = previousSize
                                // Android is asked to prepare the bitmap for drawing before the
                                // drawer uses it.
                                imageBitmap.bitmap.prepareToDraw()
                                cVar.element = imageBitmap
                                // The drawer receives the outline bounds, the rendered bitmap, its
                                // rounded size and the optional tint filter. It places the
                                // prepared image rather than redrawing the path.
                                d.onDraw(
                                    BitmapBorderDrawer(
                                        bounds,
                                        cVar,
                                        size2,
                                        existingBorderStroke
                                    )
                                )
                            }
                    }
                    else if (outline is RoundedOutline) {
                        val brush = m.brush
                        val rounded = outline
                        val isSimple = RoundRectOps.isSimple(rounded.roundedBounds)
                        val roundRect = rounded.roundedBounds
                        hr =
                            if (isSimple) {
                                val borderWidthAbs = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                                d.onDraw(
                                    RoundRectBorderDrawer(
                                        fillsArea,
                                        brush,
                                        roundRect.topLeftRadius,
                                        halfStroke,
                                        strokeWidth,
                                        topLeft,
                                        borderSize,
                                        borderWidthAbs
                                    )
                                )
                            }
                            else {
                                // Non-simple round rectangles reuse the same cached path as the
                                // generic branch, so this node never holds two border paths.
                                if (m.borderCache == null) {
                                    m.borderCache = BorderCache()
                                }
                                val borderCache = m.borderCache!!
                                var borderPath = borderCache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactory.newPath()
                                    borderCache.borderPath = borderPath
                                }
                                borderPath.reset()

                                PathShapes.addRoundedBounds(borderPath, roundRect)
                                // The inner rectangle starts at the stroke width and ends at the
                                // outer width and height minus the stroke. A 100 by 40 outline
                                // with a 4 px stroke gives 4, 4, 96, 36.
                                if (!fillsArea) {
                                    // cut out the inner rounded rectangle, inset by the stroke width
                                    val innerPath = PathFactory.newPath()
                                    val innerRight = roundRect.width() - strokeWidth
                                    val innerBottom = roundRect.height() - strokeWidth
                                    // Each inner corner radius is derived by
                                    // BorderGeometry.shrinkCorner from the stroke width and the
                                    // matching outer radius.
                                    val innerTopLeft = BorderGeometry.shrinkCorner(strokeWidth, roundRect.topLeftRadius)
                                    val innerTopRight = BorderGeometry.shrinkCorner(strokeWidth, roundRect.topRightRadius)
                                    val innerBottomLeft = BorderGeometry.shrinkCorner(strokeWidth, roundRect.bottomLeftRadius)
                                    val innerBottomRight = BorderGeometry.shrinkCorner(strokeWidth, roundRect.bottomRightRadius)

                                    PathShapes.addRoundedBounds(
                                        innerPath,
                                        RoundedBounds(strokeWidth, strokeWidth, innerRight, innerBottom, innerTopLeft, innerTopRight, innerBottomRight, innerBottomLeft)
                                    )
                                    borderPath.combine(borderPath, innerPath, 0)
                                }
                                // The resulting ring, or the full rounded shape when fillsArea
                                // holds, is filled with the brush.
                                d.onDraw(DispatchLambda2(1, borderPath, brush))
                            }
                    }
                    else if (outline is RectOutline) {
                        // A plain rectangle is either filled at offset 0 over the full size or
                        // stroked at the half-stroke inset. For 100 by 40 with a 4 px stroke, it
                        // is stroked at (2, 2) over 96 by 36, so the outer edge lands on 0 and
                        // 100.
                        val shader = m.brush
                        val offset = if (fillsArea) 0L else topLeft
                        val size = if (fillsArea) d.params.packedSize() else borderSize
                        val style: PaintStyle = if (fillsArea) FillStyle.DEFAULT else StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                        hr = d.onDraw(RectBorderDrawer(shader, offset, size, style))
                    }
                    else throw MissingBranchException()
                }
                else hr = d.onDraw(DrawContentLambda(0))
                return hr
            }
            // Kind 1 is a traversal visitor that sets the shared flag once an enabled
            // ScrollContainerNode is visited. While the flag is clear, each visited node must be a
            // ScrollContainerNode.
            1 -> {
                val node = dp as TraversalNode
                val found = captured as Ref.BooleanRef
                val value =
                    if (!found.element) {
                        (node as ScrollContainerNode).enabled
                    }
                    else true
                // After a hit the flag stays true, and every later call returns false without
                // reading the node.
                found.element = value
                return !value
            }
            // Kind 2 applies a float scroll delta to an integer offset and carries the sub-pixel
            // remainder between calls.
            2 -> {
                val floatValue = dp as Float
                val scroll = captured as ScrollOffsetState
                // Example with offset 10, delta 2.7, carry 0.2 and maximum 100: absolute is 12.9,
                // consumed is 2.9, the offset becomes 13, the carry becomes -0.1, and 2.7 is
                // returned.
                val absolute = scroll.valueState.intValue + floatValue + scroll.accumulator
                val clamped = Clamping.clamp(absolute, 0.0f, scroll.maxValueState.intValue.toFloat())
                val withinBounds = absolute == clamped
                val lazyListState = scroll.valueState
                val consumed = clamped - lazyListState.intValue
                val round = Math.round(consumed)
                lazyListState.intValue = lazyListState.intValue + round
                scroll.accumulator = consumed - round
                // At a bound the consumed amount is returned instead. With offset 98, delta 5 and
                // maximum 100, the offset becomes 100 and 2 is returned.
                return if (withinBounds) floatValue else consumed
            }
            // Kind 3 builds the data-store migrations from the spec's shared preferences name. The
            // single SharedPrefsMigration is filtered by ShouldMigrateLambda over
            // MigrationKeys.KEYS and passed to CommonUtils.listOfOne.
            3 -> {
                val context = dp as Context
                val sharedPreferencesName = (captured as PrefsSpec).sharedPreferencesName
                val keysToMigrate = MigrationKeys.KEYS
                return CommonUtils.listOfOne(
                    SharedPrefsMigration(
                        context,
                        sharedPreferencesName,
                        MigrationDefaults.MIGRATE_ALL_KEYS,
                        ShouldMigrateLambda(
                            keysToMigrate,
                            null
                        ),
                        MigrateLambda(3, null)
                    )
                )
            }
            // Kind 4 returns true when the holder has no registry, so every value counts as
            // saveable. Otherwise the registry decides.
            4 -> {
                val registry = (captured as SaveableHolder).registry
                return if (registry != null) registry.canBeSaved(dp) else true
            }
            // Kind 5 forwards a packed offset to the dispatcher's performScroll, using its stored
            // scope and source, and re-wraps the packed result.
            5 -> {
                val offset = dp as PackedOffset
                val dispatcher = captured as ScrollDispatcher
                val packed = offset.packed
                return PackedOffset(dispatcher.performScroll(
                    dispatcher.scrollScope,
                    packed,
                    dispatcher.scrollSource
                ))
            }
            // Kind 6 records the argument as a read of the scope currently being observed, under
            // the observer's lock. The current map and scope must be set, or the non-null
            // assertions throw.
            6 -> {
                val observer = captured as SnapshotObserver
                synchronized(observer.lock) {
                    val map = observer.currentMap!!
                    val scope = map.currentScope!!
                    val token = map.currentToken
                    var reads = map.currentScopeReads
                    // The per-scope read map is created on the first read. It is stored both as
                    // the current map and in scopeToValues, so later reads in the same scope reuse
                    // it.
                    if (reads == null) {
                        reads = ObjectToIntMap()
                        map.currentScopeReads = reads
                        map.scopeToValues.set(scope, reads)
                    }
                    map.recordRead(dp, token, scope, reads)
                }
                return NoResult.VALUE
            }
            // Kind 7 takes the height from the low 32 bits of the packed size. It then keeps the
            // collapse offset within [-height, 0].
            7 -> {
                val height = ((dp as PackedIntSize).packed and 0xffffffffL).toInt()
                val collapsingState = captured as CollapsingState
                collapsingState.contentHeight.intValue = height
                val offsetState = collapsingState.offset
                // With height 200, an offset of -250 becomes -200 and an offset of 10 becomes 0.
                offsetState.intValue = Clamping.clampInt(offsetState.intValue, -height, 0)
                return NoResult.VALUE
            }
            // Kind 8 adds two children that share 0.5 as their first argument. Each child is a
            // PanelSectionLambda over the same panel, with section 0 first and 1 second.
            8 -> {
                val scope = dp as SplitBoxScope
                val panel = captured as PanelState
                val leftSection = PanelSectionLambda(panel, 0)
                scope.child(0.5, 0, ComposableBody(leftSection, true, 55472989))
                val rightSection = PanelSectionLambda(panel, 1)
                scope.child(0.5, 0, ComposableBody(rightSection, true, -1451237996))
                return NoResult.VALUE
            }
            // Kind 9 invalidates every element counted by size. The backing content array may be
            // longer, so only the first size entries are read.
            9 -> {
                val vector = captured as ObjectVector
                val items = vector.content
                val count = vector.size
                for (i in 0 until count) {
                    (items[i] as Invalidatable).invalidate()
                }
                return NoResult.VALUE
            }
            // Kind 10 fills inspector details for a padding modifier, naming it "padding" and
            // recording the padding values.
            10 -> {
                val inspectorInfo = dp as InspectorDetails
                val paddingValues = captured as PaddingSpec
                inspectorInfo.name = "padding"
                inspectorInfo.properties.record(paddingValues, "paddingValues")
                return NoResult.VALUE
            }
            // Kind 11 measures the item at the given index with the calculator's own constraints.
            11 -> return (captured as ItemSizeCalculator).measureItem(dp as Int, captured.constraints)
            // Kind 12 applies a drag delta to a lazy list. Its sign is flipped on entry and
            // flipped back on return, so the result is the part consumed in the caller's sign.
            12 -> {
                var f = -(dp as Float)
                val listState = captured as ListScrollState
                // A delta pointing where the list cannot scroll is dropped whole, and 0 is
                // reported as consumed.
                if (f < 0.0f && !listState.canScrollBackward() || f > 0.0f && !listState.canScrollForward()) {
                    f = 0.0f
                }
                else {
                    // Entering a drag requires any pending scroll to be within half a pixel. A
                    // larger leftover fails the precondition.
                    if (!(abs(listState.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    listState.scrolledSinceLayout = true
                    listState.scrollToBeConsumed += f
                    if (abs(listState.scrollToBeConsumed) > 0.5f) {
                        val pending = listState.scrollToBeConsumed
                        val intDelta = Math.round(pending)
                        // The list first tries to shift the existing layout by whole pixels
                        // without measuring. For example, a pending 3.5 rounds to 4, and shiftedBy
                        // returns null when that shift cannot be applied.
                        var shifted = (listState.layoutInfoState.value as ListLayoutInfo).shiftedBy(intDelta, !listState.hasLookaheadOccurred)
                        if (shifted != null) {
                            val approach = listState.approachLayoutInfo
                            // When an approach layout exists it must shift too; if it cannot, the
                            // fast path is abandoned for both.
                            if (approach != null) {
                                val approachShifted = approach.shiftedBy(intDelta, true)
                                if (approachShifted != null) {
                                    listState.approachLayoutInfo = approachShifted
                                }
                                else {
                                    shifted = null
                                }
                            }
                        }
                        if (shifted != null) {
                            // On the fast path the shifted result is applied and placement is
                            // invalidated. Prefetch is then told how much of the pending amount
                            // was used, which is pending minus what remains.
                            listState.applyMeasureResult(shifted, listState.hasLookaheadOccurred, true)
                            Invalidations.invalidate(listState.placementInvalidator)
                            listState.notifyPrefetch(pending - listState.scrollToBeConsumed, shifted)
                        }
                        else {
                            // Otherwise a full remeasure is forced when one is available, and
                            // prefetch receives the same used amount with the current layout.
                            val remeasurement = listState.remeasurement
                            if (remeasurement != null) remeasurement.forceRemeasure()
                            listState.notifyPrefetch(pending - listState.scrollToBeConsumed, listState.currentLayoutInfo())
                        }
                    }
                    // whatever could not be applied in whole pixels is reported as not consumed
                    if (!(abs(listState.scrollToBeConsumed) <= 0.5f)) {
                        // With f at 3.4 and 2.0 still pending, f becomes 1.4, so -1.4 is returned
                        // and the pending amount is cleared.
                        f -= listState.scrollToBeConsumed
                        listState.scrollToBeConsumed = 0.0f
                    }
                }
                return -f
            }
            // Kind 13 prunes daily-usage preferences. Every set-valued entry that contains today's
            // formatted day is reduced to that day alone; every other set-valued entry is removed.
            13 -> {
                val prefs = dp as MutablePrefs
                val tracker = captured as DailyUsageTracker
                var l = 0L
                for (preference in prefs.asMap().entries) {
                    if (preference.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = preference.key as PrefKey<Any?>
                        val set = preference.value as Set<*>
                        val currentDate = tracker.formatDay(System.currentTimeMillis())
                        if (set.contains(currentDate)) {
                            // The replacement set is an immutable one-element set, and each kept
                            // entry adds one to the count.
                            prefs.set(key, java.util.Set.of(currentDate))
                            l++
                        }
                        else prefs.remove(key)
                    }
                }
                val key = DailyUsageTracker.COUNT_KEY
                // The count key ends up holding the number of kept sets, or is removed when none
                // were kept. For example, three sets with two containing today leave a count of 2.
                if (l == 0L) prefs.remove(key) else prefs.set(key, l)
                return null
            }
            // Kind 14 returns the grid item lookup's result for the given index.
            14 -> {
                val itemLookup = captured as GridItemLookup
                val i = dp as Int
                return itemLookup.lookup(i)
            }
            // Kind 15 follows the same drag flow as kind 12 for a lazy grid. It rounds with
            // Rounding.roundToInt and does not set a scrolled-since-layout flag.
            15 -> {
                var f = -(dp as Float)
                val gridState = captured as GridScrollState
                if (f < 0.0f && !gridState.canScrollBackward() || f > 0.0f && !gridState.canScrollForward()) {
                    f = 0.0f
                }
                else {
                    if (!(abs(gridState.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    gridState.scrollToBeConsumed += f
                    if (abs(gridState.scrollToBeConsumed) > 0.5f) {
                        val pending = gridState.scrollToBeConsumed
                        val intDelta = Rounding.roundToInt(pending)
                        var shifted = (gridState.layoutInfoState.value as GridLayoutInfo).shiftedBy(intDelta, !gridState.hasLookaheadOccurred)
                        if (shifted != null) {
                            val approach = gridState.approachLayoutInfo
                            if (approach != null) {
                                val approachShifted = approach.shiftedBy(intDelta, true)
                                if (approachShifted != null) {
                                    gridState.approachLayoutInfo = approachShifted
                                }
                                else {
                                    shifted = null
                                }
                            }
                        }
                        if (shifted != null) {
                            gridState.applyMeasureResult(shifted, gridState.hasLookaheadOccurred, true)
                            Invalidations.invalidate(gridState.placementInvalidator)
                            gridState.notifyPrefetch(pending - gridState.scrollToBeConsumed, shifted)
                        }
                        else {
                            val remeasurement = gridState.remeasurement
                            if (remeasurement != null) remeasurement.forceRemeasure()
                            gridState.notifyPrefetch(pending - gridState.scrollToBeConsumed, gridState.currentLayoutInfo())
                        }
                    }
                    if (!(abs(gridState.scrollToBeConsumed) <= 0.5f)) {
                        f -= gridState.scrollToBeConsumed
                        gridState.scrollToBeConsumed = 0.0f
                    }
                }
                return -f
            }
            // Kind 16 wraps the pinned item holder in a DisposeAction, which is returned for the
            // caller to run later.
            16 -> {
                return DisposeAction(captured as PinnedItemHolder, 3)
            }
            // Kind 17 does the same for the prefetch scheduler.
            17 -> {
                return DisposeAction(captured as PrefetchScheduler, 5)
            }
            // Kind 18 is like kind 4, but here the captured registry itself may be null, which
            // also yields true.
            18 -> {
                val registry = captured as SaveRegistry?
                return if (registry != null) registry.canBeSaved(dp) else true
            }
            // Kind 19 ignores its argument and returns the captured span lookup.
            19 -> {
                return captured as SpanLookup
            }
            // Kind 20 follows the same drag flow as kind 15 for a staggered grid. In the remeasure
            // path, prefetch reads the layout state again after forcing the remeasure.
            20 -> {
                var f = -(dp as Float)
                val staggeredState = captured as StaggeredScrollState
                if (f < 0.0f && !staggeredState.canScrollBackward() || f > 0.0f && !staggeredState.canScrollForward()) {
                    f = 0.0f
                }
                else {
                    if (!(abs(staggeredState.scrollToBeConsumed) <= 0.5f)) {
                        Preconditions.fail("entered drag with non-zero pending scroll")
                    }
                    staggeredState.scrollToBeConsumed += f
                    if (abs(staggeredState.scrollToBeConsumed) > 0.5f) {
                        val pending = staggeredState.scrollToBeConsumed
                        val intDelta = Rounding.roundToInt(pending)
                        val layoutInfoState = staggeredState.layoutInfoState
                        var shifted = (layoutInfoState.value as StaggeredLayoutInfo).shiftedBy(intDelta, !staggeredState.hasLookaheadOccurred)
                        if (shifted != null) {
                            val approach = staggeredState.approachLayoutInfo
                            if (approach != null) {
                                val approachShifted = approach.shiftedBy(intDelta, true)
                                if (approachShifted != null) {
                                    staggeredState.approachLayoutInfo = approachShifted
                                }
                                else {
                                    shifted = null
                                }
                            }
                        }
                        if (shifted != null) {
                            staggeredState.applyMeasureResult(shifted, staggeredState.hasLookaheadOccurred, true)
                            Invalidations.invalidate(staggeredState.placementInvalidator)
                            staggeredState.notifyPrefetch(pending - staggeredState.scrollToBeConsumed, shifted)
                        }
                        else {
                            val scrollState = staggeredState.remeasurement
                            if (scrollState != null) scrollState.forceRemeasure()
                            staggeredState.notifyPrefetch(pending - staggeredState.scrollToBeConsumed, layoutInfoState.value as StaggeredLayoutInfo)
                        }
                    }
                    if (!(abs(staggeredState.scrollToBeConsumed) <= 0.5f)) {
                        f -= staggeredState.scrollToBeConsumed
                        staggeredState.scrollToBeConsumed = 0.0f
                    }
                }
                return -f
            }
            // Kind 21 turns a pixel delta into a target page. A zero page size yields zero pages
            // instead of a division by zero.
            21 -> {
                val f = dp as Float
                val handler = captured as PagerScrollHandler
                val pageSize = handler.pagerState.pageSizeWithSpacing()
                val scrollState = handler.pagerState
                // convert the pixel delta into whole pages
                val px = Rounding.roundToInt(if (pageSize != 0) f / scrollState.pageSizeWithSpacing() else 0.0f)
                // With pages of 400 px, a delta of 650 gives 1.625, which rounds to 2. From page 3
                // that makes 5, and coercePage then limits the result to valid pages.
                val value2 = scrollState.coercePage((scrollState.scrollPosition.currentPage as IntValueState).intValue + px)
                scrollState.targetPage.intValue = value2
                return NoResult.VALUE
            }
            // Kind 22 marks the disk cache's journal as having errors.
            22 -> {
                (captured as LruDiskCache).hasJournalErrors = true
                return NoResult.VALUE
            }
            // Kind 23 sets the cursor handle's semantics: a Cursor handle at the state's current
            // position, anchored at the middle, with true as the last field.
            23 -> {
                val receiver = dp as SemanticsReceiver
                val cachedScroll = captured as CursorHandleState
                receiver.set(
                    SelectionSemantics.HANDLE_INFO_KEY,
                    HandleInfo(HandleType.Cursor, cachedScroll.position(), HandleAnchor.Middle, true)
                )
                return NoResult.VALUE
            }
            // Kind 24 applies a delta to a text scroller and keeps the offset within [0, maximum].
            // It returns the part of the delta actually applied.
            24 -> {
                var f = dp as Float
                val dispatchLambda = captured as TextScrollerPosition
                val scrollState = dispatchLambda.offset
                val px = scrollState.floatValue + f
                val maxScroll = dispatchLambda.maximum
                // With offset 90 and maximum 100, a delta of 25 is cut to 10 and a delta of -120
                // is cut to -90.
                if (px > maxScroll.floatValue) {
                    val maxNeded = maxScroll.floatValue - scrollState.floatValue
                    f = maxNeded
                }
                else if (px < 0.0f) {
                    val minNeded = -scrollState.floatValue
                    f = minNeded
                }
                scrollState.floatValue = scrollState.floatValue + f
                return f
            }
            // Kind 25 adds a fixed top section with first argument 0.7 and second argument 0. It
            // then adds a bottom section from the screen model with first argument 0.3 and second
            // argument 1.
            25 -> {
                val scope = dp as SplitBoxScope
                scope.child(0.7, 0, SectionContents.TOP)
                val model = captured as ScreenModel
                val bottomSection = BottomSectionLambda(model, 1)
                scope.child(0.3, 1, ComposableBody(bottomSection, true, -620596794))
                return NoResult.VALUE
            }
            // Kind 26 passes the payload to the shared DataHandler, together with the scope
            // resolved from the captured owner.
            26 -> {
                val navState = dp as PayloadData
                return DataHandler.shared.handle(
                    CommonUtils.resolveOwner(captured as ScopeOwner) as ResolvedScope,
                    navState
                )
            }
            // Kind 27 returns the table entry at the given index.
            27 -> {
                return (captured as IndexedTable).entryAt(dp as Int)
            }
            // Kind 28 accepts a file only when its absolute path is not yet in the captured set.
            // The set is only read here.
            28 -> {
                val absolutePath = (dp as File).getAbsolutePath()
                @Suppress("UNCHECKED_CAST")
                val set = captured as HashSet<String>
                val value = set
                return !value.contains(absolutePath)
            }
        }
        // The fallthrough draws a highlight around one cell of a grid. The cell's column sits in
        // the high 32 bits of the packed long and its row in the low 32 bits.
        val a = dp as CacheScope
        val cell = captured as Ref.LongRef
        val hr: DrawOutcome
        // A negative column or row means no cell is selected, so only the empty drawer is used.
        if ((cell.element shr 32).toInt() >= 0 && (cell.element and 0xFFFFFFFFL).toInt() >= 0) {
            // the area is split into a 12 x 10 grid; the cell position selects the highlighted rectangle
            val f = intBitsToFloat((a.params.packedSize() shr 32).toInt()) / 12
            val f2 = intBitsToFloat((a.params.packedSize() and 0xFFFFFFFFL).toInt()) / 10
            val packed = (f.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xFFFFFFFFL)
            val position = cell.element

            // The cell origin is the column times the cell width and the row times the cell
            // height. In a 600 by 400 area, cells are 50 by 40, so cell (3, 2) starts at (150,
            // 80).
            val packed2 = (((position shr 32).toInt() * f).toRawBits().toLong() shl 32) or
                    (((position and 0xFFFFFFFFL).toInt() * f2).toRawBits().toLong() and 0xFFFFFFFFL)
            // The two strokes are 4 dp and 3 dp, converted to pixels with the scope's density.
            val lineWidth = 4 * a.densityValue()
            val strokeStyle1 = StrokeStyle(lineWidth, 0.0f, 0, 0, 30)
            val lineWidth2 = 3 * a.densityValue()
            val strokeStyle2 = StrokeStyle(lineWidth2, 0.0f, 0, 0, 30)
            val path = PathFactory.newPath()
            val bounds = RectBuilders.fromOffsetSize(packed2, packed)
            // corners that touch a corner of the grid get a larger radius
            val topLeftRadius = if (IntOffsets.equal(cell.element, 0L)) 8 * a.densityValue() else 2 * a.densityValue()
            val topRightRadius = if (IntOffsets.equal(cell.element, 11L shl 32)) 8 * a.densityValue() else 2 * a.densityValue()
            val bottomRightRadius = if (IntOffsets.equal(cell.element, (11L shl 32) or 9L)) 8 * a.densityValue() else 2 * a.densityValue()
            val bottomLeftRadius = if (IntOffsets.equal(cell.element, 9L)) 8 * a.densityValue() else 2 * a.densityValue()
            // Each radius is packed with the same x and y value, so every corner is circular.
            PathShapes.addRoundedBounds(
                path,
                RoundRectOps.create(
                    bounds,
                    (topLeftRadius.toRawBits().toLong() shl 32) or (topLeftRadius.toRawBits().toLong() and 0xFFFFFFFFL),
                    (topRightRadius.toRawBits().toLong() shl 32) or (topRightRadius.toRawBits().toLong() and 0xFFFFFFFFL),
                    (bottomRightRadius.toRawBits().toLong() shl 32) or (bottomRightRadius.toRawBits().toLong() and 0xFFFFFFFFL),
                    (bottomLeftRadius.toRawBits().toLong() shl 32) or (bottomLeftRadius.toRawBits().toLong() and 0xFFFFFFFFL)
                )
            )
            // The rounded path and both stroke styles are drawn behind the content.
            hr = a.onDraw(DrawBehindLambda(1, StrokedPathLambda(path, strokeStyle1, strokeStyle2, 12)))
        }
        else {
            hr = a.onDraw(DrawBehindLambda(1, EmptyDrawLambda(4)))
        }
        return hr
    }
}
