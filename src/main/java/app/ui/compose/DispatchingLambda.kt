/*
 * Lets one class stand in for many different two-argument callbacks, each of which needs two
 * captured values. Every case in invoke casts the call's arguments and both captures to the types
 * it expects. It then calls a composable with fresh changed flags, emits a layout node straight
 * through the composer, builds a context menu, updates zoom or paging state, or returns a rendered
 * preview. The composable cases check the incoming changed bits to run or skip their group. They
 * cache callbacks in remembered slots, which they read in a fixed order. If a caseIndex is paired
 * with captures of the wrong types, the first cast throws ClassCastException.
 */
package app.ui.compose

import actions.SemanticsLambda
import adsbanner.BannerComposables
import adunits.AdUnits
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.glance.appwidget.AndroidRemoteViewsKt
import androidx.lifecycle.j0_2
import androidx.lifecycle.q_2
import calendar.palette.SimpleCalendarData
import calendar.palette2.CalendarSTNData
import app.animation.ValueSetterLambda
import clock.material3.bean.ClockAnalogM3Data
import app.clockwidget.ClockWidgetComposables
import Ic.ColorUtils
import com.google.android.gms.internal.ads.yd
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.z1
import com.garrerex.MainActivity
import com.skydoves.balloon.Balloon
import composables.ComposableLambda
import composables.ComposableLambdas
import contextmenu.ContextMenuScope
import core.Unit
import app.coroutine.CoroutineScope
import app.picker2.DetailComposables
import forms.FormComposables
import functions.Function1
import functions.Function2
import functions.Function3
import handlers.StateUpdateLambda
import app.util2.CommonHelpers
import kotlin.jvm.internal.A_2
import lambdas.SelectionMenuLambda
import lambdas.WidgetAnimator
import layout.Arrangements
import layout.Boxes
import layout.ContentPadding
import layout.Paddings
import layout.RowPolicies
import layout.RowScopeInstance
import layout.SheetScope
import layout.Sizing
import lists.ItemList
import app.ui5.SlotStyles
import app.main.ComposeContentLambda
import main.MyRoute
import material.AdSlot
import material.BoxContentScope
import material.ItemScope
import material.MaterialSizes
import material.PanelSlot
import material.PanelState
import material.RowContentScope
import material.ToastSlot
import material.ToastState
import menu.ClassificationMenuItem
import menu.MenuItem
import menu.MenuState
import navigation.BackStackEntry
import node.NodeSetters
import paging.AccessHint
import paging.HintChannel
import paging.LoadDirection
import app.ui.calendar.CalendarDetailContent
import app.ui.calendar.PaletteUi
import app.clock.model.PaletteMode
import permissions.PermissionComposables
import app.permission.PermissionState
import photo.model.SimplePhotoList
import app.widget.photo.PhotoWidgetDefinition
import app.editor.PhotoScreens
import platform.Locals
import calendar.widget.WidgetPreviews
import remote.RemoteViewsBuilder
import remote.RemoteWidget
import runtime.ComposeUtils
import runtime.Composer
import runtime.Composer2
import runtime.ComposerEmpty
import runtime.FloatState
import runtime.MutableState
import screens.StatusScreens
import selection.ClassificationResult
import selection.SelectionManager
import selection.TextClassifierHelper
import selection.TextLocals
import semantics.SemanticsModifiers
import services.Availability
import services.ServicesVersion
import sheets.SheetDestination
import app.widget12.WidgetSize
import text.Range
import text.RangePacker
import textmenu.TextMenuItems
import theming.ThemeComposables
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import unit.Density
import app.io.CompositionLocalPair
import app.widget18.WidgetViewModel
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetPreviewKt
import zoom.ZoomController

/**
 * Two-argument callback that runs one of several bodies, chosen by [caseIndex],
 * on the two captured values.
 */
class DispatchingLambda(
    /** Selects which body [invoke] runs. */
    @JvmField val caseIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?,
) :
    Function2<Any?, Any?, Any?> {
    /**
     * Takes the captures first and caseIndex last, and ignores the third argument; for example,
     * DispatchingLambda(state, item, 0, 7) gives caseIndex 7, firstCaptured state and
     * secondCaptured item.
     */
    constructor(first: Any?, second: Any?, unused: Int, caseIndex: Int) : this(caseIndex, first, second)

    /**
     * What the two arguments mean depends on the case. Most cases take a composer and a
     * changed-bits Int. Cases 2 and 16 take a Context and a Density, case 7 a menu scope and a
     * Context, case 11 two Floats, case 12 a View and a MotionEvent, and case 18 two hint
     * channels. Cases 2, 12 and 16 return the callee's result; every other case returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        var classification: TextClassification? = null
        val modifier = ModifierRoot.instance
        val empty = ComposerEmpty.empty
        // Starts at 0 and stays 0 in every case except 7. In cases 6, 21 and 27 it is the "do not
        // force" value for runFlag. In case 7 it is the action loop counter.
        var index = 0
        val unit = Unit.INSTANCE
        // value1 holds the second capture and value2 the first; each case below casts value2
        // first, so swapping the constructor arguments breaks every case.
        val value1 = secondCaptured
        val value2 = firstCaptured
        // Any caseIndex outside 0 to 28, including a negative one, falls through to the else
        // branch.
        when (caseIndex) {
            0 -> {
                val composer = first as Composer
                // The incoming changed Int is only type-checked; the callee gets flags built from
                // a constant through updateChangedFlags instead.
                second as Int
                val flags = ComposeUtils.updateChangedFlags(1)
                MenuContent.Menu(value2 as MenuState, value1 as MenuItem, composer, flags)
                return unit
            }
            1 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(49)
                (value2 as WidgetSettings).Render(value1 as Drawable, composer, flags)
                return unit
            }
            2 -> {
                val context = first as Context
                // The Density argument is passed on only as its raw value.
                val density = second as Density
                val density2 = density.value
                return WidgetPreviewKt.renderPreview(value2 as WidgetContentDefinition, context, value1 as SimpleCalendarData, density2)
            }
            3 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(49)
                (value2 as PaletteUi).Render(value1 as ClockAnalogM3Data, composer, flags)
                return unit
            }
            4 -> {
                val composer = first as Composer
                val i = second as Int
                // The group counts as changed unless the low two bits equal 2; for example, i = 2
                // gives false, while i = 0, 1 or 3 gives true. shouldExecute also receives the
                // lowest bit, which can force the group to run.
                val changedFlag = i and 3 != 2
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                if (composerImpl.shouldExecute(forceFlag, changedFlag)) {
                    // All four sections read the same captured state, so each section always sees
                    // the photo list as it is now.
                    val mutableState = value2 as MutableState
                    val list = mutableState.value as SimplePhotoList
                    // The setter is rebuilt only when the state object itself changed or the slot
                    // is still empty; otherwise the remembered instance is reused across
                    // recompositions.
                    val stateChanged = composerImpl.changed(mutableState)
                    var remembered = composerImpl.rememberedValue()
                    if (stateChanged || remembered === empty) {
                        // The second argument (19 to 22 across the sections) picks which part of
                        // the list the setter updates. It must match the section that receives it.
                        remembered = ValueSetterLambda(mutableState, 19)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    PhotoScreens.SourceSection(list, remembered as Function1<Any?, Any?>, composerImpl, 0)
                    // The remembered slots are consumed in call order, so the four
                    // changed/rememberedValue pairs must keep this sequence on every composition.
                    val list2 = mutableState.value as SimplePhotoList
                    val stateChanged2 = composerImpl.changed(mutableState)
                    var remembered2 = composerImpl.rememberedValue()
                    if (stateChanged2 || remembered2 === empty) {
                        remembered2 = ValueSetterLambda(mutableState, 20)
                        composerImpl.updateRememberedValue(remembered2)
                    }
                    PhotoScreens.OrderSection(list2, remembered2 as Function1<Any?, Any?>, composerImpl, 0)
                    val list3 = mutableState.value as SimplePhotoList
                    val stateChanged3 = composerImpl.changed(mutableState)
                    var remembered3 = composerImpl.rememberedValue()
                    if (stateChanged3 || remembered3 === empty) {
                        remembered3 = ValueSetterLambda(mutableState, 21)
                        composerImpl.updateRememberedValue(remembered3)
                    }
                    PhotoScreens.TimingSection(list3, remembered3 as Function1<Any?, Any?>, composerImpl, 0)
                    // The style section appears only when the second capture equals the default
                    // photo definition; any other definition shows just source, order and timing.
                    if ((value1 as WidgetContentDefinition) == PhotoWidgetDefinition.defaultDefinition) {
                        // The two branches open replace groups with different keys, so switching
                        // between them discards the style section's slots instead of reusing them.
                        composerImpl.startReplaceGroup(-1468687309)
                        val list4 = mutableState.value as SimplePhotoList
                        val stateChanged4 = composerImpl.changed(mutableState)
                        var remembered4 = composerImpl.rememberedValue()
                        if (stateChanged4 || remembered4 === empty) {
                            remembered4 = ValueSetterLambda(mutableState, 22)
                            composerImpl.updateRememberedValue(remembered4)
                        }
                        PhotoScreens.StyleSection(list4, remembered4 as Function1<Any?, Any?>, composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(-1473934772)
                    }
                    // Closes whichever replace group was opened above; it must run in both
                    // branches.
                    composerImpl.end(false)
                } else {
                    // When nothing changed and the group is not forced, the whole body is skipped
                    // and the previous output is kept.
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(49)
                (value2 as WidgetPreviews).Render(value1 as ClockAnalogM3Data, composer, flags)
                return unit
            }
            6 -> {
                val composer = first as Composer
                val i = second as Int
                // The same run-or-skip rule as in case 4, but as an Int: 1 when the low two bits
                // are not 2, else 0.
                val runFlag = if (i and 3 != 2) 1 else index
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                if (composerImpl.shouldExecute(forceFlag, runFlag != 0)) {
                    val local = Locals.currentSize
                    // Provides a size value derived from 0.9f and the captured density to
                    // Locals.currentSize, then composes the calendar detail content for the clock
                    // data. The content is wrapped as a composable lambda with a fixed key, so it
                    // keeps its identity between compositions.
                    ComposeUtils.provide(CommonHelpers.provideValue(ColorUtils.scale(0.9f, (value2 as Density).value), local), ComposableLambdas.composableLambda(1550664074, CalendarDetailContent(value1 as ClockAnalogM3Data, 2), composerImpl), composerImpl, 56)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val menuScope = first as ContextMenuScope
                val context2 = second as Context
                val manager = value2 as SelectionManager
                // Builds the text context menu for the current selection: classifier items (when
                // available), then the caller's own items, then the standard text items.
                val editable = manager.isEditable()
                val transformed = manager.getTransformedText()
                // str stays null when there is no transformed text; without text, no text items
                // are added and no classification is tried.
                val str: String? = if (transformed != null) transformed.text else null
                val selection = manager.selectionRange
                val range: Range?
                if (selection != null) {
                    val mapping = manager.offsetMapping
                    val packed = selection.packed
                    // The selection is packed into a Long, with the start in the high 32 bits and
                    // the end in the low 32. For example, 0x0000000300000007 gives start 3 and end
                    // 7. Each end is mapped into transformed-text offsets and packed again.
                    val mappedRange = RangePacker.pack(mapping.toTransformed((packed shr 32).toInt()), mapping.toTransformed((0xffffffffL and packed).toInt()))
                    range = Range(mappedRange)
                } else {
                    range = null
                }
                val helper = manager.textClassifierHelper
                // This builder adds the menu items that do not come from text classification;
                // every path below calls it exactly once.
                val menuBuilder = SelectionMenuLambda(manager, value1 as CoroutineScope, context2, 16)
                val classifierLocal = TextLocals.classifier
                // Classification is tried only on API 28 or later, and only when there is text, a
                // selection and a helper of the expected type. Otherwise the else branch builds
                // the plain menu.
                if (Build.VERSION.SDK_INT >= 28 && str != null && range != null && helper != null && helper is TextClassifierHelper) {
                    val lock = helper.lock
                    // tryLock does not wait. If another thread holds the lock, classification
                    // stays null and the menu is built without classifier items.
                    if (lock.tryLock()) {
                        val result = helper.resultState.value as ClassificationResult?
                        if (result != null) {
                            val resultRange = result.range
                            // A stored result is used only if its range and text both match the
                            // current selection; a result for an older selection is ignored.
                            if (Range.equalsRange(range.packed, resultRange) && str == result.text) {
                                classification = result.classification
                            } else {
                                classification = null
                            }
                        } else {
                            classification = null
                        }
                        // The lock is released right after the stored result is read, before any
                        // menu items are built.
                        lock.unlock(null)
                    }
                    if (classification == null) {
                        menuBuilder.invoke(menuScope)
                    } else {
                        val noActions = classification.actions.isEmpty()
                        val host = helper.host
                        // With actions, the item for the first action (index 0) goes in ahead of
                        // the builder's items, and the remaining actions come after them.
                        if (!noActions) {
                            val item = ClassificationMenuItem(host, classification, 0)
                            menuScope.items.add(item)
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) && (classification.intent != null || classification.onClickListener != null)) {
                            val item = ClassificationMenuItem(host, classification, -1)
                            menuScope.items.add(item)
                        }
                        menuBuilder.invoke(menuScope)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Starts at index 0 but skips it, because the first action was already
                        // added above; for example, three actions give items 0, then the builder's
                        // items, then 1 and 2.
                        while (index < size) {
                            val action = actions[index]
                            if (index > 0) {
                                val item = ClassificationMenuItem(host, classification, index)
                                menuScope.items.add(item)
                            }
                            index++
                        }
                    }
                    // In this branch str and range are known to be non-null, so the text items are
                    // always added, after every classifier and builder item.
                    TextMenuItems.addTextItems(menuScope, context2, editable, str, range.packed)
                } else {
                    menuBuilder.invoke(menuScope)
                    // Below API 28 or without a matching helper, text items still need both text
                    // and a selection.
                    if (str != null && range != null) {
                        TextMenuItems.addTextItems(menuScope, context2, editable, str, range.packed)
                    }
                }
                return unit
            }
            8 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(1)
                // Passes the two captures, in order, to the callee together with a fixed
                // changed-flag value.
                z1.g(value2 as ItemList, value1 as List<*>, composer, flags)
                return unit
            }
            9 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(1)
                val content = value1 as ComposableLambda
                C1_2.c(value2 as WidgetAnimator, content, composer, flags)
                return unit
            }
            10 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(49)
                (value2 as ClockWidgetComposables).Render(value1 as CalendarSTNData, composer, flags)
                return unit
            }
            11 -> {
                val f = first as Float
                val f2 = second as Float
                // The two Float arguments become the zoom state's horizontal and vertical offsets.
                val offsetState = (value2 as ZoomController).state
                (offsetState.offsetX as FloatState).setFloat(f)
                (offsetState.offsetY as FloatState).setFloat(f2)
                (value1 as A_2).A = f
                return unit
            }
            // Forwards both captures and both event arguments, and returns whatever the callee
            // returns.
            12 -> return Balloon.e((value2 as View), (value1 as Balloon), (first as View), (second as MotionEvent))
            // Forwards the composer and changed Int to the captured content unchanged, and returns
            // Unit.
            13 -> {
                // The main screen's root content with its gates, which R8 inlined here: its body
                // is BaseScaffold (BaseScaffold.kt), which MainActivity calls.
                @Suppress("UNCHECKED_CAST")
                (@androidx.compose.runtime.Composable { BaseScaffold(value2 as MainActivity, value1 as Lazy<app.main.StateViewModel>) } as (Any?, Any?) -> Any?).invoke(first, second)
                return unit
            }
            14 -> {
                val composer = first as Composer
                val i = second as Int
                val changedFlag = i and 3 != 2
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                if (composerImpl.shouldExecute(forceFlag, changedFlag)) {
                    // Builds the remote views from the captured context and widget, and shows them
                    // ahead of the banner.
                    AndroidRemoteViewsKt.AndroidRemoteViews(RemoteViewsBuilder.shared.build(value2 as Context, value1 as RemoteWidget, null), null, composerImpl, 0, 2)
                    // The banner takes its size value from the current Locals.currentSize provided
                    // by the enclosing composition.
                    BannerComposables.Banner(null, composerImpl.consume(Locals.currentSize) as Density, AdUnits.bannerUnit(), false, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(1)
                // Passes the widget and its size, as cast from the two captures, to the details
                // composable.
                DetailComposables.Details((value2 as RemoteWidget), (value1 as WidgetSize), composer, flags)
                return unit
            }
            16 -> {
                val context = first as Context
                val density = second as Density
                val density2 = density.value
                // Returns the rendered widget content; the density argument is reduced to its raw
                // value before the call.
                return WidgetContentDefinition.renderContent((value2 as WidgetContentDefinition), context, (value1 as RemoteWidget), density2, 0, null, 56)
            }
            17 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(1)
                // Applies the captured palette mode as the theme around the captured content
                // lambda.
                ThemeComposables.Theme((value2 as PaletteMode), (value1 as Function2<Any?, Any?, Any?>), composer, flags)
                return unit
            }
            18 -> {
                val prependHint = first as HintChannel
                val appendHint = second as HintChannel
                val prepend = LoadDirection.PREPEND
                val direction = value2 as LoadDirection
                val hint = value1 as AccessHint?
                if (direction == prepend) {
                    // A null hint clears the stored hint but is not offered to the flow.
                    prependHint.hint = hint
                    if (hint != null) {
                        prependHint.hintFlow.offer(hint)
                    }
                } else {
                    appendHint.hint = hint
                    if (hint != null) {
                        appendHint.hintFlow.offer(hint)
                    }
                }
                return unit
            }
            19 -> {
                val composer = first as Composer
                val i = second as Int
                val changedFlag = i and 3 != 2
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                if (composerImpl.shouldExecute(forceFlag, changedFlag)) {
                    val backStackEntry = value2 as BackStackEntry
                    // The destination must be a sheet destination, or this cast throws; its
                    // content receives the captured sheet scope and the back-stack entry.
                    val sheetDestination = backStackEntry.destination as SheetDestination
                    sheetDestination.content.invoke(value1 as SheetScope, backStackEntry, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
            20 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(1)
                // Passes the permission state and the second capture to the permission handler
                // with a fixed changed-flag value.
                PermissionComposables.PermissionHandler((value2 as PermissionState), (value1 as q_2), composer, flags)
                return unit
            }
            21 -> {
                val composer = first as Composer
                val i = second as Int
                val runFlag = if (i and 3 != 2) 1 else index
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                if (composerImpl.shouldExecute(forceFlag, runFlag != 0)) {
                    // Emits a row node directly. The modifier gets a material minimum size first,
                    // and then the captured content padding.
                    val paddedModifier = Paddings.padding(Sizing.defaultMinSize(modifier, MaterialSizes.minWidth, MaterialSizes.minHeight), value2 as ContentPadding)
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composerImpl, 54)
                    // The compound key hash, the current locals and the materialized modifier are
                    // all read before the node starts, because the setters below write them onto
                    // that node.
                    val compoundHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composerImpl)
                    val factory = NodeSetters.factory
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused, and the setters only update it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl)
                    ComposeUtils.set(NodeSetters.setLocalMap, localMap, composerImpl)
                    val hashSetter = NodeSetters.setCompoundHash
                    // The compound hash is written only on insert or when it differs from the
                    // remembered one, so an unchanged hash causes no node update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundHash) {
                        CommonHelpers.updateCompoundKey(compoundHash, composerImpl, compoundHash, hashSetter)
                    }
                    ComposeUtils.set(NodeSetters.setModifier, materialized, composerImpl)
                    val rowScope = RowScopeInstance.INSTANCE
                    (value1 as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composerImpl, 6)
                    // Closes the node started by startReusableNode.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(1)
                val ad = value1 as yd
                (value2 as AdSlot).Content(ad, composer, flags)
                return unit
            }
            23 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(1)
                val panelState = value1 as PanelState
                (value2 as PanelSlot).Content(panelState, composer, flags)
                return unit
            }
            24 -> {
                val composer = first as Composer
                second as Int
                val flags = ComposeUtils.updateChangedFlags(1)
                val toastState = value1 as ToastState
                (value2 as ToastSlot).Content(toastState, composer, flags)
                return unit
            }
            25 -> {
                val composer = first as Composer
                val i = second as Int
                val changedFlag = i and 3 != 2
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                if (composerImpl.shouldExecute(forceFlag, changedFlag)) {
                    // The same node-emitting sequence as case 21, but a box aligned top-start on
                    // the plain modifier, with no padding or minimum size.
                    val measurePolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
                    val compoundHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
                    val factory = NodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl)
                    ComposeUtils.set(NodeSetters.setLocalMap, localMap, composerImpl)
                    val hashSetter = NodeSetters.setCompoundHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundHash) {
                        CommonHelpers.updateCompoundKey(compoundHash, composerImpl, compoundHash, hashSetter)
                    }
                    ComposeUtils.set(NodeSetters.setModifier, materialized, composerImpl)
                    (value2 as ComposableLambda).invoke((value1 as BoxContentScope), composerImpl, 6)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
            26 -> {
                val composer = first as Composer
                val i = second as Int
                val changedFlag = i and 3 != 2
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                if (composerImpl.shouldExecute(forceFlag, changedFlag)) {
                    // The item scope may be null in its type, but the non-null assertion below
                    // throws if it really is null when the group runs.
                    val itemScope = value1 as ItemScope?
                    (value2 as Function3<Any?, Any?, Any?, Any?>).invoke(itemScope!!, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
            27 -> {
                val composer = first as Composer
                val i = second as Int
                val runFlag = if (i and 3 != 2) 1 else index
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                // When the group runs, the captured content is invoked with the second capture as
                // its row scope; otherwise the group is skipped.
                if (composerImpl.shouldExecute(forceFlag, runFlag != 0)) {
                    (value2 as ComposableLambda).invoke((value1 as RowContentScope), composerImpl, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
            28 -> {
                val composer = first as Composer
                val i = second as Int
                val changedFlag = i and 3 != 2
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                if (composerImpl.shouldExecute(forceFlag, changedFlag)) {
                    // The update callback is rebuilt when either the captured object instance or
                    // the state changes, so it never closes over stale values.
                    val instanceChanged = composerImpl.changedInstance(value2)
                    val mutableState2 = value1 as MutableState
                    val anyChanged = instanceChanged or composerImpl.changed(mutableState2)
                    var remembered = composerImpl.rememberedValue()
                    if (anyChanged || remembered === empty) {
                        remembered = StateUpdateLambda(0, value2, mutableState2)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // Every optional form argument is passed as null or false; only the remembered
                    // update callback is supplied.
                    FormComposables.Form(null, null, null, null, null, null, false, null, remembered as Function1<Any?, Any?>, composerImpl, 0, 511)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = first as Composer
                val i = second as Int
                val changedFlag = i and 3 != 2
                val forceFlag = i and 1
                val composerImpl = composer as Composer2
                if (composerImpl.shouldExecute(forceFlag, changedFlag)) {
                    // The first capture is text used only for semantics; the remembered semantics
                    // block is rebuilt only when that text changes.
                    val str = value2 as String
                    val textChanged = composerImpl.changed(str)
                    var remembered = composerImpl.rememberedValue()
                    if (textChanged || remembered === empty) {
                        remembered = SemanticsLambda(str, 10)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The semantics block is attached to the plain modifier before it is
                    // materialized, so it applies to the box node emitted below.
                    val semanticsModifier = SemanticsModifiers.semantics(modifier, false, remembered as Function1<Any?, Any?>)
                    val measurePolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
                    val compoundHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(semanticsModifier, composerImpl)
                    val factory = NodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl)
                    ComposeUtils.set(NodeSetters.setLocalMap, localMap, composerImpl)
                    val hashSetter = NodeSetters.setCompoundHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundHash) {
                        CommonHelpers.updateCompoundKey(compoundHash, composerImpl, compoundHash, hashSetter)
                    }
                    ComposeUtils.set(NodeSetters.setModifier, materialized, composerImpl)
                    (value1 as ComposableLambda).invoke(composerImpl, 0)
                    // Closes the box node; the content's children belong to it.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
        }
    }

}
