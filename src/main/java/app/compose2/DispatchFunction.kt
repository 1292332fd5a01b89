/*
 * Runs one of many unrelated bodies, chosen by the integer kind fixed at construction. Each body
 * casts the three captured values arg1 to arg3 to the types it needs. invoke is the only entry
 * point, and every call reads the captured holders (Y_2, d1_2, E_2 via .value) at call time, so
 * results follow the current state rather than the state at construction. Some bodies launch
 * coroutines through app.coroutine.B_2.y with a captured scope, some change captured state in
 * place, and others build and return a new value. Any kind not matched by 0 to 22 falls through to
 * the final branch.
 */
package app.compose2

import C.C_2
import C.F_2
import C.I_2
import C.u2_2

import I.A_2

import Q.w0_2

import analytics.event.EventTracker

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import c0.W_2
import c0.X_2

import cache.CacheEntry

import callbacks.Callbacks

import detail.DetailState

import deviceinfo.DeviceInfo

import e1.g0

import e4.v_2

import editing.EditorActions

import editor.EditorState

import format.ByteSizeFormatter

import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import app.widget10.L3_2
import app.widget10.i2_2
import app.widget10.j2_2
import app.widget10.m1_2

import keys.CacheKey

import links.ModifierFactory

import list.ListState

import models.ScreenViewModel

import p0.E_2
import p0.I0_2
import p0.M0_2
import p0.Y_2
import p0.d1_2

import app.data.TwoTonePalette

import app.widget.photo.PhotoWidgetDefinition

import photo.model.SimplePhotoList

import q0.J_2

import app.widget.rate.RateStateLoader

import app.navigation.PendingResult

import kotlin.reflect.error.WidgetScaffold

import app.core3.AppScope

import screen.ScreenContent
import screen.ScreenState

import settings.DisplaySettings

import sync.DataSource

import tasks.LoadTask

import app.widget18.WidgetViewModel

import app.widget.base.BaseWidget

import app.widget7.WidgetData

import y.j0_2

/**
 * 依 kind 分派至對應的函式主體；arg1、arg2、arg3 為各主體捕獲的值。
 */
class DispatchFunction(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : Bc.a_2 {

    /**
     * Fixes kind to 10, so invoke builds a W_2 from these three values with visibility X_2.Hidden.
     */
    constructor(arg1: D1.c_2, arg2: Bc.k_2, arg3: y.m_2) : this(arg1, arg2, arg3, 10) {
        X_2.Hidden
    }

    /**
     * The extra argument is dropped; only arg1 to arg3 and kind are kept.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, extra: Any?, kind: Int) : this(arg1, arg2, arg3, kind)

    /**
     * Casts are unchecked and happen only when invoke runs. If a kind is paired with values of the
     * wrong types, it fails with ClassCastException on the call, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> { // WidgetScaffold.render lambda
                WidgetScaffold.render(arg1 as PhotoWidgetDefinition, arg2 as PendingResult, arg3 as SimplePhotoList)
                return Unit
            }
            // Drains waiters from the end of the vector in coroutine.F_3.a. Each pass reads the
            // last entry and evaluates its callback for a K0.c_2. The loop stops if that value is
            // non-null and A0 rejects it; otherwise the entry is removed with l(C - 1) and its
            // continuation resumes with Unit. A null value always resumes the waiter, and an empty
            // vector ends the loop.
            1 -> {
                val coroutine = arg1 as I_2
                val d = coroutine.F_3
                while (true) {
                    val a2 = d.a
                    var count = a2.C
                    if (count == 0) break
                    if (count == 0) throw NoSuchElementException("MutableVector is empty.")
                    count--
                    val f = a2.A[count] as F_2
                    val c = f.a.invoke() as K0.c_2?
                    if (c != null && !coroutine.A0(c)) break
                    val pending = d.a
                    (pending.l(pending.C - 1) as F_2).b.resumeWith(Result.success(Unit))
                }
                // The G flag is cleared only once the value from E passes A0, so it stays set
                // across calls until then.
                if (coroutine.G) {
                    val c = coroutine.E.invoke() as K0.c_2?
                    if (c != null && coroutine.A0(c)) {
                        coroutine.G = false
                    }
                }
                // The z0 result is stored into arg2's e field, so arg2 carries the outcome back to
                // whoever holds it.
                val cr = coroutine.z0(arg3 as C_2, 0L)
                (arg2 as u2_2).e = cr
                return Unit
            }
            2 -> { // WidgetScaffold.render lambda
                WidgetScaffold.render(arg1 as BaseWidget, arg2 as PendingResult, arg3 as WidgetData)
                return Unit
            }
            // Reads the DeviceInfo held in arg2. For code STORAGE_01 it formats total space and
            // used space of the data directory, where used is totalSpace minus usableSpace; for
            // example, 64 GB total with 20 GB usable gives 44 GB. It returns a copy of the
            // DeviceInfo built with the TwoTonePalette held in arg3.
            3 -> {
                val registerForActivityResult = arg2 as Y_2
                val w = (registerForActivityResult.value as DeviceInfo).code
                when {
                    w == "STORAGE_01" -> {
                        val context = arg1 as Context
                        val w2 = context.getString(2131820964)
                        val path = Environment.getDataDirectory()
                        context.getString(2131820979, ByteSizeFormatter.format(path.totalSpace, context))
                        val path2 = Environment.getDataDirectory()
                        context.getString(2131820987, ByteSizeFormatter.format(path2.totalSpace - path2.usableSpace, context))
                    }
                    w == "STORAGE_02" || w == "MEMORY_01" -> {}
                    w == "STORAGE_02" -> {}
                }
                return (registerForActivityResult.value as DeviceInfo).copy(
                    (arg3 as Y_2).value as TwoTonePalette
                )
            }
            // Builds the anchor from the range currently held in state.e.f together with the
            // current value. I.k_2 then receives the state, the value, arg3 and that anchor.
            4 -> {
                val value = (arg1 as E_2).value as I.j_2
                val state = arg2 as A_2
                val range = state.e.f.value as Hc.e_2
                val anchor = C0.E_2(range, value)
                return I.k_2(state, value, arg3 as I.e_2, anchor)
            }
            // arg3 is another no-argument function whose Number result goes through toInt, so a
            // fractional result such as 3.7 becomes 3 before it reaches M.u_2.
            5 -> {
                val value = (arg1 as Y_2).value as Bc.p_2
                val value1 = (arg2 as Y_2).value as Bc.k_2
                val intValue = ((arg3 as Bc.a_2).invoke() as Number).toInt()
                return M.u_2(intValue, value1, value)
            }
            // A null rect from node.z0 is passed straight back as null. Otherwise, when D1.l.a
            // matches the container's H against 0L, F.b_2.c is called with the placement message
            // before the rect is offset.
            6 -> {
                val coordinates = arg2 as g0
                val provider = arg3 as Cd.C_2
                val node = arg1 as N.i_2
                val rect = node.z0(coordinates, provider)
                return if (rect != null) {
                    val container = node.A
                    if (D1.l.a(container.H, 0L)) {
                        F.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // 翻轉兩個 32 位元半部的符號位
                    rect.i(container.C0(rect, container.H, 0L) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }
            // Steps run in a fixed order. The event is logged, then the showRateCard state is
            // reset with m(null, false), and a RateStateLoader is launched in AppScope. Only after
            // that is the store page opened, and the optional onDismiss from arg2 is called last.
            7 -> { // 星評卡點擊
                EventTracker.log("rate_card_click", null)
                val state = (arg1 as WidgetViewModel).showRateCard
                state.m(null, false)
                app.coroutine.B_2.y(AppScope.scope, null, null, RateStateLoader(2, null), 3)
                val ctx = arg3 as Context
                ModifierFactory.openUri(ctx, ModifierFactory.storeUri(ctx.packageName))
                val onDismiss = arg2 as Bc.a_2?
                onDismiss?.invoke()
                return Unit
            }
            // Only p1.l links are opened, by an ACTION_VIEW intent started through uriHandler.a;
            // other link kinds do nothing. An ActivityNotFoundException is rewrapped as
            // IllegalArgumentException and then caught by the outer try, so a missing handler
            // never reaches the caller. arg1 is only cast, which checks its type.
            8 -> {
                val uriHandler = arg3 as f1.Y_2
                val link = (arg2 as p1.e_2).a as p1.m_2
                arg1 as w0_2
                when (link) {
                    is p1.l -> {
                        try {
                            val url = link.a
                            try {
                                val uri = Uri.parse(url)
                                uriHandler.a.startActivity(Intent("android.intent.action.VIEW", uri))
                            } catch (e: ActivityNotFoundException) {
                                throw IllegalArgumentException("Can't open $url.", e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // 無法開啟連結時忽略
                        }
                    }
                    is p1.k_2 -> {}
                    else -> {}
                }
                return Unit
            }
            // Builds a ScreenState from the current content, display settings and boolean flag,
            // with the third argument always true.
            9 -> {
                val value = (arg1 as d1_2).value as ScreenContent
                val booleanValue = (arg2 as Y_2).value as Boolean
                val value1 = (arg3 as d1_2).value as DisplaySettings
                return ScreenState(value, value1, true, booleanValue)
            }
            10 -> {
                val visibility = X_2.Hidden
                val onValueChange = arg2 as Bc.k_2
                return W_2(visibility, arg1 as D1.c_2, onValueChange, arg3 as y.m_2)
            }
            // Launches a LoadTask built from the data source and the holder in arg3, in the scope
            // passed as arg1.
            11 -> {
                val task = LoadTask(arg2 as DataSource, arg3 as Y_2, null)
                app.coroutine.B_2.y(arg1 as ae.z_2, null, null, task, 3)
                return Unit
            }
            // Forwards the cache key and entry to the two-argument function in arg1.
            12 -> {
                (arg1 as Bc.n_2).invoke(arg2 as CacheKey, arg3 as CacheEntry)
                return Unit
            }
            // A launch of m1_2 with arg3 happens only if state.c accepts Expanded. The branch
            // returns true whether or not anything was launched.
            13 -> {
                val state = arg1 as i2_2
                val range = j2_2.Expanded
                if ((state.c.invoke(range) as Boolean)) {
                    app.coroutine.B_2.y(
                        arg2 as ae.z_2, null, null,
                        m1_2(arg3 as i2_2, null),
                        3
                    )
                }
                return true
            }
            // Stores both j0_2 values on the i2_2 state: arg2 goes to e and arg3 goes to f.
            14 -> {
                val identity = arg2 as j0_2
                val state = arg1 as i2_2
                state.e = identity
                state.f = arg3 as j0_2
                return Unit
            }
            // Work happens only when owner.b() is true. In that case m0.g_2 is launched in the
            // arg2 scope first, and then the flag held in arg3 is set to false.
            15 -> {
                val owner = arg1 as L3_2
                if (owner.b()) {
                    app.coroutine.B_2.y(
                        arg2 as ae.z_2, null, null,
                        m0.g_2(owner, null),
                        3
                    )
                    (arg3 as Y_2).value = false
                }
                return Unit
            }
            // Temporarily swaps state.b, creating.G, creating.o, creating.v_3 and state.e. The
            // nested finally blocks restore them innermost first, so the earlier values come back
            // even when the inner body throws.
            16 -> {
                val a2 = arg2 as q0.a_2
                val i0 = arg3 as I0_2
                val creating = arg1 as p0.q_2
                val state = creating.M
                val oldValue = state.b
                try {
                    state.b = a2
                    val savedDefaults = creating.G
                    val savedDirty = creating.o
                    val savedDepsManager = creating.v_3
                    creating.o = null
                    creating.v_3 = null
                    try {
                        creating.G = i0
                        val previousIsResolving = state.e
                        try {
                            state.e = false
                            throw NullPointerException()
                        } finally {
                            state.e = previousIsResolving
                        }
                    } finally {
                        creating.G = savedDefaults
                        creating.o = savedDirty
                        creating.v_3 = savedDepsManager
                    }
                } finally {
                    state.b = oldValue
                }
            }
            // Updates the stored progress for the worker id. The calls c(), r() and n() bracket
            // the work: r() is reached only when nothing throws, and n() runs in every case. A
            // missing work spec raises IllegalStateException. Progress is written only while the
            // state is RUNNING; otherwise the call is logged and ignored. Any Throwable is logged
            // and rethrown, and the branch returns null.
            17 -> { // 更新 Worker 進度
                val self = arg1 as p4.r_2
                val uuid = arg2 as UUID
                val id = uuid.toString()
                val logger = v_2.e()
                val data = arg3 as e4.i_2
                val tag = p4.r_2.c
                logger.a(tag, "Updating progress for $uuid ($data)")
                val db: WorkDatabase = self.a
                db.c()
                try {
                    val wi = db.y().n(id)
                    if (wi == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    if (wi.b == e4.E_2.RUNNING) {
                        // The progress write uses its own b(), c(), r() and n() sequence on the
                        // Room instance, with n() in finally so that it runs even when u(progress)
                        // throws.
                        val progress = o4.m_2(id, data)
                        val dao = db.x()
                        val room: u3.z_2 = dao.B as WorkDatabase_Impl
                        room.b()
                        room.c()
                        try {
                            (dao.C as o4.b_2).u(progress)
                            room.r()
                        } finally {
                            room.n()
                        }
                    } else {
                        v_2.e().h(tag, "Ignoring setProgressAsync(...). WorkSpec ($id) is not in a RUNNING state.")
                    }
                    db.r()
                } catch (t: Throwable) {
                    v_2.e().d(tag, "Error updating Worker progress", t)
                    throw t
                } finally {
                    db.n()
                }
                return null
            }
            // When arg1 is non-null, the writer is first moved by c(f) minus t, so the following
            // reads start from f. The key is the b of the first slot group, or null when there is
            // none. If a key exists and the entries are not empty, the entries are rebuilt using a
            // new D0.c_2 that keeps the anchor's a but takes the group key. The result joins those
            // entries with the groups.
            18 -> {
                val writer = arg2 as M0_2
                val f = arg1 as p0.a_2?
                if (f != null) {
                    writer.a(writer.c(f) - writer.t)
                }
                val t = writer.t
                var key: Int? = null
                val groups = ModifierFactory.slotGroups(writer, null, t, null)
                val group = nc.p_2.a1(groups) as D0.c_2?
                if (group != null) {
                    key = group.b
                }
                var entries = (arg3 as J_2).g(key)
                if (key != null && entries.isNotEmpty()) {
                    val anchor = nc.p_2.P0(entries) as D0.c_2
                    val rest = nc.p_2.L0(entries)
                    val a1 = anchor.a
                    entries = nc.p_2.f1(rest, g6.a_2.G(D0.c_2(a1, null, key)))
                }
                val merged = nc.p_2.f1(entries, groups)
                return D0.a_2(merged)
            }
            // Retries with compareAndSet until it wins, so concurrent changes are not lost. Bits
            // 27 to 30 hold a field in the range 0 to 15. When that field equals maxSize, the
            // whole int drops by one. For example, current 402653189 (field 3, low bits 5) with
            // maxSize 3 becomes 402653188.
            19 -> {
                (arg1 as x0.b_2).a()
                val counter: AtomicInteger = (arg2 as K4.p_2).D as x0.a_2
                val maxSize = (arg3 as kotlin.jvm.internal.B_2).A
                while (true) {
                    val current = counter.get()
                    val length = current ushr 27 and 0b1111
                    val newValue = if (length == maxSize) current - 1 else current
                    if (counter.compareAndSet(current, newValue)) break
                }
                return Unit
            }
            20 -> { // WidgetScaffold.render lambda
                WidgetScaffold.render(arg1 as EditorState, arg2 as PendingResult, arg3 as EditorActions)
                return Unit
            }
            21 -> { // WidgetScaffold.render lambda
                WidgetScaffold.render(arg1 as ListState, arg2 as PendingResult, arg3 as Callbacks)
                return Unit
            }
            22 -> { // WidgetScaffold.render lambda
                WidgetScaffold.render(arg1 as DetailState, arg2 as PendingResult, arg3 as Callbacks)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 22, negatives included, runs this branch, which passes the
                // view model and callbacks to the function in arg1.
                val registerForActivityResult = arg1 as Bc.n_2
                val viewModel = arg2 as ScreenViewModel
                val ovt = arg3 as Callbacks
                registerForActivityResult.invoke(viewModel, ovt)
                return Unit
            }
        }
    }
}
