package app.calendar.ui

import L.x_2

import Q.I_2
import Q.O_2
import Q.S_2
import Q.z0_2 as unusedZ0
import Q.t0_2

import app.navigation.y_2

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import app.config3.f0

import detail.detailLoadingFooterContent

import extras.addExtraItem

import f1.V0_2
import f1.z0_2

import feed.StaggeredGridSpec

import grid.GridSectionContent
import grid.PagedItemContent
import grid.PagedItemKey
import grid.PagedItemSpan

import gridrows.pairedItem

import p1.L_2

import v1.o_2
import v1.u_2

import viewmodel.CalendarViewModel

/**
 * One lambda class serves three call sites. The constructor that runs fixes mode, and invoke casts
 * the untyped fields back to the types that constructor stored, so a mismatched field fails with
 * ClassCastException.
 */
class CalendarGridContent : Function1<Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val viewModel: Any?
    @JvmField val isActiveScreen: Boolean
    @JvmField val gridState: Any?
    @JvmField val dataSource: Any?
    @JvmField val contentScope: Any?
    @JvmField val callbacks: Any?

    constructor(textState: S_2, enabled: Boolean, windowInfo: V0_2, manager: f0, value: u_2, offsetMapping: o_2) {
        mode = 2
        viewModel = textState
        isActiveScreen = enabled
        gridState = windowInfo
        dataSource = manager
        contentScope = value
        callbacks = offsetMapping
    }

    /**
     * Mode 1. It differs from the mode 0 constructor only in argument order, so the type of the
     * first argument picks the overload.
     */
    constructor(
        gridState: StaggeredGridSpec,
        isActiveScreen: Boolean,
        viewModel: CalendarViewModel,
        dataSource: LazyPagingItems<*>,
        contentScope: y_2,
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

    constructor(
        isActiveScreen: Boolean,
        viewModel: CalendarViewModel,
        gridState: StaggeredGridSpec,
        dataSource: LazyPagingItems<*>,
        contentScope: y_2,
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
     * Each emission call appends one grid item, so the order of calls below is the on-screen
     * order.
     */
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = o as L.d_2
                val states = gridState as StaggeredGridSpec
                val state = callbacks as x_2
                val navScope = contentScope as y_2

                L.d_2.u(scope, states.fullLineSpan(), x0.c_2(GridSectionContent(navScope, state, 1), true, -1821686650))

                L.d_2.u(scope, states.fullLineSpan(), x0.c_2(GridSectionContent(navScope, state, 2), true, -2080785667))

                val model = viewModel as CalendarViewModel
                // The same extra item is emitted twice: after section 2 and again after section 5.
                addExtraItem(scope, isActiveScreen, model, states.fullLineSpan())

                L.d_2.u(scope, states.fullLineSpan(), x0.c_2(GridSectionContent(navScope, state, 3), true, -265298178))

                L.d_2.u(scope, states.fullLineSpan(), x0.c_2(GridSectionContent(navScope, state, 4), true, 1550189311))

                pairedItem(
                    scope,
                    states.fullLineSpan(),
                    states.pairSpan,
                    x0.c_2(PairedCardContent(navScope, state, 0), true, 1820461066),
                    x0.c_2(PairedCardContent(navScope, state, 1), true, 1706850571)
                )

                L.d_2.u(scope, states.fullLineSpan(), x0.c_2(GridSectionContent(navScope, state, 5), true, -929290496))

                addExtraItem(scope, isActiveScreen, model, states.fullLineSpan())

                // Paged items always follow every fixed section. The key and span factories get 1
                // here and 2 in mode 1.
                val data = dataSource as LazyPagingItems<*>
                L.d_2.v(
                    scope,
                    data.itemCount,
                    PagedItemKey(data, 1),
                    PagedItemSpan(states, 1),
                    x0.c_2(PagedItemContent(data, state, states, navScope, 1), true, 1169118713)
                )

                // 首次加载且无数据，或正在追加下一页时显示加载项
                val loadStates = data.loadState.refresh
                val appendState = data.loadState.append
                // && binds tighter than ||. The footer shows on a first refresh that has no items
                // yet, or while appending. A refresh over existing items adds no footer.
                if (loadStates is LoadState.Loading && data.itemCount == 0 || appendState == LoadState.Loading) {
                    L.d_2.u(scope, states.fullLineSpan(), loadingFooterContent)
                }
            }
            1 -> {
                val scope = o as L.d_2
                val states = gridState as StaggeredGridSpec
                val state = callbacks as x_2
                val navScope = contentScope as y_2

                L.d_2.u(scope, states.fullLineSpan(), x0.c_2(GridSectionContent(state, navScope, 6), true, 1614361330))

                L.d_2.u(scope, states.fullLineSpan(), x0.c_2(GridSectionContent(state, navScope, 7), true, 1333722587))

                L.d_2.u(scope, states.fullLineSpan(), x0.c_2(GridSectionContent(state, navScope, 8), true, 918395770))

                addExtraItem(scope, isActiveScreen, viewModel as CalendarViewModel, states.fullLineSpan())

                val data = dataSource as LazyPagingItems<*>
                L.d_2.v(
                    scope,
                    data.itemCount,
                    PagedItemKey(data, 2),
                    PagedItemSpan(states, 2),
                    x0.c_2(PagedItemContent(data, state, states, navScope, 2), true, 2023563371)
                )

                val loadStates = data.loadState.refresh
                val appendState = data.loadState.append
                // Same rule as mode 0, with the detail footer.
                if (loadStates is LoadState.Loading && data.itemCount == 0 || appendState == LoadState.Loading) {
                    L.d_2.u(scope, states.fullLineSpan(), detailLoadingFooterContent)
                }
            }
            else -> {
                // 记录文本框的布局坐标，并刷新选择状态与输入会话
                val coordinates = o as c1.y_2
                val textState = viewModel as S_2
                // Coordinates are recorded whether or not isActiveScreen is set. Only the updates
                // below depend on it.
                textState.h = coordinates
                val layoutResult = textState.d()
                if (layoutResult != null) {
                    layoutResult.b = coordinates
                }
                if (isActiveScreen) {
                    val handleState = textState.a()
                    val manager = dataSource as f0
                    val value = contentScope as u_2
                    val showHandle = textState.o
                    if (handleState == I_2.Selection) {
                        if (textState.l.value as Boolean && (gridState as z0_2).c.value as Boolean) {
                            manager.r()
                        } else {
                            manager.o()
                        }
                        textState.m.value = android.support.v4.media.session.b_2.s(manager, true)
                        textState.n.value = android.support.v4.media.session.b_2.s(manager, false)
                        showHandle.value = L_2.c(value.b)
                    } else if (textState.a() == I_2.Cursor) {
                        showHandle.value = android.support.v4.media.session.b_2.s(manager, true)
                    }
                    val offsetMapping = callbacks as o_2
                    O_2.u(textState, value, offsetMapping)
                    val currentLayout: t0_2? = textState.d()
                    if (currentLayout != null) {
                        val session = textState.e
                        // The session update needs a session, b() true, and both the inner and
                        // decoration coordinates. If any is missing, the update is skipped for
                        // this pass.
                        if (session != null && textState.b()) {
                            val innerCoordinates = currentLayout.b
                            if (innerCoordinates != null && innerCoordinates.l()) {
                                val decorationCoordinates = currentLayout.c
                                if (decorationCoordinates != null) {
                                    val transform = Ca.l(innerCoordinates, 2)
                                    val innerRect = Le.b_2.F(innerCoordinates)
                                    val decorationRect = innerCoordinates.g0(decorationCoordinates, false)
                                    // Only when the reference held at session.a.b is this very
                                    // session; any other session gets nothing.
                                    if (session.a.b.get() == session) {
                                        session.b.g(value, offsetMapping, currentLayout.a, transform, innerRect, decorationRect)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Always Unit; this runs only for its side effects.
        return Unit
    }
}
