/*
 * Builds item lists for lazy staggered grids and reacts to a text field's layout, through one
 * Function1 class whose mode, fixed by the constructor used, picks the branch invoke runs. Modes 0
 * and 1 take a LazyStaggeredGridScope and add full-line sections, extra items, one item per paged
 * element and a loading footer, in a fixed order that becomes the grid's order. Mode 2 takes
 * LayoutCoordinates, stores them in an S_2 text state and refreshes the selection toolbar, handle
 * flags and input session. Every mode shares six untyped fields and casts them back on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.ui

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState as x_2

import androidx.compose.foundation.text.HandleState as I_2
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.LegacyTextFieldState as S_2
import androidx.compose.foundation.text.TextLayoutResultProxy as t0_2
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

import androidx.navigation.NavController as y_2

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import androidx.compose.foundation.text.selection.TextFieldSelectionManager as f0

import detail.detailLoadingFooterContent

import extras.addExtraItem

import androidx.compose.ui.platform.WindowInfo as V0_2

import feed.StaggeredGridSpec

import grid.GridSectionContent
import grid.PagedItemContent
import grid.PagedItemKey
import grid.PagedItemSpan

import gridrows.pairedItem

import androidx.compose.ui.text.input.OffsetMapping as o_2
import androidx.compose.ui.text.input.TextFieldValue as u_2

import viewmodel.CalendarViewModel

/**
 * A call whose argument or stored fields do not match the casts in its mode's branch throws
 * ClassCastException; a call that completes always returns Unit.
 */
class CalendarGridContent : Function1<Any?, Any?> {
    /**
     * Set to 0 or 1 by the public constructors and to 2 by the internal one; any value other than
     * 0 or 1 takes the text-field branch.
     */
    @JvmField val mode: Int
    /**
     * In modes 0 and 1 this is the CalendarViewModel handed to addExtraItem; in mode 2 it is the
     * S_2 text state.
     */
    @JvmField val viewModel: Any?
    @JvmField val isActiveScreen: Boolean
    /**
     * StaggeredGridSpec in modes 0 and 1, supplying every span; in mode 2 the V0_2 whose
     * isWindowFocused gates the toolbar.
     */
    @JvmField val gridState: Any?
    @JvmField val dataSource: Any?
    @JvmField val contentScope: Any?
    @JvmField val callbacks: Any?

    internal constructor(textState: S_2, enabled: Boolean, windowInfo: V0_2, manager: f0, value: u_2, offsetMapping: o_2) {
        // Mode 2 stores the text-field objects in the grid-named fields: isActiveScreen holds the
        // enabled flag, dataSource the f0 manager, contentScope the u_2 value and callbacks the
        // o_2 mapping, and the else branch of invoke reads them back under those names.
        mode = 2
        viewModel = textState
        isActiveScreen = enabled
        gridState = windowInfo
        dataSource = manager
        contentScope = value
        callbacks = offsetMapping
    }

    /**
     * Same parameter types as the mode-0 constructor, but with gridState first and isActiveScreen
     * second; that argument order is what selects mode 1 at the call site.
     */
    constructor(
        gridState: StaggeredGridSpec,
        isActiveScreen: Boolean,
        viewModel: CalendarViewModel,
        dataSource: LazyPagingItems<*>,
        contentScope: y_2?,
        callbacks: x_2
    ) {
        mode = 1
        this.gridState = gridState
        this.isActiveScreen = isActiveScreen
        this.viewModel = viewModel
        this.dataSource = dataSource
        this.contentScope = contentScope
        this.callbacks = callbacks
    }

    /**
     * Starting with isActiveScreen selects mode 0, the layout with the most sections.
     */
    constructor(
        isActiveScreen: Boolean,
        viewModel: CalendarViewModel,
        gridState: StaggeredGridSpec,
        dataSource: LazyPagingItems<*>,
        contentScope: y_2?,
        callbacks: x_2
    ) {
        mode = 0
        this.isActiveScreen = isActiveScreen
        this.viewModel = viewModel
        this.gridState = gridState
        this.dataSource = dataSource
        this.contentScope = contentScope
        this.callbacks = callbacks
    }

    /**
     * Nothing is kept between calls apart from the fields, so every call rebuilds its items or
     * repeats its updates in full.
     */
    override fun invoke(o: Any?): Any? {
        when (mode) {
            // Mode 0 adds, in display order: sections 1 and 2, an extra item, sections 3 and 4, a
            // paired row, section 5, a second extra item, the paged items and possibly a loading
            // footer. Every fixed entry uses fullLineSpan.
            0 -> {
                val scope = o as LazyStaggeredGridScope
                val states = gridState as StaggeredGridSpec
                val state = callbacks as x_2
                val navScope = contentScope as y_2?

                scope.item(span = states.fullLineSpan(), content = itemContent(composableLambdaInstance(-1821686650, true, GridSectionContent(navScope, state, 1))))

                scope.item(span = states.fullLineSpan(), content = itemContent(composableLambdaInstance(-2080785667, true, GridSectionContent(navScope, state, 2))))

                val model = viewModel as CalendarViewModel
                // Whether anything is added, and what, is decided inside addExtraItem from
                // isActiveScreen and the view model; this mode calls it twice, before section 3
                // and after section 5.
                addExtraItem(scope, isActiveScreen, model, states.fullLineSpan())

                scope.item(span = states.fullLineSpan(), content = itemContent(composableLambdaInstance(-265298178, true, GridSectionContent(navScope, state, 3))))

                scope.item(span = states.fullLineSpan(), content = itemContent(composableLambdaInstance(1550189311, true, GridSectionContent(navScope, state, 4))))

                // pairedItem receives both the full-line span and states.pairSpan, plus two
                // PairedCardContent lambdas built with index 0 and index 1.
                pairedItem(
                    scope,
                    states.fullLineSpan(),
                    states.pairSpan,
                    composableLambdaInstance(1820461066, true, PairedCardContent(navScope, state, 0)),
                    composableLambdaInstance(1706850571, true, PairedCardContent(navScope, state, 1))
                )

                scope.item(span = states.fullLineSpan(), content = itemContent(composableLambdaInstance(-929290496, true, GridSectionContent(navScope, state, 5))))

                addExtraItem(scope, isActiveScreen, model, states.fullLineSpan())

                val data = dataSource as LazyPagingItems<*>
                // One grid entry per index up to data.itemCount; key, span and content all use
                // variant 1 here, and mode 1 uses variant 2 for all three.
                scope.items(
                    data.itemCount,
                    key = PagedItemKey(data, 1),
                    span = PagedItemSpan(states, 1),
                    itemContent = itemContent(composableLambdaInstance(1169118713, true, PagedItemContent(data, state, states, navScope, 1)))
                )

                // 首次加载且无数据，或正在追加下一页时显示加载项
                val loadStates = data.loadState.refresh
                val appendState = data.loadState.append
                // && binds before ||, so the footer shows while a refresh is loading with no items
                // yet, or whenever an append is loading. For example, refresh Loading with 0 items
                // shows it; refresh Loading with 12 items and append NotLoading does not; append
                // Loading shows it at any count.
                if (loadStates is LoadState.Loading && data.itemCount == 0 || appendState == LoadState.Loading) {
                    // Added after the paged items, so the footer is always the last entry.
                    scope.item(span = states.fullLineSpan(), content = loadingFooterContent)
                }
            }
            // Mode 1 is shorter: sections 6 to 8, one extra item, the paged items with variant 2,
            // and a footer from detailLoadingFooterContent under the same loading rule as mode 0.
            1 -> {
                val scope = o as LazyStaggeredGridScope
                val states = gridState as StaggeredGridSpec
                val state = callbacks as x_2
                val navScope = contentScope as y_2?

                scope.item(span = states.fullLineSpan(), content = itemContent(composableLambdaInstance(1614361330, true, GridSectionContent(state, navScope, 6))))

                scope.item(span = states.fullLineSpan(), content = itemContent(composableLambdaInstance(1333722587, true, GridSectionContent(state, navScope, 7))))

                scope.item(span = states.fullLineSpan(), content = itemContent(composableLambdaInstance(918395770, true, GridSectionContent(state, navScope, 8))))

                addExtraItem(scope, isActiveScreen, viewModel as CalendarViewModel, states.fullLineSpan())

                val data = dataSource as LazyPagingItems<*>
                scope.items(
                    data.itemCount,
                    key = PagedItemKey(data, 2),
                    span = PagedItemSpan(states, 2),
                    itemContent = itemContent(composableLambdaInstance(2023563371, true, PagedItemContent(data, state, states, navScope, 2)))
                )

                val loadStates = data.loadState.refresh
                val appendState = data.loadState.append
                if (loadStates is LoadState.Loading && data.itemCount == 0 || appendState == LoadState.Loading) {
                    scope.item(span = states.fullLineSpan(), content = detailLoadingFooterContent)
                }
            }
            else -> {
                // 记录文本框的布局坐标，并刷新选择状态与输入会话
                val coordinates = o as LayoutCoordinates
                // Mode 2 stores the new coordinates in the state and in the current layout result
                // before anything else, because the focused-rect and session updates below read
                // them from there.
                val textState = viewModel as S_2
                textState.layoutCoordinates = coordinates
                val layoutResult = textState.layoutResult
                // With no layout result only the state's coordinates change, and the session
                // update further down is skipped as well.
                if (layoutResult != null) {
                    layoutResult.innerTextFieldCoordinates = coordinates
                }
                // When the enabled flag held in isActiveScreen is false, only the coordinate
                // update above takes place.
                if (isActiveScreen) {
                    val handleState = textState.handleState
                    val manager = dataSource as f0
                    val value = contentScope as u_2
                    // In Selection state the toolbar is shown only if the state requests a
                    // floating toolbar and the window is focused; otherwise it is hidden. Each
                    // selection handle is flagged visible only while it lies inside the visible
                    // bounds (true checks the start handle, false the end). The cursor handle flag
                    // follows whether the selection is collapsed.
                    if (handleState == I_2.Selection) {
                        if (textState.showFloatingToolbar && (gridState as V0_2).isWindowFocused) {
                            manager.showSelectionToolbar()
                        } else {
                            manager.hideSelectionToolbar()
                        }
                        textState.showSelectionHandleStart = manager.isSelectionHandleInVisibleBound(true)
                        textState.showSelectionHandleEnd = manager.isSelectionHandleInVisibleBound(false)
                        textState.showCursorHandle = value.selection.collapsed
                    } else if (textState.handleState == I_2.Cursor) {
                        // In Cursor state only the cursor handle flag is updated, using the
                        // start-handle bounds check; any other handle state leaves all flags
                        // unchanged.
                        textState.showCursorHandle = manager.isSelectionHandleInVisibleBound(true)
                    }
                    val offsetMapping = callbacks as o_2
                    // notifyFocusedRect runs only when the layout result, input session and layout
                    // coordinates are all non-null; if any of them is null the let chain ends
                    // without a call.
                    textState.layoutResult?.let { r -> textState.inputSession?.let { s -> textState.layoutCoordinates?.let { c -> TextFieldDelegate.notifyFocusedRect(value, textState.textDelegate, r.value, c, s, textState.hasFocus, offsetMapping) } } }
                    val currentLayout: t0_2? = textState.layoutResult
                    if (currentLayout != null) {
                        val session = textState.inputSession
                        // The session update needs a session, focus, and both the inner and
                        // decoration coordinates. If any is missing, the update is skipped for
                        // this pass.
                        if (session != null && textState.hasFocus) {
                            val innerCoordinates = currentLayout.innerTextFieldCoordinates
                            if (innerCoordinates != null && innerCoordinates.isAttached) {
                                val decorationCoordinates = currentLayout.decorationBoxCoordinates
                                if (decorationCoordinates != null) {
                                    // Fills the given matrix with the transform from the inner
                                    // field's coordinates to root coordinates.
                                    val transform: (Matrix) -> Unit = { innerCoordinates.findRootCoordinates().transformFrom(innerCoordinates, it) }
                                    val innerRect = innerCoordinates.visibleBounds()
                                    // Decoration box bounds in the inner field's local space;
                                    // clipBounds is false, so they are not clipped.
                                    val decorationRect = innerCoordinates.localBoundingBoxOf(decorationCoordinates, false)
                                    // Only while this session is the service's open one; any other session gets nothing.
                                    if (session.isOpen) {
                                        session.updateTextLayoutResult(value, offsetMapping, currentLayout.value, transform, innerRect, decorationRect)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}

/**
 * A ComposableLambda handed where the grid takes an item's content: an unchecked cast, as Kotlin's checked cast to a
 * function type reads a ComposableLambda's arity as 2 and refuses it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> itemContent(lambda: Any): T = lambda as T
