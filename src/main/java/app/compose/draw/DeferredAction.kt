/*
 * Packs many unrelated callbacks into one function object. The selector fixed at construction
 * picks a branch of invoke. That branch casts receiver and argument to the types it expects, then
 * either performs a side effect and returns Unit or returns a computed value. A receiver or
 * argument of the wrong type fails with a cast exception when invoked, not when built. BorderNode
 * uses selector 0 inside observeReads and reads back the outline it leaves in pendingOutline. Any
 * selector not listed, including a negative one, falls to the lazy single-instance branch.
 */
package app.compose.draw

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import app.core3.AppScope
import app.crop.CropOffset
import app.crop.CropSize
import app.crop.CropState
import app.crop.CropTransform
import app.editor.WidgetDelayCoroutine
import app.main.WidgetPreviewLoader
import app.navigation.NavBackStackEntry
import app.navigation.NavBackStackEntryHolder
import app.navigation.PendingResult
import app.presets.BaseWidgetEditor
import callbacks.PlayerCallback
import com.skydoves.balloon.compose.BalloonState
import editing.EditValue
import frame.api.FrameResponse
import geometry.PackedOffset
import graphics.OptionsHelper
import injection.Injector
import input.InputConfig
import input.InputTarget
import inspection.SlotPaths
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lazyflow.FlowContent
import lazyflow.FlowItemProvider
import lazyflow.FlowState
import lazygrid.GridContent
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState
import levels.LogLevel
import links.Link
import links.LinkGroup
import logging.Logger
import navhost.NavHostNavigator
import node.LayoutDrawScope
import node.NodeUtils
import parameters.ParameterList
import photo.model.SimplePhotoList
import picker.PickerItem
import picker.PickerState
import platform.Coordinates
import platform.PlatformLocals
import playback.PlaybackEvent
import player.PlayerHost
import positioning.PositionCalculator
import query.QueryInput
import query.QueryRunner
import ranges.KeyRange
import resolution.InstanceContext
import runtime.MutableValue
import runtime.ReadableValue
import runtime.SlotTables
import runtime.ValueHolder
import scopes.InstanceScope
import screens.Screen
import search.SearchModel
import shared.InputBinding
import shared.ObservedValue
import shared.TabIntentBuilder
import strings.TextPattern
import support.InstanceCreationException
import support.KeyIndexMap
import textinput.Handle
import textinput.TextScope
import textinput.TextSource
import textlayout.AnnotatedText
import textlayout.TextSpan
import textselection.SelectionController
import textselection.UndispatchedTask
import tooling.CompositionHolder
import tooling.SlotLocation
import tooling.SlotPath
import toolkit.CropMath
import toolkit.SingleFactory
import types.TypeKey
import unit.PixelOffset
import unit.PixelSize
import units.Dimens
import util.ContextUtils

/** Deferred callback whose behaviour is chosen by [selector]. */
class DeferredAction(
    val selector: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Fixes selector 23, so invoke trims the holder's back stack at this entry.
     */
    constructor(holder: NavBackStackEntryHolder, entry: NavBackStackEntry, flag: Boolean) : this(23, holder, entry)

    /**
     * Fixes selector 24, so invoke starts block in scope without an initial dispatch.
     */
    constructor(scope: CoroutineScope, block: (Any?) -> Any?) : this(24, scope, block)

    /**
     * Each call re-reads receiver and argument. Branches that keep a result do so by writing it
     * into the receiver: a node, a ref, a text source or a factory.
     */
    override fun invoke(): Any? =
        when (selector) {
            0 -> {
                val node = receiver as BorderNode
                val lifecycle = node.shape
                val ia = argument as LayoutDrawScope
                // Builds the outline from the node's current shape, the canvas size and the layout
                // direction. A null shape makes the !! throw. BorderNode takes the result from
                // pendingOutline once observeReads returns.
                node.pendingOutline = lifecycle!!.createOutline(ia.canvasScope.getSize(), ia.getLayoutDirection(), ia)
                Unit
            }
            1 -> {
                // Reads the current value of PlatformLocals.defaultLocal as seen from the
                // ConsumerNode argument, and hands it out through the ref in receiver, because
                // this branch returns Unit.
                val d = PlatformLocals.defaultLocal
                val iv = NodeUtils.currentValueOf(argument as ConsumerNode, d)
                @Suppress("UNCHECKED_CAST")
                (receiver as Ref.ObjectRef<Any?>).element = iv
                Unit
            }
            2 -> {
                // Locate the group, or the slot inside it, that holds the argument
                val composition = (receiver as CompositionHolder).composition
                val slotTable = composition.slotTable
                val reader = slotTable.openReader()
                var location: SlotLocation? = null
                try {
                    // Scans groups in index order and stops at the first hit. Within a group the
                    // node is checked before its slots, so a node match reports a null slot.
                    var group = 0
                    search@ while (group < slotTable.groupsSize) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            // Matches by identity, either directly or through a ValueHolder's
                            // value, so an equal but distinct object is not found.
                            if (node === argument || (node as? ValueHolder)?.value === argument) {
                                location = SlotLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val slotStart = SlotTables.dataAnchor(groups, group)
                        val next = group + 1
                        // slotCount runs from this group's data anchor to a bound read from the
                        // groups array for the following group, or to slotsSize when this is the
                        // last group.
                        val slotCount =
                            (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                        for (slot in 0 until slotCount) {
                            val value = reader.slot(group, slot)
                            if (value === argument || (value as? ValueHolder)?.value === argument) {
                                location = SlotLocation(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed even if the scan throws.
                    reader.close()
                }
                // The path is the composition's parent path followed by the slots leading down to
                // the match; when nothing matched, the SlotPath gets an empty list.
                val methodCacheAndSlot =
                    if (location != null) {
                        // A second reader is opened because the first one was closed after the
                        // scan.
                        val pathReader = slotTable.openReader()
                        val slots =
                            try {
                                SlotPaths.pathTo(pathReader, location.group, location.slot)
                            } finally {
                                pathReader.close()
                            }
                        composition.parentPath() + slots
                    } else {
                        emptyList()
                    }
                SlotPath(methodCacheAndSlot)
            }
            3 -> {
                // Builds a list item provider from the current content and the key range nearest
                // the scroll position, with keys mapped to indices through KeyIndexMap; selectors
                // 6 and 8 do the same for grid and flow content.
                val m = (receiver as ReadableValue).getValue() as ListContent
                val scope = argument as ListState
                val gcfgHolder = scope.scrollPosition.nearestRange.getValue() as KeyRange
                ListItemProvider(
                    scope,
                    m,
                    KeyIndexMap(gcfgHolder, m),
                )
            }
            // Binds the target to the config, starting from an empty map.
            4 -> InputBinding(receiver as InputTarget, emptyMap(), argument as InputConfig)

            // Asks the Injector for an instance keyed by the screen and type-key pair.
            5 -> Injector.create(Pair(receiver as Screen, argument as TypeKey))
            6 -> {
                val m = (receiver as ReadableValue).getValue() as GridContent
                val scope = argument as GridState
                val gcfgHolder = (scope.scrollPosition.nearestRange as ObservedValue).getValue() as KeyRange
                GridItemProvider(
                    scope,
                    m,
                    KeyIndexMap(gcfgHolder, m),
                )
            }
            7 -> {
                (receiver as LinkGroup).links.firstOrNull().let { it as Link? }
                    ?.url?.let {
                        val builder = TabIntentBuilder(10, 0.toByte())
                        (builder.intent as Intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                        builder
                            .build()
                            .launchUrl(
                                argument as Context,
                                Uri.parse(it),
                            )
                    }
                Unit
            }
            8 -> {
                val m = (receiver as ReadableValue).getValue() as FlowContent
                val scope = argument as FlowState
                val gcfgHolder = (scope.scrollPosition.nearestRange as ObservedValue).getValue() as KeyRange
                FlowItemProvider(
                    scope,
                    m,
                    KeyIndexMap(gcfgHolder, m),
                )
            }
            9 -> {
                // The query input is read from the mutable value at invocation time, not when the
                // action is built.
                val text = (argument as MutableValue).getValue() as QueryInput
                (receiver as QueryRunner).execute(text)
            }
            10 -> {
                val newValue = receiver as EditValue
                val leds = argument as MutableValue
                // Writes newValue only when its selection or its composition differs from the
                // stored value. If both match, the stored value is kept and no write happens.
                if (TextSpan.areEqual(newValue.selection, (leds.getValue() as EditValue).selection)) {
                    if (newValue.composition != (leds.getValue() as EditValue).composition) {
                        leds.setValue(newValue)
                    }
                } else {
                    leds.setValue(newValue)
                }
                Unit
            }
            11 -> {
                // Apply the pending transforms once and cache the result on the source
                val source = receiver as TextSource?
                var result: AnnotatedText? = null
                if (source != null) {
                    val transforms = source.transforms
                    // With no transforms, the source text is used as is. Otherwise each transform
                    // runs in list order on one TextScope, so later transforms see the edits of
                    // earlier ones.
                    result =
                        if (transforms.isEmpty()) {
                            source.text
                        } else {
                            val textScope = TextScope(source.text)
                            for (i in 0 until transforms.size) {
                                @Suppress("UNCHECKED_CAST")
                                (transforms[i] as (Any?) -> Any?).invoke(textScope)
                            }
                            textScope.text
                        }
                    // The result is stored back as the source's text.
                    source.text = result
                }
                // Falls back to argument when source is null or the computed text is null.
                result ?: argument as AnnotatedText
            }
            // Reads the query string at invocation time and runs it against the receiver model.
            12 -> ((argument as MutableValue).getValue() as String).let { query ->
                SearchModel.search(receiver as SearchModel, query, 0, 5)
            }
            13 -> {
                (receiver as BalloonState).dismiss()
                @Suppress("UNCHECKED_CAST")
                (argument as () -> Any?).invoke()
                Unit
            }
            14 -> (receiver as TextPattern).match(argument as String)
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val d = argument as () -> Any?
                @Suppress("UNCHECKED_CAST")
                (receiver as Ref.ObjectRef<Any?>).element = d.invoke()
                Unit
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                (argument as () -> Any?).invoke().let {
                    PixelOffset(
                        android.support.v4.media.session.b_2.C(
                            (receiver as PositionCalculator).positionOf(it as Coordinates),
                        ),
                    )
                }
            }
            17 -> {
                (receiver as PickerState).onSelect.invoke(argument as PickerItem)
                Unit
            }
            18 -> {
                (argument as TextClassification).let {
                    // The request code is the hash of the classified text, or 0 when there is no
                    // text. FLAG_IMMUTABLE prevents whoever receives the PendingIntent from
                    // altering its intent.
                    PendingIntent.getActivity(
                        receiver as Context,
                        it.text?.hashCode() ?: 0,
                        it.intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    ).let {
                        // From API 34 the intent is sent with an options bundle prepared by
                        // OptionsHelper, and a CanceledException is logged. On older versions send
                        // is called with no options and without that catch.
                        if (Build.VERSION.SDK_INT >= 34) {
                            val options = ActivityOptions.makeBasic()
                            val optionsUpdated = OptionsHelper.configure(options)
                            try {
                                it.send(optionsUpdated.toBundle())
                            } catch (e: PendingIntent.CanceledException) {
                                Log.e(
                                    "TextClassification",
                                    "error sending pendingIntent: $it error: $e",
                                )
                            }
                        } else {
                            it.send()
                        }
                    }
                }
                Unit
            }

            19 -> {
                val cropState = receiver as CropState
                // Clears adjusted, then rebuilds the transform so the image fits the crop at the
                // degree from Dimens.scaled(0F) with the default offset, and applies it through
                // update.
                cropState.adjusted = false
                val imageRectF = cropState.imageSize.getValue() as CropSize
                val cropSize = cropState.cropSize()
                val degree = Dimens.scaled(0F)
                cropState.update(
                    CropMath.transformed(
                        imageRectF,
                        cropSize,
                        CropTransform(
                            CropMath.fitScale(imageRectF, cropSize, degree),
                            degree,
                            CropOffset.DEFAULT,
                        ),
                    ),
                )
                Unit
            }
            20 -> {
                val editor = argument as BaseWidgetEditor
                // Starts WidgetDelayCoroutine for the editor in the receiver's scope with the
                // default start; the returned Job is not kept.
                val coroutine = WidgetDelayCoroutine(editor, null)
                (receiver as CoroutineScope).launch(block = coroutine)
                Unit
            }
            21 -> {
                // Finds the first frame item whose id equals the photo's frameId, then returns all
                // items that share its groupKey. If no item matches, existingFrameItem is null and
                // the filter keeps the items whose groupKey is null. With no frame the result is
                // null.
                val existingFrameItem =
                    ((receiver as MutableValue).getValue() as FrameResponse?).let { frame ->
                        frame?.items?.find {
                            it.id == (argument as SimplePhotoList).photo.frameId
                        }
                    }

                ((receiver as MutableValue).getValue() as FrameResponse?).let { frame ->
                    frame?.items?.filter { it.groupKey == existingFrameItem?.groupKey }
                }
            }
            22 -> {
                // The host's callback is cast to PlayerCallback and told about the event.
                val callback = (receiver as PlayerHost).callback as PlayerCallback
                callback.onChanged(argument as PlaybackEvent)
                Unit
            }
            23 -> {
                // Drop every entry from the given one onwards, under the holder's lock
                val entry = argument as NavBackStackEntry
                val holder = receiver as NavBackStackEntryHolder
                // Reading the back stack and writing its trimmed copy happen under holder.lock as
                // one step. takeWhile keeps only the entries before the first one equal to entry:
                // [A, B, C] with entry B becomes [A]. If entry is absent, the list is kept whole.
                synchronized(holder.lock) {
                    val backStack = holder.backStack
                    backStack.updateState(
                        null,
                        (backStack.getValue() as Iterable<*>).takeWhile { it != entry },
                    )
                }
                Unit
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = UndispatchedTask(argument as (Any?) -> Any?, null),
                )
                Unit
            }
            25 -> {
                // Packed center of the dragged handle's line, or the unspecified value
                val minSize = ((argument as MutableValue).getValue() as PixelSize).packedValue
                val self = receiver as SelectionController
                val fp = self.dragPosition()
                // Any failed precondition falls through to the constant at the end, the same value
                // BorderNode.onReset uses. The preconditions are: a drag position, non-empty
                // transformed text, a dragging handle, a layout result, and field text.
                val packed =
                    run {
                        if (fp != null) {
                            val text = self.transformedText()
                            if (text != null && text.text.length != 0) {
                                val handle = self.draggingHandle.getValue() as Handle?
                                if (handle != null) {
                                    val selection = self.editValue().selection
                                    val offset =
                                        when (handle) {
                                            // Cursor and start handles read the high 32 bits of
                                            // the packed selection; the end handle reads the low
                                            // 32 bits.
                                            Handle.CURSOR, Handle.SELECTION_START -> selection shr 32
                                            Handle.SELECTION_END -> selection and 0xffffffffL
                                        }.toInt()
                                    val caretGeometry = self.fieldState?.layoutResult()
                                    if (caretGeometry != null) {
                                        val fieldState = self.fieldState
                                        if (fieldState != null) {
                                            val caretLayout = fieldState.delegate.text
                                            if (caretLayout != null) {
                                                // Maps the offset into transformed text and clamps
                                                // it to the text length, so an offset past the end
                                                // lands on the last position.
                                                val line =
                                                    self.offsetMapping.originalToTransformed(offset)
                                                        .coerceIn(0, caretLayout.text.length)
                                                val value =
                                                    Float.fromBits((caretGeometry.toLayoutPosition(fp.packedValue) shr 32).toInt())
                                                val layout = caretGeometry.layout
                                                val paragraphs = layout.paragraphs
                                                val y = paragraphs.lineForOffset(line)
                                                val top = layout.lineLeft(y)
                                                val bottom = layout.lineRight(y)
                                                // lineLeft and lineRight are ordered with min and
                                                // max, so the clamp range is valid whichever one is
                                                // larger.
                                                val clamped = value.coerceIn(min(top, bottom), max(top, bottom))
                                                // The position is kept only when minSize is zero, or
                                                // when value lies within half the packed width of
                                                // the clamp range. For example, a width of 40 gives
                                                // a limit of 20, so a value of 130 clamped to 100 is
                                                // 30 off and yields the constant instead.
                                                if (PixelSize.areEqual(minSize, 0L) ||
                                                    !(abs(value - clamped) > (minSize shr 32).toInt() / 2)
                                                ) {
                                                    val lineTop = paragraphs.lineTop(y)
                                                    // center is the midpoint of the line: a top of 10
                                                    // and a bottom of 30 give 20.
                                                    val center = (paragraphs.lineBottom(y) - lineTop) / 2 + lineTop
                                                    // Packs the raw bits of clamped into the high 32
                                                    // bits and the raw bits of center into the low 32
                                                    // bits.
                                                    return@run (clamped.toRawBits().toLong() shl 32) or
                                                        (center.toRawBits().toLong() and 0xffffffffL)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        9205357640488583168L
                    }
                PackedOffset(packed)
            }
            26 -> {
                (receiver as NavHostNavigator).popBackStack(argument as NavBackStackEntry, false)
                Unit
            }
            27 -> {
                val diyWidgetKey = receiver as MutableValue

                // Launches WidgetPreviewLoader for the context and the mutable key on
                // Dispatchers.Default inside AppScope.
                AppScope.launch(
                    Dispatchers.Default,
                    block =
                        WidgetPreviewLoader(
                            argument as Context,
                            diyWidgetKey,
                            null,
                        ),
                )
                Unit
            }
            28 -> {
                val pending = receiver as PendingResult?
                if (pending != null) {
                    pending.navigateUp()
                } else {
                    ContextUtils.findActivity(argument as Context).finish()
                }
                Unit
            }
            else -> {
                // Fallback for every other selector: lazily creates the factory's single instance
                // and caches it in factory.value. A later call that finds a non-null value returns
                // without creating anything. Creation logs the definition at debug level first.
                val factory = receiver as SingleFactory
                var value = factory.value
                if (value == null) {
                    val context = argument as InstanceContext
                    if (value == null) {
                        val name = factory.definition
                        val message = "| (+) '$name'"
                        val logger = context.logger as Logger
                        logger.debug(message)
                        try {
                            // Uses the context's parameters, or a fresh ParameterList when none
                            // were given.
                            val parameters = (context.parameters as ParameterList?) ?: ParameterList(3, null)
                            value = name.factory.invoke(context.scope as InstanceScope, parameters)
                        } catch (e: Exception) {
                            val frames = ArrayList<StackTraceElement>()
                            // Copies stack frames up to, but not including, the first one from a
                            // class starting with sun.reflect. It logs them at ERROR, then
                            // rethrows an InstanceCreationException with the original as its
                            // cause.
                            for (element in e.stackTrace) {
                                if (element.className.startsWith("sun.reflect")) {
                                    break
                                }
                                frames.add(element)
                            }
                            val stackTraceToString = "$e\n\t" + frames.joinToString("\n\t")
                            val msg =
                                "* Instance creation error : could not create instance for '$name': $stackTraceToString"
                            logger.log(LogLevel.ERROR, msg)
                            throw InstanceCreationException("Could not create instance for '$name'", e)
                        }
                    } else if (value == null) {
                        error("Single instance created couldn't return value")
                    }
                    // Stored only after creation succeeds; a thrown exception leaves factory.value
                    // null, so the next call tries again.
                    factory.value = value
                }
                Unit
            }
        }
}
