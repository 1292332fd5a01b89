/*
 * Runs one of many unrelated zero-argument actions, chosen by `kind` and applied to the captured
 * `source`. Kinds 0 to 28 each cast `source` to the type that branch expects, and any other kind
 * falls to the array branch at the end. A mismatched kind and source fails with ClassCastException
 * before any work is done. The branches include sending a RemoteAction's PendingIntent, probing
 * window extensions by reflection, packing three fields into a BigInteger, launching a
 * photo-picker job, reading a back-stack entry's SavedStateHandle, enqueuing a work continuation
 * after a cycle check, and cancelling scheduled work. No state is shared between branches, and
 * each call returns a computed value, a Boolean or Unit.
 */
package app.ui.compose

import ads.AdLoader
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.c0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.q0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.crop.CropState
import app.crop.PickCancelled
import app.screen2.LambdaDispatcher
import c0.W_2
import c0.X_2
import com.google.android.gms.internal.play_billing.m0_2
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import app.widget10.J2_2
import app.widget10.O2_2
import app.widget10.S3_2
import app.widget10.Y2_2
import app.widget10.Z0_2
import app.widget10.h0_2
import bc.ErrorCatchingLambda
import bc.PhotoPickerViewModel

// Action lambdas over a captured object; `kind` selects which one runs.
class ActionThunk(val source: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val remoteAction = source

                val pi = (remoteAction as RemoteAction).actionIntent
                // On API 34 and newer, the intent is sent with an options bundle derived from
                // ActivityOptions.makeBasic(), and a cancelled PendingIntent is only logged; on
                // older releases the CanceledException from send() reaches the caller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        pi.send(
                            L0.z_2.e(ActivityOptions.makeBasic())
                                .toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pi error: $e")
                    }
                } else {
                    pi.send()
                }
                return Unit
            }
            1 -> {
                val o = source
                // Both classes come from the same loader `o.a`, so the return-type check compares
                // classes from one loader. A missing class or method throws instead of yielding
                // false.
                val windowExtensionsClass = (o as V3.a_2).a.loadClass(
                    "androidx.window.extensions.WindowExtensionsProvider"
                )
                val getWindowExtensionsMethod: Method = windowExtensionsClass.getDeclaredMethod(
                    "getWindowExtensions"
                )
                val windowExtensionsClass1 = o.a.loadClass(
                    "androidx.window.extensions.WindowExtensions"
                )
                return getWindowExtensionsMethod.returnType == windowExtensionsClass1 &&
                    Modifier.isPublic(getWindowExtensionsMethod.modifiers)
            }
            2 -> {
                // Each call yields a new random UUID in its 36-character string form.
                val uuid = UUID.randomUUID()
                val toString = uuid.toString()

                return toString
            }
            3 -> {
                val find = source as W.l

                return if (find.isAttached) W.i_2.b(find)
                else T.c_2.b
            }
            4 -> {
                val other = source as W3.j_2
                // Packs A_3 into bits 64 to 95, B into bits 32 to 63 and C into bits 0 to 31; for
                // example A_3=1, B=2, C=3 gives (1 shl 64) or (2 shl 32) or 3.
                return BigInteger.valueOf(other.A_3.toLong())
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(other.B.toLong()))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(other.C.toLong()))
            }
            5 -> {
                val state = source as Function1<Any?, Any?>
                state.invoke(PickCancelled)
                return Unit
            }
            6 -> {
                return CropState(0.0f)
            }
            7 -> {
                // No new job starts while the stored job exists and reports d(), or while config
                // is null. Otherwise the launched job replaces viewModel.job, so later calls see
                // it.
                val viewModel = (source as j0_2).value as PhotoPickerViewModel
                val job = viewModel.job
                if (job != null && job.d()) return Unit
                val config = viewModel.config ?: return Unit
                viewModel.job = app.coroutine.B_2.y(c0_2.h(viewModel), null, null, ErrorCatchingLambda(viewModel, config, null), 3)
                return Unit

            }
            8 -> {
                val state = source as Z.q_2
                // The non-null cast means a missing input-method service throws here instead of
                // returning null.
                val systemService = (state.B as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            9 -> {
                val state = source as Z.y_2
                // The second argument is fullEditor=false, so the connection does not treat the
                // view as a full text editor.
                return BaseInputConnection(state.a, false)
            }
            10 -> {
                // Kinds 10 and 11 clear one field, then run the same e1.m_2 sequence (G(), F(),
                // then k()) on the same object and return true.
                val state = source
                (state as a0.i_2).O = null
                e1.m_2.t(state).G()
                e1.m_2.t(state).F()
                e1.m_2.k(state)
                return true
            }
            11 -> {
                val state = source
                (state as a0.m_2).K = null
                e1.m_2.t(state).G()
                e1.m_2.t(state).F()
                e1.m_2.k(state)
                return true
            }
            12 -> {
                val entry = source as a3.j_2
                val entryState = entry.H
                // Both lifecycle guards run before the factory lookup, so no handle is obtained
                // for an entry that was never added or was already destroyed.
                if (!entryState.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.j.d == androidx.lifecycle.r_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = entryState.m.value as l0_2
                return (I7.f_2.g(entryState.a, factory, 4).a(d3.b_2::class) as d3.b_2).a
            }
            13 -> {

                return c0_2.g(source as q0_2)
            }
            14 -> {

                return m0_2.H((source as AdLoader).context)
            }
            15 -> {
                val state = source as f4.o_2
                // The set is a copy, so the cycle check never alters state.u. For example, u={a,b}
                // with prerequisites {b,c} finds b and throws.
                val existingWorkNames = HashSet<String>()
                existingWorkNames.addAll(state.u)
                val prerequisites: MutableSet<String> = f4.o_2.T(
                    state
                )
                // a cycle exists if any of this continuation's ids is also one of its prerequisites
                var hasCycles = false
                for (completed in existingWorkNames) {
                    if (prerequisites.contains(completed)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) existingWorkNames.removeAll(state.u)
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($state)")
                } else {

                    val workManager: f4.r_2 = state.q
                    val workDatabase: WorkDatabase = workManager.g
                    // The c() call opens a bracket that the finally closes with n(). r() is
                    // reached only when both p4 calls return normally, so an exception skips r()
                    // but still runs n().
                    workDatabase.c()
                    var needsScheduling: Boolean
                    try {
                        p4.j_2.b(
                            workDatabase,
                            workManager.f,
                            state
                        )
                        needsScheduling = p4.e_2.a(state)
                        workDatabase.r()
                    } finally {
                        workDatabase.n()
                    }
                    // Scheduling happens after the bracket has closed, and only when p4.e_2.a
                    // reported that it is needed.
                    if (needsScheduling) {
                        f4.j_2.b(
                            workManager.f,
                            workManager.g,
                            workManager.i
                        )
                    }
                }
                return Unit
            }
            16 -> {
                val state = source as f4.r_2

                val i: Int = Build.VERSION.SDK_INT

                val applicationContext = state.e

                // On API 34 and newer, everything behind j4.a_2.b(context) is cancelled first.
                // Then each JobInfo from j4.d_2.e is cancelled by id, and a null or empty list
                // skips that loop.
                if (i >= 34) j4.a_2.b(applicationContext).cancelAll()
                val jobScheduler = applicationContext.getSystemService("jobscheduler") as JobScheduler?
                val jobInfos: MutableList<JobInfo>? =
                    j4.d_2.e(applicationContext, jobScheduler)
                if (jobInfos != null && jobInfos.isNotEmpty()) {
                    for (jobInfo in jobInfos) j4.d_2.b(jobScheduler, jobInfo.id)
                }

                val workDatabase: WorkDatabase = state.g
                val workSpecDao = workDatabase.y()
                // The cast requires the DAO's database to be WorkDatabase_Impl; any other type
                // throws.
                val database: u3.z_2 = workSpecDao.a_3 as WorkDatabase_Impl
                database.b()
                val statementHolder: Cd.x_2 = workSpecDao.m as o4.h_2
                val statement = statementHolder.a()
                // The outer finally hands the statement back to its holder through s(), even when
                // the inner c()/r()/n() bracket throws.
                try {
                    database.c()
                    try {
                        statement.d()
                        database.r()
                    } finally {
                        database.n()
                    }
                } finally {
                    statementHolder.s(statement)
                }

                // After the rows are cleared, the same scheduling helper used by kind 15 runs,
                // with the same database.
                f4.j_2.b(
                    state.f,
                    workDatabase,
                    state.i
                )
                return Unit
            }
            17 -> {
                val d = source as h3.E_2

                val a = d.b.B as C0.E_2

                val f = a.c as K.t0_2
                // The value from R0 is returned only when it is an h3.G_2 whose a is REFRESH. Null
                // or any other value yields null.
                val last = nc.p_2.R0(f.b()) as h3.I_2?
                if (last != null && last is h3.G_2 && last.a == h3.C_2.REFRESH) {
                    return last
                }
                return null

            }
            18 -> {
                val source = source

                val scope = source as i3.b_2
                scope.l.e(Unit)
                return Unit
            }
            19 -> {
                val painter = source

                painter as h5.a_2

                return R3.b_2(
                    painter, 1
                )
            }
            20 -> {
                val anchor = source


                anchor as W_2

                // Any value of g other than X_2.Hidden counts as true.
                if (anchor.a.g.value != X_2.Hidden) {
                    return true

                } else {
                    return false

                }
            }
            21 -> {
                val properties = source

                e1.m_2.k(properties as j0.a_2)
                return Unit


            }
            22 -> {


                val widgetRect = source

                // A null o, or a null a inside it, falls back to 0f.
                return (widgetRect as S3_2).o.let {
                    (it as h0_2?)?.a?.a() ?: 0f
                }
            }
            23 -> {


                (source as Z0_2).E()
                return Unit
            }
            24 -> {

                val aspectRatio = source as app.widget.dispatch.P_2
                // The P_2 is invoked once, and its result is passed with Q_2.d and Q_2.e to
                // Ac.a_2.M before D1.f_2 wraps it.
                val aspectRatio2 = aspectRatio.invoke()
                return D1.f_2(
                    Ac.a_2.M(
                        app.widget.dispatch.Q_2.d,
                        app.widget.dispatch.Q_2.e,
                        aspectRatio2
                    )
                )
            }
            25 -> {
                val base = source as J2_2
                // The callback runs only while n.value is false; a null callback is skipped.
                if (!base.n.value) {
                    base.a?.invoke()
                }
                return Unit
            }
            26 -> {
                val adsContext = source as O2_2

                val cont = adsContext.b
                // resumeWith is guarded by v(), because a continuation accepts only one resume.
                // The branch returns true whether or not it resumed.
                if (cont.v()) {
                    cont.resumeWith(Y2_2.Dismissed)
                }

                return true

            }
            27 -> {
                val stringSd = ne.c_2.e
                val polymorphicSd = source as le.d_2

                // The descriptor is built with an empty array and a LambdaDispatcher of kind 27
                // over the same polymorphic source, and is then paired with polymorphicSd.a.
                return ne.b_2(
                    Ac.a_2.m("kotlinx.serialization.Polymorphic", stringSd, arrayOf<ne.g_2>(), LambdaDispatcher(polymorphicSd, 27)),
                    polymorphicSd.a
                )

            }
            28 -> {
                val arr = source as ArrayList<*>
                // Only the first element is used; an empty list throws IndexOutOfBoundsException.
                return (arr[0] as Ic.y_2).h()
            }
            else -> {
                // Every kind outside 0 to 28, negatives included, lands here with an array source.
                val array = source as Array<Any>
                return kotlin.jvm.internal.n_2.k(array)
            }
        }
    }
}
