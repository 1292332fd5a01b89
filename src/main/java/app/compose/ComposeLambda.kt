/*
 * Dispatches one shared two-argument function object to about thirty separate small jobs, chosen
 * by an integer kind fixed at construction, so one class can stand in for many closures. Each kind
 * casts the two captured values and the two call arguments to the types it expects. Most kinds are
 * composable bodies that take a Composer and change flags, skip when nothing changed and otherwise
 * draw widget content. The others are scroll or drag handlers, measure policies or
 * pointer-to-value mappers. Kind 7 builds a kind 8 instance and passes it to subcomposition, so
 * those two kinds run as a pair.
 */
package app.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import app.R
import app.animation.AnchorState
import app.animation.FloatOp
import app.audio.model.AudioItem
import app.calendar.detail.PaletteView
import app.cards.CardContentState
import app.cards.ui.CardContentLambda
import app.clock.worldclock.WorldClockComposables
import app.compose2.ComposableLambda
import app.compose2.ComposableLambdas
import app.config.ConfigHolder
import app.config.CountDownDataMini
import app.config.CountDownUnit
import app.contextmenu.data.ContextMenuData
import app.contextmenu.data.ContextMenuPalette
import app.contextmenu.state.ContextMenuHolder
import app.contextmenu.ui.ComposeText
import app.data.TwoTonePalette
import app.diagnostics.BLog
import app.foundation.ClickAction
import app.foundation.Clickables
import app.compose.draw.DispatchLambda
import app.graphics.ColorFactory
import app.graphics.ColorValues
import app.grid.GridSpec2
import app.grid.GridSpec4
import app.grid.Pair2
import app.input.PointerChange
import app.input.PointerInputNode
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.GridSpec
import app.layout.GridSpec3
import app.layout.HorizontalAlignElement
import app.layout.PaddingModifiers
import app.layout.ScopeHolder
import app.layout.SizeModifiers
import app.shared.ComposableResult
import app.lazy.ComposeHolder
import app.lazy.KeyHolder
import app.lazy.LazyItems
import app.lazy.PolicyHolder
import app.lazy.ScopeHolder2
import app.lazy.SlotHolder
import app.locals.LocalValues
import app.measure.MeasurePolicy
import app.measure.MeasureScope
import app.node.NodeSetters
import app.paywall.PaywallKt2
import app.runtime.Composer
import app.runtime.Composer2
import app.runtime.SlotMarkers
import app.runtime.State
import app.screen.StateUpdater
import app.scroll.FlingHolder
import app.shared.BitmapPainter
import app.shared.ComposeLocals
import app.sizing.SizeScaling
import app.storage.ui.StorageItemStyle
import app.text.TextStyleHolder
import app.text.TextStyleLocal
import app.text.WidgetText
import app.ui.artwork.ClockEditorSpec
import app.ui.artwork.CoverArtwork
import app.ui.artwork.LeftRightLayout
import app.ui.artwork.Palette
import app.ui.avatar.AvatarSpec
import app.ui.avatar.AvatarUtils
import Ic.ColorUtils
import app.ui.core.Alignments
import app.ui.core.ModifierCompanion
import app.ui.core.ModifierMaterializer
import app.compose2.MultiplexLambda
import app.ui.widget.WidgetContent
import app.ui2.GaugeKt
import app.ui2.LegendEntry
import app.unit.DensityScope
import app.unit.DpSize
import app.unit.LayoutDirection
import app.unit.MeasureArgs
import app.util.Utils
import app.widget.WidgetUi
import app.widget.base.ItemHolder
import app.widget.base.WidgetSettingsHolder
import deviceinfo.DeviceInfo
import calendar.palette.CalendarPaletteColor
import com.google.android.gms.internal.measurement.GridCellSizes
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import kotlin.jvm.internal.Ref

/**
 * Each instance pairs a kind selector with up to two captured values whose types depend on that
 * kind. A captured value of the wrong type makes invoke throw ClassCastException at the first
 * cast. The first constructor argument is the selector, while the secondary constructor takes it
 * last and moves it to the front.
 */
class ComposeLambda(
    val kind: Int,
    val captured: Any?,
    val secondCapture: Any?
) : (Any?, Any?) -> Any {

    // Lambda with two captured values
    constructor(cap1: Any?, cap2: Any?, @Suppress("UNUSED_PARAMETER") ignore: Int, selector: Int) : this(selector, cap1, cap2)

    /**
     * Returns Unit for most kinds. Kinds 7 and 17 return whatever their measure policy returns,
     * and kinds 11 and 12 return a Pair2 of cell sizes and positions. Kind numbers 0 to 28 each
     * have their own branch, and every other value, including negatives, falls to the context-menu
     * branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Remembered slots are compared with this marker by identity, so a slot counts as unset
        // only when it holds this exact object. That is how each branch tells the first
        // composition apart from a recomposition.
        val emptySlot = SlotMarkers.EMPTY
        return when (kind) {
            // Re-enters the holder's composable content with the captured capture and a fresh
            // flags value, ignoring p2. This is the shape a recompose-scope restart lambda takes.
            0 -> {
                (captured as FlagHolder).content(
                    secondCapture as ComposeCapture,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                Unit
            }
            // Drag handler: p1 is the target value and p2 the velocity, both Float. After the
            // drag, the shared FloatRef keeps the last value so the caller can read where the drag
            // ended.
            1 -> {
                val value = p1 as Float
                val velocity = p2 as Float
                (captured as AnchorState).dragTo(value, velocity)
                (secondCapture as Ref.FloatRef).element = value
                Unit
            }
            // Here the FloatRef holds the running value and FloatOp performs the actual scroll.
            // Only the change since the last call is scrolled, and the ref then advances by
            // whatever scrollBy returns. For example, previous 10 and target 25 give a delta of
            // 15, and if 12 is consumed the ref becomes 22.
            2 -> {
                val value = p1 as Float
                val ref = captured as Ref.FloatRef
                val previous = ref.element
                ref.element = (secondCapture as FloatOp).scrollBy(value - previous) + previous
                Unit
            }
            3 -> {
                // Restart lambda for the banner composable, passing the captured modifier and
                // string back in unchanged.
                PaywallKt2.banner(
                    captured as ModifierCompanion,
                    secondCapture as String,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                Unit
            }
            // Provides a size whose height is half its width to the card content, so a captured
            // width of 200 becomes 200 by 100. The LongRef is read at composition time, so later
            // writes to it take effect on the next recomposition.
            4 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                // This check appears in every composable kind. Bit 0 of the flags and whether the
                // low two bits equal 2 decide whether the body must run. When it need not run,
                // skipToGroupEnd keeps the previous output in place of re-emitting it.
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val localSize = ComposeLocals.localSize
                    val sizeRef = captured as Ref.LongRef
                    // The content lambda is remembered under a fixed key, so recompositions reuse
                    // the same lambda instance while the CardContentState is passed to it fresh.
                    ComposeUtils.compositionLocalProvider(
                        LocalValues.provides(
                            WidgetUi.dpSize(
                                DpSize.width(sizeRef.element),
                                DpSize.width(sizeRef.element) * 0.5f
                            ),
                            localSize
                        ),
                        ComposableLambdas.rememberComposableLambda(
                            -1497643579,
                            CardContentLambda(secondCapture as CardContentState, 0),
                            impl
                        ),
                        impl,
                        56
                    )
                } else impl.skipToGroupEnd()
                Unit
            }
            5 -> {
                // Countdown widget content
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                // The title and the progress are both recomputed on each run, so the bar moves
                // only when this body recomposes.
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val data = captured as CountDownDataMini
                    // Each unit reads its label inside its own replace group so the group
                    // structure stays stable when the unit changes. An unlisted unit falls back to
                    // the day label.
                    val title = when (data.unit) {
                        CountDownUnit.YEAR -> { impl.startReplaceGroup(1096062195); (impl.consume(ComposeLocals.localContext) as Context).getString(R.string.countdown_unit_year).also { impl.end(false) } }
                        CountDownUnit.MONTH -> { impl.startReplaceGroup(1096065044); (impl.consume(ComposeLocals.localContext) as Context).getString(R.string.countdown_unit_month).also { impl.end(false) } }
                        CountDownUnit.WEEK -> { impl.startReplaceGroup(1096067891); (impl.consume(ComposeLocals.localContext) as Context).getString(R.string.countdown_unit_week).also { impl.end(false) } }
                        CountDownUnit.DAY -> { impl.startReplaceGroup(1096070674); (impl.consume(ComposeLocals.localContext) as Context).getString(R.string.countdown_unit_day).also { impl.end(false) } }
                        else -> { impl.startReplaceGroup(1096073010); (impl.consume(ComposeLocals.localContext) as Context).getString(R.string.countdown_unit_day).also { impl.end(false) } }
                    }
                    // Elapsed fraction of the current period
                    val progress = when (data.unit) {
                        // Year progress is the milliseconds since 1 January at midnight divided by
                        // the length of the whole year. Because the end is computed with
                        // plusYears, leap years are measured with their real length.
                        CountDownUnit.YEAR -> { val now = LocalDateTime.now(); val start = now.withDayOfYear(1).withHour(0).withMinute(0).withSecond(0).withNano(0); val end = start.plusYears(1L); val total = ChronoUnit.MILLIS.between(start, end); ChronoUnit.MILLIS.between(start, now) * 1.0 / total }
                        // Month progress uses the real month length from plusMonths. For example,
                        // noon on the 16th of a 30-day month gives 15.5 / 30, about 0.517.
                        CountDownUnit.MONTH -> { val now = LocalDateTime.now(); val start = now.withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0).withNano(0); val end = start.plusMonths(1L); val total = ChronoUnit.MILLIS.between(start, end); ChronoUnit.MILLIS.between(start, now) * 1.0 / total }
                        // The week starts at Monday midnight, taking today when today is Monday.
                        // Elapsed seconds are divided by 604800, the number of seconds in seven
                        // days, so Wednesday at noon gives 216000 / 604800, about 0.357.
                        CountDownUnit.WEEK -> { val now = LocalDateTime.now(); val start = now.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).withHour(0).withMinute(0).withSecond(0).withNano(0); Duration.between(start, now).seconds.toDouble() / 604800 }
                        // Day progress is elapsed milliseconds over the day length from plusDays,
                        // so 06:00 gives 0.25.
                        CountDownUnit.DAY -> { val now = LocalDateTime.now(); val start = now.withHour(0).withMinute(0).withSecond(0).withNano(0); val end = start.plusDays(1L); val total = ChronoUnit.MILLIS.between(start, end); ChronoUnit.MILLIS.between(start, now) * 1.0 / total }
                        else -> 0f
                    }.toFloat()
                    // Hands the computed label and fraction, together with the captured palette,
                    // to the shared widget renderer.
                    WidgetContent.render(title, progress, secondCapture as TwoTonePalette, impl, 512)
                } else impl.skipToGroupEnd()
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val size = (captured as Ref.LongRef).element
                    val device = secondCapture as DeviceInfo
                    // The dispatch action is rebuilt only when the DeviceInfo instance changes or
                    // nothing has been remembered yet. Otherwise the same lambda object is passed
                    // down, which keeps ContentBox from seeing a new argument on each
                    // recomposition.
                    val changed = impl.changedInstance(device)
                    var action = impl.rememberedValue()
                    if (changed || action === emptySlot) {
                        action = DispatchLambda(device, 8)
                        impl.updateRememberedValue(action)
                    }
                    // The size comes from a LongRef read here, so the box follows whatever value
                    // the ref holds at this composition.
                    Utils.ContentBox(size, null, action as (Any) -> Unit, impl, 0, 2)
                } else impl.skipToGroupEnd()
                Unit
            }
            // Measure policy that subcomposes its content first and then measures it. The scope
            // and constraints are bundled into a ScopeHolder so the content lambda can read them
            // while it composes.
            7 -> {
                val measureReceiver = p1 as MeasureScope
                val args = p2 as MeasureArgs
                val scopeHolder = ScopeHolder(measureReceiver, args)
                // Wraps the user content in a kind 8 instance. When run, that instance calls the
                // content with the ScopeHolder built above.
                val content = ComposeLambda(8, secondCapture as ComposableLambda, scopeHolder)
                // Content is subcomposed under the Unit slot id on each measure. The resulting
                // measurables go to the captured MeasurePolicy together with the same constraints.
                val measurables = measureReceiver.subcompose(Unit, ComposableLambda(content, true, -431986394))
                (captured as MeasurePolicy).measure(measureReceiver, measurables, args)
            }
            8 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val capturedLambda = captured as ComposableLambda
                    // Calls the captured composable with the ScopeHolder that kind 7 built,
                    // passing zero change flags.
                    capturedLambda.invoke(secondCapture as ScopeHolder, impl, 0)
                } else impl.skipToGroupEnd()
                Unit
            }
            // Draws the item's artwork as a square image with rounded corners, sized by the
            // captured DpSize.
            9 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Crop the artwork into a centred square with rounded corners
                    val artwork = (captured as AudioItem).bitmap
                    // The radius scales with the shorter side, so a 400 by 300 artwork gets a
                    // corner radius of 44.4 pixels on a 300 by 300 square.
                    val cornerRadius = Math.min(artwork.width, artwork.height) * 0.148f
                    val smallerDim = Math.min(artwork.width, artwork.height)
                    // A new bitmap is allocated on every run of this body, because nothing here is
                    // remembered.
                    val bitmap = Bitmap.createBitmap(smallerDim, smallerDim, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val paint = Paint()
                    val rect = Rect(0, 0, 2 * smallerDim, smallerDim)
                    val rectF = RectF(rect)
                    paint.setAntiAlias(true)
                    // The canvas is cleared to fully transparent first, so pixels outside the
                    // rounded shape stay transparent after the SRC_IN pass.
                    canvas.drawARGB(0, 0, 0, 0)
                    paint.setColor(-12434878)
                    // Only the alpha of this fill matters. Under SRC_IN the next drawing keeps
                    // pixels only where this shape was painted, so the paint colour itself never
                    // appears.
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
                    paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
                    // A landscape image is shifted left by half the surplus width to centre it.
                    // For 400 by 300 that is -50, so columns 50 to 349 land on the square.
                    val left = if (artwork.width > artwork.height) -(artwork.width - artwork.height) / 2f else 0f
                    // A portrait image is shifted up by half the surplus height, because width
                    // minus height is negative. For 300 by 400 the top is -50.
                    val top = if (artwork.width > artwork.height) 0f else (artwork.width - artwork.height) / 2f
                    canvas.drawBitmap(artwork, left, top, paint)
                    // The converted DpSize becomes the modifier for the image, and the rounded
                    // bitmap is drawn through a BitmapPainter.
                    val cardStyle = Utils.sizeToModifier((secondCapture as DpSize).value)
                    WidgetUi.image(BitmapPainter(bitmap), null, cardStyle, 0, null, impl, 48, 24)
                } else impl.skipToGroupEnd()
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val gauge = captured as ConfigHolder
                    val values = secondCapture as LegendEntry
                    // One legend row takes its heading from the ConfigHolder label and its label,
                    // value and fraction from the LegendEntry.
                    GaugeKt.legendRow(gauge.label, values.label, values.value, values.fraction, impl, 0)
                } else impl.skipToGroupEnd()
                Unit
            }
            11 -> {
                // Grid column measure
                val measureReceiver = p1 as DensityScope
                val args = p2 as MeasureArgs
                // An unbounded width is reported through BLog.fail, and the code after it still
                // uses maxWidth as it stands.
                if (args.maxWidth == Int.MAX_VALUE) {
                    BLog.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val availableWidth = args.maxWidth
                val gridLayout = secondCapture as GridSpec
                // The spacing is converted to whole pixels once and used in both the column count
                // and the cell sizes.
                val spacing = measureReceiver.roundToPx(gridLayout.spacing())
                // Each column needs its minimum size plus one gap, and the extra gap added to the
                // width pays for the missing trailing gap. With a width of 1000, spacing 16 and a
                // minimum of 300, that is 1016 / 316, which gives 3 columns. The result is never
                // fewer than one column.
                val columns = Math.max((availableWidth + spacing) / (measureReceiver.roundToPx((captured as GridSpec2).minSize) + spacing), 1)
                // Splits the available width into one size per column after removing the gaps.
                val sizes = GridCellSizes.crossAxisSizes(availableWidth, columns, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement fills positions in place, with the same length as sizes, always
                // laid out left to right in this branch.
                gridLayout.arrange(measureReceiver, availableWidth, sizes, LayoutDirection.Ltr, positions)
                // Returns the cell sizes and their start offsets as one pair for the lazy grid to
                // use.
                Pair2(sizes, positions)
            }
            12 -> {
                // Grid row measure
                val measureReceiver = p1 as DensityScope
                val args = p2 as MeasureArgs
                // Mirrors the column branch for a horizontal grid, and also reports an unbounded
                // height only through BLog.fail.
                if (args.maxHeight == Int.MAX_VALUE) {
                    BLog.fail("LazyHorizontalGrid's height should be bound by parent.")
                }
                val availableHeight = args.maxHeight
                val gridLayout = secondCapture as GridSpec3
                val spacing = measureReceiver.roundToPx(gridLayout.spacing())
                // Unlike kind 11, the row count is fixed by GridSpec4, so no minimum-size division
                // happens here.
                val sizes = GridCellSizes.crossAxisSizes(availableHeight, (captured as GridSpec4).count, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                // This arrangement call takes no layout direction, because rows stack along the
                // vertical axis.
                gridLayout.arrange(measureReceiver, availableHeight, sizes, positions)
                Pair2(sizes, positions)
            }
            13 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val size = (captured as Ref.LongRef).element
                    val palette = secondCapture as Palette
                    // Here the palette is compared with changed rather than changedInstance, so
                    // the layout lambda is rebuilt only when the palette no longer counts as equal
                    // to the remembered one.
                    val changed = impl.changed(palette)
                    var action = impl.rememberedValue()
                    if (changed || action === emptySlot) {
                        action = LeftRightLayout(palette, 0)
                        impl.updateRememberedValue(action)
                    }
                    Utils.ContentBox(size, null, action as (Any) -> Unit, impl, 0, 2)
                } else impl.skipToGroupEnd()
                Unit
            }
            14 -> {
                // Restart lambda for the clock editor, passing the captured spec and palette back
                // in unchanged.
                CoverArtwork.editor(
                    captured as ClockEditorSpec,
                    secondCapture as Palette,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                Unit
            }
            // Restart lambda for the storage item content. The flag value passed here is 9, where
            // most restart kinds in this class pass 1.
            15 -> {
                (captured as StorageItemStyle).content(
                    secondCapture as TwoTonePalette,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(9)
                )
                Unit
            }
            16 -> {
                // Keyed item: re-resolve its index when the key has moved
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                // Re-resolves the item's index on each run, because items may have been inserted
                // or removed since the key was last seen.
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val data = captured as SlotHolder
                    val items = data.itemProvider.invoke() as ComposableResult
                    val keyItem = secondCapture as KeyHolder
                    var keyIndex = keyItem.lastKnownIndex
                    val itemCount = items.itemCount()
                    val key = keyItem.key
                    // The cached index is trusted only if it is still in range and still holds the
                    // same key. Otherwise a full lookup by key runs.
                    if (keyIndex >= itemCount || !items.getKey(keyIndex).equals(key)) {
                        keyIndex = items.getIndex(key)
                        // A lookup that returns -1 leaves the cached index unchanged, so a key
                        // that comes back later is again checked first at its old position.
                        if (keyIndex != -1)
                            keyItem.lastKnownIndex = keyIndex
                    }
                    if (keyIndex != -1) {
                        // Each outcome opens its own replace group, so a key that disappears and
                        // then reappears swaps group content rather than mismatching slots.
                        impl.startReplaceGroup(-1664741271)
                        LazyItems.skippableItem(items, data.stateHolder, keyIndex, keyItem.key, impl, 0)
                    } else {
                        // A missing key emits an empty group, so the item vanishes from the UI
                        // without breaking the start and end pairing.
                        impl.startReplaceGroup(-1668376610)
                    }
                    // This closes whichever replace group was opened above and must stay outside
                    // the if and else.
                    impl.end(false)
                    // The effect lambda is rebuilt only when the KeyHolder instance changes, so
                    // the disposable effect receives a stable callback.
                    val changed = impl.changedInstance(keyItem)
                    var effect = impl.rememberedValue()
                    if (changed || effect === emptySlot) {
                        effect = DispatchLambda(keyItem, 16)
                        impl.updateRememberedValue(effect)
                    }
                    // The effect is keyed on the item key, so a different key disposes the old
                    // effect and starts a new one.
                    ComposeUtils.disposableEffect(key, effect as (Any?) -> Any?, impl)
                } else impl.skipToGroupEnd()
                Unit
            }
            17 -> {
                val measureReceiver = p1 as MeasureScope
                val args = p2 as MeasureArgs
                // Wraps the captured SlotHolder and the measure scope so the policy measures with
                // access to both.
                val scopeHolder = ScopeHolder2(captured as SlotHolder, measureReceiver)
                (secondCapture as PolicyHolder).measure(scopeHolder, args)
            }
            18 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    (captured as ComposableLambda).invoke(secondCapture as ComposeHolder, impl, 0)
                } else impl.skipToGroupEnd()
                Unit
            }
            19 -> {
                // Clickable column with an optional subtitle, the title and the description
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val modifierRoot = ModifierCompanion.INSTANCE
                    val settings = captured as WidgetSettingsHolder
                    val context = secondCapture as Context
                    // Both captures are checked, with or rather than short-circuit or, so both
                    // changed calls always run and the slot reads stay in order. The click action
                    // is rebuilt if either one changed.
                    val changed = impl.changedInstance(settings) or impl.changedInstance(context)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === emptySlot) {
                        onClick = ClickAction(7, settings, context)
                        impl.updateRememberedValue(onClick)
                    }
                    // Clickable is applied before padding, so the 16-unit padding sits inside the
                    // clickable area.
                    val modifier = PaddingModifiers.padding(
                        Clickables.clickable(modifierRoot, false, null, onClick as () -> Unit, 15),
                        16f
                    )
                    val arrangement = Arrangements.top
                    val alignment = Alignments.centerHorizontally
                    // Children are placed from the top and centred horizontally within the column.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, impl, 0)
                    // The compound key hash, the current locals and the materialized modifier are
                    // all read before the node starts. They are then written into the node in the
                    // calls that follow.
                    val keyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val locals = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, impl)
                    val factory = NodeSetters.factory
                    // A new layout node is created on first insertion, and on later passes the
                    // existing node is reused. The setters below then write into whichever node is
                    // current.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Measure policy, locals and key hash are set before the modifier, with
                    // pending updates applied in between. The children below are emitted inside
                    // this node until end(true).
                    ComposeUtils.setNodeValue(NodeSetters.setMeasurePolicy, measurePolicy, impl)
                    ComposeUtils.setNodeValue(NodeSetters.setCompositionLocals, locals, impl)
                    ComposeUtils.setCompositeKeyHash(impl, keyHash, NodeSetters.setCompositeKeyHash)
                    ComposeUtils.applyPending(impl, NodeSetters.applyPending)
                    ComposeUtils.setNodeValue(NodeSetters.setModifier, materialized, impl)
                    // Only the first item is consulted. An empty list or a null subtitle both lead
                    // to the empty replace group.
                    val item = settings.items.firstOrNull() as ItemHolder?
                    val subtitle = if (item != null) item.subtitle else null
                    if (subtitle == null) {
                        impl.startReplaceGroup(-54646009)
                    } else {
                        impl.startReplaceGroup(-54646008)
                        // The subtitle uses the caption style from the text-style local and is
                        // wrapped to its content and centred within the column.
                        WidgetText.text(
                            subtitle,
                            PaddingModifiers.paddingDefault(
                                SizeModifiers.wrapContent(modifierRoot, null, 3).then(HorizontalAlignElement(alignment)),
                                0f, 0f, 0f, 0f, 13
                            ),
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            (impl.consume(TextStyleLocal.local) as TextStyleHolder).captionStyle,
                            impl, 0, 0, 131068
                        )
                    }
                    impl.end(false)
                    // The title fills the width, with 10 units of top padding, and uses the title
                    // style.
                    val titleModifier = PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(modifierRoot, 1f), 0f, 10f, 0f, 0f, 13)
                    val styleLocal = TextStyleLocal.local
                    val titleStyle = (impl.consume(styleLocal) as TextStyleHolder).titleStyle
                    WidgetText.text(
                        settings.title, titleModifier,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        titleStyle, impl, 48, 0, 131068
                    )
                    // The description has a smaller 5-unit top gap and the body style.
                    val descriptionModifier = PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(modifierRoot, 1f), 0f, 5f, 0f, 0f, 13)
                    val bodyStyle = (impl.consume(styleLocal) as TextStyleHolder).bodyStyle
                    WidgetText.text(
                        settings.description, descriptionModifier,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, impl, 48, 0, 131068
                    )
                    // Passing true closes the node group opened by startReusableNode, ending the
                    // column.
                    impl.end(true)
                } else impl.skipToGroupEnd()
                Unit
            }
            20 -> {
                val capturedRef = captured as Ref.FloatRef
                // The FloatRef holds the value already scrolled, so only the new difference is
                // sent to the scroll scope.
                val diff = (p1 as Float) - capturedRef.element
                val consumed = (secondCapture as FlingHolder).scrollScope.scrollBy(diff)
                // The ref advances by the consumed amount rather than the request, so any
                // unconsumed part is asked for again on the next call.
                capturedRef.element += consumed
                Unit
            }
            21 -> {
                // Restart lambda for the world clock list, passing the captured list and callback
                // back in unchanged.
                WorldClockComposables.clockList(
                    captured as List<*>,
                    secondCapture as Function2<*, *, *>,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A captured null means no fixed theme: the palette branch is used and
                    // secondCapture is cast only in that case.
                    val isDark = captured as Boolean?
                    if (isDark != null) {
                        impl.startReplaceGroup(1515887153)
                        // A fixed theme passes the same solid colour in all three tint slots,
                        // black when dark and white otherwise.
                        val bgColor = if (isDark) ColorValues.black else ColorValues.white
                        ColorUtils.tint(bgColor, bgColor, bgColor, impl, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1516534216)
                        val palette = secondCapture as Palette
                        // With no theme, the palette's primary colour fills the first and third
                        // slots and its accent colour the middle slot.
                        ColorUtils.tint(
                            ColorFactory.fromArgb(palette.primary),
                            ColorFactory.fromArgb(palette.accent),
                            ColorFactory.fromArgb(palette.primary),
                            impl, 0
                        )
                        impl.end(false)
                    }
                } else impl.skipToGroupEnd()
                Unit
            }
            23 -> {
                // Restart lambda for the avatar, passing the captured spec and palette back in
                // unchanged.
                AvatarUtils.avatar(
                    captured as AvatarSpec,
                    secondCapture as Palette,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                Unit
            }
            24 -> {
                // Vertical position mapped to a rotation in degrees
                val change = p1 as PointerChange
                val node = captured as PointerInputNode
                // Takes the y coordinate from the low 32 bits of the packed position as float
                // bits. It is clamped to the node height, which is stored as an int in the low 32
                // bits of size.
                val yPos = java.lang.Float.intBitsToFloat((change.position and 0xffffffffL).toInt())
                    .coerceIn(0f, (node.size and 0xffffffffL).toInt().toFloat())
                // Height maps linearly to a full turn, so y = 50 in a node 200 high gives 90
                // degrees.
                val rotation = yPos / (node.size and 0xffffffffL).toInt() * 360f
                (secondCapture as (Float) -> Unit).invoke(rotation)
                Unit
            }
            25 -> {
                // Position mapped to fractions of the bounds, y measured from the bottom
                val change = p1 as PointerChange
                val position = change.position
                val node = captured as PointerInputNode
                // The high 32 bits of the position hold the x float bits, and the high 32 bits of
                // size hold the width. Both are clamped the same way as y.
                val xPos = java.lang.Float.intBitsToFloat((position shr 32).toInt())
                    .coerceIn(0f, (node.size shr 32).toInt().toFloat())
                val yPos = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                    .coerceIn(0f, (node.size and 0xffffffffL).toInt().toFloat())
                val bounds = node.size
                // For a node 400 wide, x = 100 gives 0.25.
                val normalizedX = xPos / (bounds shr 32).toInt()
                // y is flipped so the bottom edge is 0 and the top edge is 1. For a node 200 high,
                // y = 50 gives 0.75.
                val normalizedY = 1.0f - yPos / (bounds and 0xffffffffL).toInt()
                (secondCapture as (Float, Float) -> Unit).invoke(normalizedX, normalizedY)
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val localSize = ComposeLocals.localSize
                    // Scales the captured size by 0.59 and 0.9 and provides it as the local size
                    // to the remembered audio content lambda.
                    ComposeUtils.compositionLocalProvider(
                        LocalValues.provides(
                            SizeScaling.scale(0.59f, 0.9f, (captured as Ref.LongRef).element),
                            localSize
                        ),
                        ComposableLambdas.rememberComposableLambda(-1801253577, MultiplexLambda(secondCapture as AudioItem, 19), impl),
                        impl,
                        56
                    )
                } else impl.skipToGroupEnd()
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val localSize = ComposeLocals.localSize
                    // Same size scaling as kind 26, but the provided content is a StateUpdater
                    // built over the second captured LongRef.
                    ComposeUtils.compositionLocalProvider(
                        LocalValues.provides(
                            SizeScaling.scale(0.59f, 0.9f, (captured as Ref.LongRef).element),
                            localSize
                        ),
                        ComposableLambdas.rememberComposableLambda(-733639243, StateUpdater(secondCapture as Ref.LongRef, 0), impl),
                        impl,
                        56
                    )
                } else impl.skipToGroupEnd()
                Unit
            }
            28 -> {
                (captured as PaletteView).content(
                    secondCapture as CalendarPaletteColor,
                    p1 as Composer,
                    ComposeUtils.updateChangedFlags(49)
                )
                Unit
            }
            else -> {
                // Context menu
                val composer = p1 as Composer
                // Every kind not listed above ends here and is treated as a context menu. Its
                // captures must therefore be a ContextMenuHolder and a ContextMenuPalette.
                val flags = p2 as Int
                val impl = composer as Composer2
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val holder = captured as ContextMenuHolder
                    val changed = impl.changed(holder)
                    var state = impl.rememberedValue()
                    // The derived state is recreated only when the holder changes, so
                    // recompositions read the same State object.
                    if (changed || state === emptySlot) {
                        // Reading the holder's data through derived state means this body reads
                        // its value through the State rather than calling the holder directly.
                        state = ComposeUtils.derivedStateOf(holder::data)
                        impl.updateRememberedValue(state)
                    }
                    // Reading value during composition records the read, so a change in the
                    // holder's data can lead to this menu being drawn again.
                    val data = (state as State<*>).value as ContextMenuData
                    ComposeText.contextMenu(secondCapture as ContextMenuPalette, data, impl, 0)
                } else impl.skipToGroupEnd()
                Unit
            }
        }
    }
}
