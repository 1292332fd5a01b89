/*
 * Bundles many small callbacks into one three-argument function object: the arity chosen at
 * construction selects a branch of invoke, and payload and extra carry the values that branch
 * captured, cast to the types it expects. Most branches are composable bodies. They read the
 * composer from the second argument and an Int of change flags from the third, skip their group
 * when the flags allow it, and otherwise emit layout nodes, remembered state and child content.
 * Arity 5 returns a pager snap bound, 15 adds a route argument, 16 releases a lock, and any value
 * without its own case styles a text span with a resolved typeface. Each node or group a branch
 * opens with the composer is closed with end before that branch returns, innermost first.
 */
package app.compose

import actions.GridAction
import actions.GridContent
import actions.LabelContent
import actions.SizedContent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Spannable
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import anim.AnimatableBox
import animations.OffsetAnimations
import animations.OffsetAnimator
import animations.OffsetReader
import async.TaskScope
import bindings.StateContent
import buttons.ButtonContent
import checks.Preconditions
import clicks.OptionClick
import com.google.android.renderscript.Toolkit
import container.ContainerModel
import container.ContainerViews
import di.DiScopes
import dimens.DpConversions
import display.DisplaySpec
import editing.RendererPreviews
import editing.StateCallback
import embeds.EmbeddedContent
import embeds.InsetSpacing
import fonts.FontResolverImpl
import fonts.ImmutableResult
import fonts.Weight
import foundation.ClickAction
import foundation.FoundationUi
import foundation.InteractionDisposer
import foundation.NodeHelpers
import app.photoframe.FrameTransformation
import frames.PhotoFrame
import geometry.OffsetValue
import gestures.ListScrollState
import gestures.ScrollOrientation
import glasscards.GlassCards
import graphics.ColorFunctions
import graphics.ColorValue
import graphics.TintFilter
import gridconfig.GridConfig
import gridscreen.GridScreen
import homedata.HomeItem
import homestyle.CardVariant
import homeviews.HomeItemViews
import imageloading.ImageLoaderService
import imagerequest.RequestBuilder
import imagerequest.RequestOptions
import imaging.BitmapStats
import input.PointerInputs
import interaction.InteractionHub
import kotlin.jvm.internal.Ref
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ButtonRowScope
import layout.ColumnPolicies
import layout.ContentPadding
import layout.LayoutModifiers
import layout.RowPolicies
import layout.RowScopeImpl
import layout.Sizing
import layout.WeightModifier
import layouts.FrameLayouts
import layouts.RouteBuilder
import locals.DefaultPosition
import locals.Locals
import material.Buttons
import material.ContentLocals
import app.ui.artwork.Palette
import material.Surfaces
import material.ThemeLocals
import material.TrackColors
import material.TrackDefaults
import material.TrackSizes
import material.TrackState
import menu.MenuOption
import navigation.ArgType
import navigation.ListArgType
import navigation.Navigator
import navlocals.NavLocals
import node.NodeSetters
import pager.PagerModel
import pager.PagerSnap
import app.ui.helpers.UiSupport
import paragraphs.ParagraphFonts
import placement.Placements
import platform.PlatformLocals
import press.PressHandler
import previewscreen.PreviewLoader
import previewscreen.PreviewViews
import promos.PromoItem
import provided.ProvidedLocal
import qualifiers.NameQualifier
import remoteimages.RemoteImages
import renderer.RendererModel
import rendering.RenderConfig
import resources.ResourceLoaders
import routes.ParamKind
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeMarkers
import runtime.Effects
import runtime.MutableValue
import runtime.ReadableValue
import scale.ContentScales
import serial.Serializer
import shapes.Shapes
import sheetitems.SheetItem
import sheets.SheetContents
import sizes.SizeConversions
import snapping.SnapDefaults
import sync.LockImpl
import textspans.SpanStyleData
import textstyle.TypefaceSpanCompat
import transforms.Transforms
import transitions.RowVisibility
import typefaces.TypefaceTracker
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import unit.SizeValue
import unit.TextDirection
import wallpaperui.WallpaperLocals
import widgetcards.WidgetCards
import app.widget7.WidgetConfig
import app.widget7.WidgetData
import widgetmodels.WidgetModel
import widgetspecs.WidgetSpec
import widgetstyles.WidgetStyle
import widgetviews.BackgroundContent

/**
 * Holds the branch selector and the two captured values. arity must name a case of invoke, because
 * any other value falls into the span-styling branch. payload and extra are cast there without
 * checks, so a value of the wrong type for the chosen arity fails at the cast only when the
 * function is invoked.
 */
class HomeContentLambda(
    val arity: Int,
    val payload: Any?,
    val extra: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Lets a caller pass a function as payload. It is only widened to Any? and forwarded, and
     * branches 0, 7, 12 and 19 cast it back to (Any?) -> Any? when they run.
     */
    constructor(arity: Int, payload: (Any?) -> Any?, extra: Any?) : this(arity, payload as Any?, extra)

    /**
     * Builds the button-row branch, arity 20, with the state as payload and the labels as extra.
     * The Int argument is not stored anywhere.
     */
    constructor(state: MutableValue<*>, ignored: Int, labels: ButtonContent) : this(20, state, labels)

    /**
     * Draws one square home list card as two nested layout nodes: an outer row across the full
     * width and an inner box holding the item cover. payload is the HomeItem and extra the
     * ListScrollState handed to the cover. Both nodes are opened with startReusableNode, so the
     * two end(true) calls at the bottom must stay paired with them.
     */
    private fun homeListItemCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as ComposeContextImpl
        val intValue = p3 as Int
        // Bits 0 and 4 of the flags decide whether the body may be skipped: active is false only
        // when bit 4 is set and bit 0 is clear. For flags 16, 16 and 0x11 is 16, so active is
        // false. For 17 or 0 it stays true. The same test guards every composable branch that has
        // no parameter of its own in p1.
        val active = (intValue and 0x11) != 16
        if (composer.shouldExecute(intValue and 1, active)) {
            // Builds the row modifier from the inside out: fill the whole width, force a 1:1
            // aspect ratio, then wrap content. A row 300 px wide is therefore also 300 px tall.
            val rowModifier = Sizing.wrapContent(
                LayoutModifiers.aspectRatio(Sizing.fillWidth(ModifierRoot.Empty, 1.0f), 1.0f, false),
                null,
                3
            )
            // The row places its child from the start edge and centers it vertically.
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.RowStart, Alignments.VerticalCenter, composer, 54)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(rowModifier, composer)
            val nodeFactory = NodeSetters.Constructor
            // Starting a node follows a fixed pattern. While the composer is inserting, a new node
            // is created from the factory; otherwise the node already at this position is reused.
            // The setters that follow then push the measure policy, locals, key hash and
            // materialized modifier into whichever node is current.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SetMeasurePolicy
            Effects.updateNode(setMeasurePolicy, rowPolicy, composer)
            val setLocals = NodeSetters.SetLocals
            Effects.updateNode(setLocals, locals, composer)
            val setKeyHash = NodeSetters.SetKeyHash
            Effects.updateKeyHash(composer, keyHash, setKeyHash)
            val onReuse = NodeSetters.OnReuse
            Effects.markReused(composer, onReuse)
            val setModifier = NodeSetters.SetModifier
            Effects.updateNode(setModifier, materialized, composer)
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            // The inner box gets weight 1. It is the row's only child, so it receives all of the
            // row's width.
            val weight = WeightModifier(1.0f, true)
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocals()
            val boxModifier = ModifierMaterializer.materialize(weight, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Effects.updateNode(setMeasurePolicy, boxPolicy, composer)
            Effects.updateNode(setLocals, boxLocals, composer)
            // Applies the key hash and the reuse marker to the inner node in one helper call. The
            // outer node performs these as two separate steps.
            NodeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, onReuse)
            Effects.updateNode(setModifier, boxModifier, composer)
            val rowScope = RowScopeImpl.Instance
            val variant = CardVariant.Standard
            val scrollState = extra as ListScrollState
            HomeItemViews.Cover(rowScope, variant, payload as HomeItem, scrollState, null, composer, 70, 8)
            // The first end closes the box and the second closes the row. Removing either one, or
            // emitting content between them, would change which node later children attach to.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Hosts an Android View inside the composition. payload is the EmbeddedContent and extra the
     * View to show. The body follows the same skip rule as the other composable branches.
     */
    private fun itemContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as ComposeContextImpl
        val intValue = p3 as Int
        val active = (intValue and 0x11) != 16
        if (composer.shouldExecute(intValue and 1, active)) {
            UiSupport.EmbeddedView(payload as EmbeddedContent, extra as View, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on arity. Composable branches take the composer as p2 and an Int of change flags
     * as p3 and return Unit. Branches 7 and 12 return the modifier they build, and branch 5
     * returns a Float bound.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Empty is the base that branches chain their modifiers onto. The Empty marker is what
        // rememberedValue yields when nothing has been stored at the current slot yet. Every
        // remember block below compares against that marker by identity.
        val modifier = ModifierRoot.Empty
        val empty = ComposeMarkers.Empty
        when (arity) {
            0 -> {
                val composer = p2 as ComposeContextImpl
                val intValue = p3 as Int
                val active = (intValue and 0x11) != 16
                if (composer.shouldExecute(intValue and 1, active)) {
                    // The builder is created only on the first run at this call site and then
                    // reused on every recomposition.
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = ContentBuilder()
                        composer.updateRememberedValue(remembered)
                    }
                    val builder = remembered as ContentBuilder
                    // The items list is cleared before payload refills it, so items added in an
                    // earlier run do not accumulate. payload must be a function that accepts the
                    // builder.
                    builder.items.clear()
                    (payload as (Any?) -> Any?).invoke(builder)
                    // extra must be the ContentSpec that the refilled builder renders with.
                    builder.Content(extra as ContentSpec, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p2 as ComposeContextImpl
                val intValue = p3 as Int
                val active = (intValue and 0x11) != 16
                if (composer.shouldExecute(intValue and 1, active)) {
                    val fillSize = Sizing.FillSize
                    val crop = ContentScales.Crop
                    // The background painter covers the full size and is cropped to keep its
                    // aspect ratio. The photo frame image is drawn on top of it.
                    FoundationUi.image(
                        ResourceLoaders.painter(2131235175, 6, composer),
                        null,
                        fillSize,
                        null,
                        crop,
                        0.0f,
                        null,
                        composer,
                        25016,
                        104
                    )
                    // The frame image uses the full-size modifier scaled by 0.8 on both axes.
                    val frameModifier = Transforms.scale(fillSize, 0.8f, 0.8f)
                    val context = payload as Context
                    val requestBuilder = RequestBuilder(context)
                    val frame = extra as PhotoFrame
                    // payload must be a Context for the request builder, and extra must be a
                    // PhotoFrame. The frame is both the request data and, through its cacheKey,
                    // the memory key.
                    requestBuilder.data = frame
                    requestBuilder.memoryKey = frame.cacheKey
                    // Exactly one transformation is attached: a FrameTransformation built from a
                    // drawable resource id.
                    val transformations = arrayOf(FrameTransformation(2131235125))
                    RequestOptions.transformations(requestBuilder, transformations)
                    val request = requestBuilder.build()
                    // The image loader is not passed in. It is looked up in the root scope of the
                    // current dependency container under the photo_frame name, so a loader must be
                    // registered there under that name.
                    val koin = DiScopes.current(composer)
                    val qualifier = NameQualifier("photo_frame")
                    val rootScope = koin.registry.root
                    RemoteImages.Image(
                        request,
                        "xx",
                        rootScope.resolve(ImageLoaderService::class, null, qualifier) as ImageLoaderService,
                        frameModifier,
                        composer,
                        3120,
                        4080
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = p2 as ComposeContextImpl
                val intValue = p3 as Int
                val active = (intValue and 0x11) != 16
                if (composer.shouldExecute(intValue and 1, active)) {
                    val screen = GridScreen.Instance
                    var remembered = composer.rememberedValue()
                    // GridConfig is built once and kept. Its instance therefore stays the same
                    // across recompositions and does not by itself trip the changedInstance check
                    // for the click action.
                    if (remembered === empty) {
                        remembered = GridConfig(2.0f, GlassCards.defaultShape(), null, 70)
                        composer.updateRememberedValue(remembered)
                    }
                    val config = remembered as GridConfig
                    var rememberedColor = composer.rememberedValue()
                    if (rememberedColor === empty) {
                        // The card color is computed once, stored boxed in a ColorValue, and
                        // unwrapped on each run.
                        val color = ColorFunctions.color(0)
                        val colorValue = ColorValue(color)
                        composer.updateRememberedValue(colorValue)
                        rememberedColor = colorValue
                    }
                    val cardColor = (rememberedColor as ColorValue).value
                    val screenChanged = composer.changedInstance(screen)
                    val navigator = payload as Navigator
                    // The click action is rebuilt only when the screen, the navigator in payload
                    // or the config instance differs from the last run. Kotlin's or does not
                    // short-circuit, so all three checks run every time.
                    val changed = screenChanged or composer.changedInstance(navigator) or composer.changedInstance(config)
                    var rememberedAction = composer.rememberedValue()
                    if (changed || rememberedAction === empty) {
                        rememberedAction = GridAction(screen, navigator, config, 1)
                        composer.updateRememberedValue(rememberedAction)
                    }
                    val onClick = rememberedAction as () -> Any?
                    val scrollState = extra as ListScrollState
                    // The glass card gets the remembered color and click action. Its inner content
                    // lambda is remembered under a fixed key and captures the screen, the config
                    // and the scroll state from extra.
                    GlassCards.GlassCard(
                        cardColor,
                        0L,
                        2.0f,
                        null,
                        0.0f,
                        false,
                        false,
                        onClick,
                        ComposableLambdas.remember(-1358266305, GridContent(screen, config, scrollState, 1), composer),
                        composer,
                        100663686,
                        122
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val size = p1 as SizeValue
                var intValue = p3 as Int
                // Bits 1 and 2 carry what the caller knows about p1. When both are clear, the
                // composer compares the packed size itself and sets 4 if it changed or 2 if it did
                // not.
                if ((intValue and 6) == 0) {
                    val packed = size.value
                    intValue = intValue or (if ((p2 as ComposeContextImpl).changedValue(packed)) 4 else 2)
                }
                // Here skipping also needs bit 1. With incoming flags 16 and an unchanged size,
                // the value becomes 18, and 18 and 0x13 is 18, so active is false. A changed size
                // gives 20, and 20 and 0x13 is 16, so the body runs. Branches 8, 9 and 10 repeat
                // this test.
                val active = (intValue and 0x13) != 18
                val composer = p2 as ComposeContextImpl
                if (composer.shouldExecute(intValue and 1, active)) {
                    // The incoming size is provided as a local, so the section content built from
                    // the WidgetModel in payload and the WidgetData in extra can read it.
                    val provided = Locals.Size.provides(size)
                    val model = payload as WidgetModel
                    val data = extra as WidgetData
                    Effects.provideLocal(
                        provided,
                        ComposableLambdas.remember(118638405, SectionContent(10, model, data), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = p2 as ComposeContextImpl
                val intValue = p3 as Int
                val active = (intValue and 0x11) != 16
                if (composer.shouldExecute(intValue and 1, active)) {
                    // Full-width card with symmetric padding of 16 and 8 and a rounded shape of
                    // radius 10. Its color is the surface tone of the palette read from the theme
                    // local.
                    val cardModifier = LayoutModifiers.paddingSymmetric(Sizing.fillWidth(modifier, 1.0f), 16, 8)
                    val shape = Shapes.rounded(10)
                    val color = (composer.consume(ThemeLocals.Palette) as Palette).surfaceTone
                    val promo = payload as PromoItem
                    val context = extra as Context
                    Surfaces.Surface(
                        cardModifier,
                        shape,
                        color,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdas.remember(-716408821, SectionContent(19, promo, context), composer),
                        composer,
                        12582918,
                        120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // Chooses the snap bound from the fling velocity and how far the current page has moved.
                val velocity = p1 as Float
                // p2 and p3 are the two candidate bounds, and the returned value is one of them.
                // Which one is chosen depends on the fling direction, the fling speed and how far
                // the pager has moved.
                val lowerBound = p2 as Float
                var upperBound = p3 as Float
                val state = payload as PagerModel
                // forward starts as the pager's own reading of the fling direction. For a
                // horizontal pager whose TextDirection in extra is not Ltr, it is inverted;
                // vertical pagers keep it unchanged.
                var forward = UiSupport.isForward(state, velocity)
                if (state.layoutInfo().orientation != ScrollOrientation.Vertical) {
                    val ltr = TextDirection.Ltr
                    if ((extra as TextDirection) != ltr) {
                        if (!forward) {
                            forward = true
                        } else {
                            forward = false
                        }
                    }
                }
                val pageSize = state.layoutInfo().pageSize
                val offset: Float
                // A zero page size would divide by zero, so the offset is taken as 0 in that case.
                // Otherwise the offset is the progress measured in pages: 450 px of progress on a
                // 300 px page gives 1.5.
                if (pageSize == 0) {
                    offset = 0.0f
                } else {
                    offset = UiSupport.pageProgress(state) / pageSize
                }
                // fraction drops the whole pages and keeps the sign. An offset of 1.5 gives 0.5,
                // 1.7 gives 0.7, and -1.7 gives -0.7, because toInt truncates toward zero.
                val fraction = offset - offset.toInt()
                val density = state.density
                val direction: Int
                // A fling slower than the minimum snap velocity, converted to pixels with the
                // pager density, counts as no fling (0). Faster flings are 1 for positive velocity
                // and 2 for negative.
                if (Math.abs(velocity) < density.toPx(SnapDefaults.MinVelocity)) {
                    direction = 0
                } else if (velocity > 0.0f) {
                    direction = 1
                } else {
                    direction = 2
                }
                if (direction == 0) {
                    // With no fling, the cases are checked in order. If more than half a page has
                    // passed, the upper bound is kept when moving forward and the lower bound is
                    // taken otherwise. If the offset reaches the move threshold, the lower bound
                    // is taken when moving forward. In every other case the bound nearer to zero
                    // wins: lower -40 and upper 260 return -40.
                    val useLower = if (Math.abs(fraction) > 0.5f) {
                        !forward
                    } else if (Math.abs(offset) >= Math.abs(
                            Math.min(state.density.toPx(PagerSnap.Threshold), state.pageSpan() / 2.0f) / state.pageSpan()
                        )
                    ) {
                        // The move threshold is the snap threshold in pixels, capped at half a
                        // page span, divided by that span. With a 1000 px span, a 50 px threshold
                        // gives 0.05 pages, while a 600 px threshold is capped at 500 and gives
                        // 0.5.
                        forward
                    } else {
                        Math.abs(lowerBound) < Math.abs(upperBound)
                    }
                    // The method always returns upperBound, so choosing the lower bound is done by
                    // overwriting it.
                    if (useLower) {
                        upperBound = lowerBound
                    }
                } else if (direction != 1) {
                    // A positive fling (1) skips this block and keeps the upper bound. A negative
                    // fling (2) returns the lower bound.
                    if (direction == 2) {
                        upperBound = lowerBound
                    } else {
                        upperBound = 0.0f
                    }
                }
                return upperBound
            }

            6 -> {
                val composer = p2 as ComposeContextImpl
                val intValue = p3 as Int
                val active = (intValue and 0x11) != 16
                if (composer.shouldExecute(intValue and 1, active)) {
                    // The column stacks from the top, aligned to the start edge. It holds a box
                    // with the sheet content and then a spacer.
                    val columnPolicy = ColumnPolicies.measurePolicy(
                        Arrangements.ColumnTop,
                        Alignments.HorizontalStart,
                        composer,
                        0
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(modifier, composer)
                    val nodeFactory = NodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                    Effects.updateNode(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = NodeSetters.SetLocals
                    Effects.updateNode(setLocals, locals, composer)
                    val setKeyHash = NodeSetters.SetKeyHash
                    Effects.updateKeyHash(composer, keyHash, setKeyHash)
                    val onReuse = NodeSetters.OnReuse
                    Effects.markReused(composer, onReuse)
                    val setModifier = NodeSetters.SetModifier
                    Effects.updateNode(setModifier, columnModifier, composer)
                    // The box fills the width, and its aspect ratio of 2 makes its height half its
                    // width. A column 360 px wide gives a box 180 px tall.
                    val boxModifier = LayoutModifiers.aspectRatio(
                        Sizing.fillWidth(Sizing.fillWidth(modifier, 1.0f), 1.0f),
                        2.0f,
                        false
                    )
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(boxModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Effects.updateNode(setMeasurePolicy, boxPolicy, composer)
                    Effects.updateNode(setLocals, boxLocals, composer)
                    NodeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, onReuse)
                    Effects.updateNode(setModifier, materialized, composer)
                    var remembered = composer.rememberedValue()
                    // The dismiss callback is created only while the slot is empty. It keeps the
                    // state object that extra held at the first composition, even if a later run
                    // passes a different one. payload must be the SheetItem to show.
                    if (remembered === empty) {
                        val state = extra as MutableValue<*>
                        remembered = StateCallback(state, 17)
                        composer.updateRememberedValue(remembered)
                    }
                    val onDismiss = remembered as () -> Any?
                    SheetContents.Content(payload as SheetItem, null, onDismiss, composer, 392, 2)
                    // Closing the box here, before the spacer is emitted, makes the spacer the
                    // column's second child instead of a child of the box. The last end then
                    // closes the column.
                    composer.end(true)
                    LayoutModifiers.spacer(LayoutModifiers.withInsets(modifier, InsetSpacing(10)), composer)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p2 as ComposeContextImpl
                // Builds and returns a modifier instead of emitting nodes. Its remembered values
                // live in a replace group that is ended just before the return.
                composer.startReplaceGroup(-102778667)
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === empty) {
                    // The task scope used by the press handler is created once and reused on every
                    // later run.
                    rememberedScope = Effects.createScope(composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val scope = rememberedScope as TaskScope
                var rememberedPress = composer.rememberedValue()
                if (rememberedPress === empty) {
                    // press starts as null. The same remembered object is handed to both the
                    // disposer and the handler.
                    rememberedPress = Effects.mutableValueOf(null)
                    composer.updateRememberedValue(rememberedPress)
                }
                val press = rememberedPress as MutableValue<*>
                // payload is passed through rememberLatest. The result, not payload itself, is
                // what the handler receives and what the change check for the handler compares.
                val latestHandler = Effects.rememberLatest(payload as (Any?) -> Any?, composer)
                val source = extra as InteractionHub
                val sourceChanged = composer.changed(source)
                var rememberedDisposer = composer.rememberedValue()
                // A new InteractionHub in extra replaces the disposer. The disposable effect keyed
                // on that hub receives it, still sharing the same press state.
                if (sourceChanged || rememberedDisposer === empty) {
                    rememberedDisposer = InteractionDisposer(press, source)
                    composer.updateRememberedValue(rememberedDisposer)
                }
                Effects.disposableEffect(source, rememberedDisposer as (Any?) -> Any?, composer)
                // The handler is rebuilt when the scope instance, the hub or the latest-handler
                // value changes. Otherwise the stored one is reused.
                val changed = composer.changedInstance(scope) or composer.changed(source) or composer.changed(latestHandler)
                var rememberedHandler = composer.rememberedValue()
                if (changed || rememberedHandler === empty) {
                    rememberedHandler = PressHandler(scope, press, source, latestHandler)
                    composer.updateRememberedValue(rememberedHandler)
                }
                // The pointer input is keyed on the hub, and the remembered PressHandler processes
                // its events.
                val result = PointerInputs.pointerInput(
                    modifier,
                    source,
                    rememberedHandler as PointerInputEventHandler
                )
                composer.end(false)
                return result
            }

            8 -> {
                val size = p1 as SizeValue
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    val packed = size.value
                    intValue = intValue or (if ((p2 as ComposeContextImpl).changedValue(packed)) 4 else 2)
                }
                val active = (intValue and 0x13) != 18
                val composer = p2 as ComposeContextImpl
                if (composer.shouldExecute(intValue and 1, active)) {
                    // The packed size is converted to the size type the box takes. The content,
                    // built from the WidgetSpec in payload, the WidgetConfig in extra and the
                    // size, is centered in it.
                    val frameSize = SizeConversions.toSize(size.value)
                    val placement = Placements.Centered
                    val spec = payload as WidgetSpec
                    val config = extra as WidgetConfig
                    FrameLayouts.SizedBox(
                        frameSize,
                        placement,
                        ComposableLambdas.remember(1122593032, SizedContent(spec, config, size, 15), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val size = p1 as SizeValue
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    val packed = size.value
                    intValue = intValue or (if ((p2 as ComposeContextImpl).changedValue(packed)) 4 else 2)
                }
                val active = (intValue and 0x13) != 18
                val composer = p2 as ComposeContextImpl
                if (composer.shouldExecute(intValue and 1, active)) {
                    val frameSize = SizeConversions.toSize(size.value)
                    val placement = Placements.Centered
                    val style = extra as WidgetStyle
                    // payload must be a Boolean in this branch and extra a WidgetStyle. Both go to
                    // the remembered content together with the size.
                    val flag = payload as Boolean
                    FrameLayouts.SizedBox(
                        frameSize,
                        placement,
                        ComposableLambdas.remember(492324676, SizedContent(size, flag, style, 16), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val size = p1 as SizeValue
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    val packed = size.value
                    intValue = intValue or (if ((p2 as ComposeContextImpl).changedValue(packed)) 4 else 2)
                }
                val active = (intValue and 0x13) != 18
                val composer = p2 as ComposeContextImpl
                if (composer.shouldExecute(intValue and 1, active)) {
                    // The dp size is converted to pixels with the Context in payload. The card
                    // below is given the dp size itself, while the background bitmap needs real
                    // pixels.
                    val packedSize = size.value
                    val context = payload as Context
                    val widthPx = DpConversions.toPx(SizeValue.width(packedSize), context)
                    // Packs the pixel width into the high 32 bits and the pixel height into the
                    // low 32. A 300 by 150 px widget gives (300 shl 32) or 150, and the shift and
                    // mask used when scaling read back 300 and 150. Fractions of a pixel are
                    // dropped by toLong.
                    val pixelSize = (DpConversions.toPx(SizeValue.height(packedSize), context).toLong() and 0xffffffffL) or
                            (widthPx.toLong() shl 32)
                    // Small, saturated and blurred copy of the wallpaper, plus whether it is bright.
                    val wallpaper = WallpaperLocals.current(composer)
                    val wallpaperBitmap = if (wallpaper != null) wallpaper.preview.bitmap else null
                    val bitmap: Bitmap? = if (wallpaperBitmap != null) {
                        // Shrinks the wallpaper to 30 by 22 pixels without filtering, so the color
                        // and blur passes work on a tiny bitmap. Without a wallpaper or preview
                        // bitmap, the result is null.
                        Bitmap.createScaledBitmap(wallpaperBitmap, 30, 22, false)
                    } else {
                        null
                    }
                    val tinted: Pair<Bitmap, Boolean>?
                    if (bitmap == null) {
                        // The two paths open replace groups with different keys, so the composer
                        // keeps the bitmap and no-bitmap cases in separate groups. Each path ends
                        // its own group.
                        composer.startReplaceGroup(-1275296360)
                        composer.end(false)
                        tinted = null
                    } else {
                        composer.startReplaceGroup(-1275296359)
                        val localContext = composer.consume(Locals.ContextLocal) as Context
                        val width = bitmap.width
                        val height = bitmap.height
                        val config = bitmap.config
                        // A bitmap can report a null config, in which case the saturated copy
                        // falls back to ARGB_8888.
                        var saturated = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(saturated)
                        val paint = Paint()
                        val matrix = ColorMatrix()
                        // A saturation above 1 pushes colors away from gray. A value of 3 strongly
                        // exaggerates the faint hues left in the tiny wallpaper.
                        matrix.setSaturation(3.0f)
                        paint.colorFilter = ColorMatrixColorFilter(matrix)
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
                        // Blurs with radius 8 using the toolkit. If the copy or the blur throws,
                        // runCatching swallows the error and the unblurred saturated bitmap is
                        // used instead.
                        runCatching {
                            saturated = Toolkit.blur(ResourceLoaders.copyForBlur(saturated), 8.0f.toInt())
                        }
                        // The background counts as light only when the average luminance is
                        // strictly above 128. This flag travels with the bitmap to the card
                        // content.
                        val isLight = BitmapStats.averageLuminance(saturated) > 128.0
                        tinted = Pair(saturated, isLight)
                        composer.end(false)
                    }
                    // Scales the result to the widget size and clips it to rounded corners.
                    val rounded: Pair<Bitmap?, Boolean?>
                    if (tinted != null) {
                        // Scaling back up from the tiny bitmap with filtering enabled turns the
                        // few blurred pixels into smooth color gradients at the widget's pixel
                        // size.
                        val scaled = Bitmap.createScaledBitmap(
                            tinted.first,
                            (pixelSize shr 32).toInt(),
                            (pixelSize and 0xffffffffL).toInt(),
                            true
                        )
                        // The corner radius is 14.2 percent of the shorter side. For 300 by 150 px
                        // it is 150 times 0.142, about 21.3 px.
                        val radius = Math.min(scaled.width, scaled.height) * 0.142f
                        val output = Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(output)
                        val paint = Paint()
                        val path = Path()
                        val right = scaled.width.toFloat()
                        val bottom = scaled.height.toFloat()
                        // Eight radii give each of the four corners the same x and y radius.
                        path.addRoundRect(
                            RectF(0.0f, 0.0f, right, bottom),
                            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                            Path.Direction.CW
                        )
                        // Clipping before drawing leaves every pixel outside the rounded rectangle
                        // at the new bitmap's initial transparent value.
                        canvas.clipPath(path)
                        canvas.drawBitmap(scaled, 0.0f, 0.0f, paint)
                        rounded = Pair(output, tinted.second)
                    } else {
                        // Without a wallpaper, both the background and the light flag are passed
                        // on as null.
                        rounded = Pair(null, null)
                    }
                    val background = rounded.first
                    val isLight = rounded.second
                    val style = extra as WidgetStyle
                    // The shadow color is the style's tint with its alpha forced to 1, converted
                    // to an ARGB int and back into a color.
                    val shadowColor = ColorFunctions.color(
                        ColorFunctions.toArgb(ColorValue.withAlpha(1.0f, ColorFunctions.color(style.tint)))
                    )
                    val position = DefaultPosition.Instance
                    val placement = Placements.Stretched
                    val content = ComposableLambdas.remember(
                        -463368886,
                        BackgroundContent(background, size, isLight, style, 6),
                        composer
                    )
                    // The card gets the packed dp size, the opaque tint, 0.15, the default
                    // position and stretched placement. Masking the flags with 0xe forwards only
                    // bits 1 to 3 of this call's flags, which describe the size parameter.
                    WidgetCards.Card(
                        size.value,
                        shadowColor,
                        0.15f,
                        position,
                        placement,
                        content,
                        composer,
                        intValue and 0xe or 0x30d80,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = p2 as ComposeContextImpl
                val intValue = p3 as Int
                val active = (intValue and 0x11) != 16
                if (composer.shouldExecute(intValue and 1, active)) {
                    val renderer = payload as RendererModel
                    // Width and height come from the renderer's providers as numbers and are
                    // converted to Float. The RenderConfig is read from the value of extra each
                    // time the body runs.
                    RendererPreviews.Preview(
                        renderer,
                        (renderer.widthProvider.invoke() as Number).toFloat(),
                        (renderer.heightProvider.invoke() as Number).toFloat(),
                        (extra as ReadableValue<*>).value as RenderConfig,
                        null,
                        true,
                        composer,
                        196616,
                        40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = p2 as ComposeContextImpl
                // Builds a modifier from an offset that follows a moving target with a spring. All
                // of its remembered values sit in one replace group.
                composer.startReplaceGroup(759876635)
                var rememberedTarget = composer.rememberedValue()
                if (rememberedTarget === empty) {
                    // The target is a derived value over the function in extra, created once. The
                    // function must produce an OffsetValue.
                    rememberedTarget = Effects.derivedValueOf(extra as () -> Any?)
                    composer.updateRememberedValue(rememberedTarget)
                }
                val target = rememberedTarget as ReadableValue<*>
                var rememberedAnimatable = composer.rememberedValue()
                if (rememberedAnimatable === empty) {
                    // The animatable is created once, starting at the target's value at first
                    // composition. It therefore begins already at the target, using the spring
                    // spec and the offset visibility threshold.
                    val start = (target.value as OffsetValue).packed
                    val initial = OffsetValue(start)
                    val spring = OffsetAnimations.Spring
                    val threshold = OffsetAnimations.VisibilityThreshold
                    val thresholdValue = OffsetValue(threshold)
                    rememberedAnimatable = AnimatableBox(initial, spring, thresholdValue, 8)
                    composer.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as AnimatableBox
                val animatableChanged = composer.changedInstance(animatable)
                var rememberedAnimation = composer.rememberedValue()
                if (animatableChanged || rememberedAnimation === empty) {
                    rememberedAnimation = OffsetAnimator(target, animatable, null)
                    composer.updateRememberedValue(rememberedAnimation)
                }
                // The effect's only key is Unit. The animator it runs is rebuilt only when the
                // animatable instance changes.
                Effects.launchedEffect(rememberedAnimation as (Any?, Any?) -> Any?, Unit, composer)
                val animationState = animatable.internalState
                val stateChanged = composer.changed(animationState)
                var rememberedReader = composer.rememberedValue()
                if (stateChanged || rememberedReader === empty) {
                    // The reader is rebuilt when the animatable's internal state object changes.
                    // payload turns this reader function into the modifier that is returned.
                    rememberedReader = OffsetReader(0, animationState)
                    composer.updateRememberedValue(rememberedReader)
                }
                val reader = rememberedReader as () -> Any?
                val result = (payload as (Any?) -> Any?).invoke(reader) as UiModifier
                composer.end(false)
                return result
            }

            13 -> {
                val composer = p2 as ComposeContext
                val state = extra as MutableValue<*>
                // There is no skip check here. The pager view is emitted on every call, with
                // payload as its PagerModel and page content remembered from the state in extra.
                val content = ComposableLambdas.remember(1419854934, StateContent(state, 3), composer)
                FrameLayouts.PagerView(
                    payload as PagerModel,
                    null,
                    null,
                    null,
                    0,
                    0.0f,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    content,
                    composer,
                    0,
                    24576,
                    16382
                )
                return Unit
            }

            14 -> {
                val padding = p1 as ContentPadding
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    // The change bit for p1 comes from comparing the ContentPadding itself. The
                    // test is written inverted compared with the size branches, but it still gives
                    // 2 when unchanged and 4 when changed.
                    intValue = intValue or (if (!(p2 as ComposeContextImpl).changed(padding)) 2 else 4)
                }
                val active = (intValue and 0x13) != 18
                val composer = p2 as ComposeContextImpl
                if (composer.shouldExecute(intValue and 1, active)) {
                    // The column fills the whole size with a fully transparent background and
                    // centers its children horizontally.
                    val backgroundModifier = FoundationUi.background(
                        Sizing.FillSize,
                        ColorValue.withAlpha(0.0f, ColorValue.BaseColor),
                        ColorFunctions.RectShape
                    )
                    val center = Alignments.HorizontalCenter
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.ColumnTop, center, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(backgroundModifier, composer)
                    val nodeFactory = NodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Effects.updateNode(NodeSetters.SetMeasurePolicy, columnPolicy, composer)
                    Effects.updateNode(NodeSetters.SetLocals, locals, composer)
                    Effects.updateKeyHash(composer, keyHash, NodeSetters.SetKeyHash)
                    Effects.markReused(composer, NodeSetters.OnReuse)
                    Effects.updateNode(NodeSetters.SetModifier, columnModifier, composer)
                    var rememberedPreview = composer.rememberedValue()
                    if (rememberedPreview === empty) {
                        // preview holds the loaded Bitmap and starts as null, so the first Preview
                        // call has no bitmap to show.
                        rememberedPreview = Effects.mutableValueOf(null)
                        composer.updateRememberedValue(rememberedPreview)
                    }
                    val preview = rememberedPreview as MutableValue<*>
                    PreviewViews.Preview(preview.value as Bitmap?, composer, 6)
                    var rememberedSelection = composer.rememberedValue()
                    if (rememberedSelection === empty) {
                        // The selection starts as an empty set. The loader and the selection view
                        // share it.
                        rememberedSelection = Effects.mutableValueOf(emptySet<Any?>())
                        composer.updateRememberedValue(rememberedSelection)
                    }
                    val selection = rememberedSelection as MutableValue<*>
                    val ref = extra as Ref.ObjectRef<*>
                    val effectKey = ref.element
                    val context = payload as Context
                    // A new loader is built on every run with the Context from payload, the
                    // ObjectRef from extra and both states. The effect is keyed on the element the
                    // ref currently holds.
                    val loader = PreviewLoader(context, ref, preview, selection, null)
                    Effects.launchedEffect(loader, effectKey, composer)
                    val data = preview.value as Bitmap?
                    if (data == null) {
                        // The selection overlay is drawn only once a bitmap has loaded. The two
                        // replace-group keys keep the empty and loaded cases apart, and the single
                        // end after the if closes whichever group was opened.
                        composer.startReplaceGroup(-2012282009)
                    } else {
                        composer.startReplaceGroup(-2012282008)
                        PreviewViews.Selection(data, selection.value as Set<*>, composer, 0)
                    }
                    composer.end(false)
                    // Closes the column, so the button below becomes a sibling of the column and
                    // not its child.
                    composer.end(true)
                    val navigator = composer.consume(NavLocals.Current) as Navigator
                    // The button modifier starts from the base at 0.9 alpha, applies the padding
                    // from p1, and then adds 10 more on every side.
                    val buttonModifier = LayoutModifiers.paddingAll(
                        LayoutModifiers.paddingValues(Transforms.withAlpha(modifier, 0.9f), padding),
                        10
                    )
                    // The click action is rebuilt when the navigator taken from the navigation
                    // local or the Context in payload changes.
                    val changed = composer.changedInstance(navigator) or composer.changedInstance(context)
                    var rememberedClick = composer.rememberedValue()
                    if (changed || rememberedClick === empty) {
                        rememberedClick = ClickAction(28, navigator, context)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    Buttons.Button(
                        rememberedClick as () -> Any?,
                        buttonModifier,
                        false,
                        null,
                        null,
                        PreviewViews.ButtonLabel,
                        composer,
                        1572864
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                // Adds a route argument either as a path segment or as query parameters.
                val index = p1 as Int
                val argName = p2 as String
                val navType = p3 as ArgType
                // payload maps argument names to lists of string values. The !! throws
                // NullPointerException when argName has no entry.
                val values = (payload as Map<*, *>)[argName]!! as List<*>
                val builder = extra as RouteBuilder
                // An argument goes into the path only when its type is not a list type and the
                // serializer's descriptor marks the argument at this index as required. List
                // arguments and optional ones become query parameters.
                val kind = if (navType !is ListArgType &&
                    !(builder.serializer as Serializer<*>).descriptor.isOptional(index)
                ) {
                    ParamKind.PATH
                } else {
                    ParamKind.QUERY
                }
                when (kind) {
                    ParamKind.PATH -> {
                        // A path segment holds exactly one value, so an empty or multi-valued list
                        // fails here with IllegalArgumentException.
                        require(values.size == 1) {
                            "Expected one value for argument $argName, found ${values.size}values instead."
                        }
                        val value = values.first() as String
                        // Appends the value as a new segment: a path of home with the value 42
                        // becomes home/42.
                        builder.path = (builder.path as String) + "/" + value
                    }

                    ParamKind.QUERY -> {
                        // Each value adds its own query parameter under the same name. An empty
                        // list adds nothing, and a list of a and b adds argName twice.
                        val iterator = values.iterator()
                        while (iterator.hasNext()) {
                            builder.addQuery(argName, iterator.next() as String)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            16 -> {
                // Clears the lock owner and releases the lock.
                val updater = LockImpl.OwnerUpdater
                val lock = payload as LockImpl
                // Because the owner is reset first, release runs on a lock that already records no
                // owner.
                updater.set(lock, null)
                lock.release(null)
                return Unit
            }

            17 -> {
                val composer = p2 as ComposeContextImpl
                val intValue = p3 as Int
                val active = (intValue and 0x11) != 16
                if (composer.shouldExecute(intValue and 1, active)) {
                    // Runs the composable in extra with the TextDirection from payload provided as
                    // the platform direction local.
                    Effects.provideLocal(
                        PlatformLocals.Direction.provides(payload as TextDirection),
                        extra as ComposableBlock,
                        composer,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val trackState = p1 as TrackState
                val composer = p2 as ComposeContext
                val intValue = p3 as Int
                val defaults = TrackDefaults.Instance
                val thumbSize = TrackSizes.ThumbSize
                val colors = extra as TrackColors
                // Draws the thumb with no skip check. Shifting the flags left by 3 and masking
                // with 0x70 moves the change bits of trackState from bits 1 to 3 into bits 4 to 6,
                // matching its place as the second argument. Flags of 4 become 32.
                defaults.Thumb(
                    payload as InteractionHub,
                    trackState,
                    null,
                    colors,
                    thumbSize,
                    composer,
                    intValue shl 3 and 0x70 or 0x1b0000
                )
                return Unit
            }

            19 -> {
                val composer = p2 as ComposeContextImpl
                val intValue = p3 as Int
                val active = (intValue and 0x11) != 16
                if (composer.shouldExecute(intValue and 1, active)) {
                    val option = extra as MenuOption
                    // The MenuOption in extra supplies the icon resource. The image fills the
                    // available width and height and is clickable over that whole area.
                    val icon = ResourceLoaders.painter(option.iconRes, 0, composer)
                    val fillSize = Sizing.fillWidth(Sizing.fillHeight(modifier, 1.0f), 1.0f)
                    val onSelect = payload as (Any?) -> Any?
                    val changed = composer.changed(onSelect) or composer.changed(option)
                    var rememberedClick = composer.rememberedValue()
                    // The click is rebuilt when the callback in payload or the option changes. The
                    // stored OptionClick captures both.
                    if (changed || rememberedClick === empty) {
                        rememberedClick = OptionClick(11, onSelect, option)
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val clickable = FoundationUi.clickable(fillSize, false, null, rememberedClick as () -> Any?, 15)
                    // The icon is tinted with the color read from the content color local at this
                    // point in the tree.
                    val tint = (composer.consume(ContentLocals.Color) as ColorValue).value
                    FoundationUi.image(
                        icon,
                        null,
                        clickable,
                        null,
                        null,
                        0.0f,
                        TintFilter(tint, 5),
                        composer,
                        56,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val scope = p1 as ButtonRowScope
                var intValue = p3 as Int
                if ((intValue and 6) == 0) {
                    // Same change-bit rule as the size branches, here comparing the ButtonRowScope
                    // passed as p1.
                    intValue = intValue or (if ((p2 as ComposeContextImpl).changed(scope)) 4 else 2)
                }
                val active = (intValue and 0x13) != 18
                val composer = p2 as ComposeContextImpl
                if (composer.shouldExecute(intValue and 1, active)) {
                    ((payload as MutableValue<*>).value as Number).toInt()
                    val labels = extra as ButtonContent
                    // Shows the remembered label content inside the row scope. Masking with 0xe
                    // forwards only the scope's change bits.
                    RowVisibility.Show(
                        scope,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(1219356126, LabelContent(labels, 22), composer),
                        composer,
                        intValue and 0xe or 0x180000
                    )
                    composer.startReplaceGroup(1514649684)
                    // The start content and a spacer of size 4 sit inside the replace group. The
                    // end content follows outside it, so the order in the row is label, start
                    // content, spacer, end content.
                    Effects.provideLocals(arrayOf<ProvidedLocal<*>>(), labels.startContent, composer, 0)
                    LayoutModifiers.spacer(Sizing.size(modifier, 4), composer)
                    composer.end(false)
                    Effects.provideLocals(arrayOf<ProvidedLocal<*>>(), labels.endContent, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                return homeListItemCard(p1, p2, p3)
            }

            22 -> {
                val composer = p2 as ComposeContextImpl
                val intValue = p3 as Int
                val active = (intValue and 0x11) != 16
                if (composer.shouldExecute(intValue and 1, active)) {
                    // The movable group's key includes the hash code of the DisplaySpec in
                    // payload. The container content from extra is composed under that key, and
                    // two specs with equal hash codes share it.
                    composer.startMovableGroup(1310333033, (payload as DisplaySpec).hashCode())
                    ContainerViews.Content(extra as ContainerModel, composer, 8)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                return itemContent(p1, p2, p3)
            }

            else -> {
                // Resolves the span's font and applies it as a typeface span.
                val spanStyle = p1 as SpanStyleData
                val start = p2 as Int
                val end = p3 as Int
                val family = spanStyle.fontFamily
                // Values the span leaves unset fall back to normal weight, style 0 and synthesis
                // 65535 before resolving.
                val weight = spanStyle.fontWeight ?: Weight.Normal
                val style = spanStyle.fontStyle?.value ?: 0
                val synthesis = spanStyle.fontSynthesis?.value ?: 65535
                // extra must be a StateContent whose target is the paragraph fonts object holding
                // both the resolver and the current typeface tracker.
                val paragraph = (extra as StateContent).target as ParagraphFonts
                val result = (paragraph.fontResolver as FontResolverImpl).resolve(family, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not immutable is wrapped in a tracker linked to the previous
                // one, and the paragraph then holds the new tracker, so earlier trackers stay
                // reachable through the chain. An immutable result's typeface is used directly.
                if (result !is ImmutableResult) {
                    val previous = paragraph.typefaceTracker
                    val tracker = TypefaceTracker(result, previous)
                    paragraph.typefaceTracker = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // The span covers start to end of the Spannable in payload. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take
                // the typeface.
                val span = TypefaceSpanCompat(typeface, 1)
                (payload as Spannable).setSpan(span, start, end, 33)
                return Unit
            }
        }
    }
}
