/*
 * Runs one of 28 actions on run, picked by kind (0 to 26, plus a fallback), with arg1 and arg2 as
 * the captured values. Most kinds forward the two values to a single call. Others lock a monitor,
 * set thread priority and policy, complete a result holder, log or write a non-fatal event, or
 * release a latch. Which value sits in arg1 and which in arg2 depends on the kind: kinds 15 and 26
 * do the same work with the two values swapped. The two secondary constructors fix kind at 1 and
 * at 23.
 */
package app.dispatch

import android.app.job.JobParameters
import android.graphics.Rect
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.Na_2
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.BalloonKt
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import app.identity.p_2

/**
 * Runnable whose work is chosen by [kind]; [arg1] and [arg2] are the captured values.
 */
class TaskRunnable(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {

    /**
     * transitionImpl is not kept; view goes to arg1 and rect to arg2, and run passes them to
     * G2.q0_2.j in the order (rect, view).
     */
    constructor(transitionImpl: G2.q0_2, view: View, rect: Rect) : this(1, view, rect)

    /**
     * Builds the kind 23 task, which writes the throwable as a non-fatal event for record's
     * controller.
     */
    constructor(record: p_2, e: Throwable) : this(23, record, e)

    override fun run(): Unit {
        when (kind) {
            0 -> U4.g_2.u(arg1 as G0.g_2, arg2 as LongSparseArray<*>)
            1 -> G2.q0_2.j(arg2 as Rect, arg1 as View)
            2 -> {
                val _this = arg1 as G2.o_2
                val container = arg2 as ViewGroup
                // Each entry whose state.c.j0 is null is skipped; the others call A.L_2.a with
                // that state's a, j0 and the container.
                for (p in _this.c as ArrayList<G2.p_2>) {
                    val state = p.a as G2.u0_2
                    val j0 = state.c.j0
                    if (j0 != null) A.L_2.a(state.a, j0, container)
                }
            }
            3 -> (arg1 as T4.f_2).b(arg2 as T3.c_2)
            4 -> (arg1 as b2.b_2).h((arg2 as Typeface))
            5 -> (arg1 as ae.k_2).C((arg2 as be.d_2))
            6 -> Dispatcher.a(arg1 as Runnable, arg2 as Dispatcher)
            7 -> BillingWrapper.c(arg1 as f5.i_2, arg2 as BillingWrapper)
            8 -> BillingWrapper.f(arg1 as Function1<*, *>, arg2 as PurchasesError)
            9 -> Balloon.f(arg1 as Balloon, arg2 as View)
            10 -> BalloonKt.k(arg1 as Function1<*, *>, arg2 as f1.m0_2)
            11 -> {
                val activity = arg1 as d.l
                val dispatcher = arg2 as d.B_2
                activity.lifecycle.a(d.d_2(0, dispatcher, activity))
            }
            12 -> {
                val _this = arg1 as f4.e_2
                val cloneData = arg2 as o4.j_2
                // The whole loop over _this.j runs while holding the monitor of _this.k, and each
                // b.b receives false as its second argument.
                synchronized(_this.k) {
                    for (b in (_this.j as ArrayList<f4.b_2>)) b.b(cloneData, false)
                }
            }
            13 -> (((arg1 as Na_2).c) as Z.q_2).y((arg2 as f4.k_2), 3)
            14 -> (arg1 as ie.e_2).h((arg2 as ie.b_2), Unit)
            15 -> {
                val _this = arg1 as k.l
                val block = arg2 as Runnable
                // a() runs in finally, so it follows block even when block throws; the exception
                // still propagates to the caller of run.
                try { block.run() } finally { _this.a() }
            }
            16 -> {
                val _this = arg1 as k7.m_2
                val provider = arg2 as J7.b_2
                // The sentinel check runs outside the lock, and only a b still equal to k7.m_2.d
                // passes it. The swap of a and b happens under the lock. deferred is then
                // completed outside the lock, and deferred!! throws if a was already null.
                if (_this.b !== k7.m_2.d) throw IllegalStateException("provide() can be called only once.")
                val deferred: J7.a_2?
                synchronized(_this) {
                    deferred = _this.a
                    _this.a = null
                    _this.b = provider
                }
                deferred!!.a(provider)
            }
            17 -> {
                val _this = arg1 as k7.l
                val provider = arg2 as J7.b_2
                synchronized(_this) {
                    // Under the lock, a provider is queued in a while b is null; once b exists,
                    // provider.get() is resolved at once and its value is added to b.
                    if (_this.b == null) { _this.a.add(provider) } else { _this.b!!.add(provider.get()) }
                }
            }
            18 -> {
                val _this = arg1 as l7.a_2
                // The priority and the StrictMode policy apply to the current thread and stay in
                // effect after arg2 returns.
                android.os.Process.setThreadPriority(_this.c)
                val policy = _this.d
                if (policy != null) StrictMode.setThreadPolicy(policy)
                (arg2 as Runnable).run()
            }
            19 -> {
                val callable = arg1 as Callable<*>
                val completion = (arg2 as l2.g_2).B as l7.h_2
                // Only Exception subclasses are routed to completion.l; an Error thrown by call
                // escapes run.
                try { completion.k(callable.call()) } catch (e: Exception) { completion.l(e) }
            }
            20 -> {
                // Every element of arg1 must be an l4.a_2, and each receives the same e taken from
                // arg2.
                for (interceptor in (arg1 as List<*>)) (interceptor as l4.a_2).a((arg2 as m4.e_2).e)
            }
            21 -> {
                val key = (arg2 as UUID).toString()
                p4.j_2.a(arg1 as f4.r_2, key)
            }
            22 -> (arg1 as q7.l).c((arg2 as String), false)
            23 -> {
                val record = (arg1 as p_2)
                val controller = record.g
                val thread = Thread.currentThread()
                val timestamp = System.currentTimeMillis()
                val n = controller.n
                // Writes nothing when n exists and its e flag is set. The timestamp is cut to
                // whole seconds, so 1,234,567 ms becomes 1234. With no open session, only a
                // warning is logged. The verbose line is emitted only when the tag is loggable at
                // level 2, which is Log.VERBOSE.
                if (n == null || !n.e.get()) {
                    val seconds = timestamp / 1000L
                    val sessionId = controller.e()
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val persistedEvent = s7.c_2(sessionId, seconds, Collections.EMPTY_MAP)
                        val dataCollectionArbiter: w7.c_2 = controller.m
                        val concat = "Persisting non-fatal event for session ".concat(sessionId)
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) Log.v("FirebaseCrashlytics", concat, null)
                        val flag = false
                        dataCollectionArbiter.n(arg2 as Throwable, thread, "error", persistedEvent, flag)
                    }
                }
            }
            24 -> {
                val _this = arg1 as w7.c_2
                (_this.C as s7.h_2).i(_this.B as String, arg2 as List<*>)
            }
            // Passing false for wantsReschedule tells JobScheduler that this job is finished and
            // should not be retried.
            25 -> (arg1 as JobInfoSchedulerService).jobFinished(arg2 as JobParameters, false)
            26 -> {
                val block = arg1 as Runnable
                val _this = arg2 as k.l
                try { block.run() } finally { _this.a() }
            }
            else -> {
                val _this = arg1 as x7.c_2
                // The lookup and d.a run inside try, and any Exception is discarded, so the latch
                // below is counted down whether or not that work succeeded.
                try {
                    val holder = _this.h
                    val context = (holder.B as n5.i_2).b(k5.c_2.HIGHEST)
                    n5.o_2.a().d.a(context, 1)
                } catch (e: Exception) {
                }
                (arg2 as CountDownLatch).countDown()
            }
        }
    }
}
