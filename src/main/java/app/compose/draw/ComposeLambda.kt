/*
 * Runs one of several composable bodies, chosen by lambdaId, with the stored first, second and
 * number values as its inputs. Each constructor only fills the four fields. invoke then casts
 * first and second to the types the chosen branch expects and returns Unit. Most branches make one
 * forwarding call with p0.r_2.M(number or 1) as the flags value. Branches 2, 9, 13, 15, 16 and the
 * else branch first test the changed bits, then either draw content or call S on the composer;
 * branch 2 builds a RemoteViews with three click targets named previous, next and toggle.
 */
package app.compose.draw

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.glance.appwidget.AndroidRemoteViewsKt
import com.garrerex.appwidget.x.IntentTrampolineActivity
import com.garrerex.player.actions.PlayerWidgeetCallBack
import app.widget10.w3_2

// One Function2 shared by several composable callbacks; lambdaId picks the body that runs.
class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 through 28 each have their own branch in invoke; any other value, negatives
     * included, runs the else branch.
     */
    @JvmField val lambdaId: Int
    /**
     * Its expected type depends on lambdaId, and a mismatch throws ClassCastException only when
     * invoke runs, not at construction.
     */
    @JvmField val first: Any?
    @JvmField val number: Int
    /**
     * Like first, its cast type varies per branch; several branches expect a Function2 or
     * Function1 here and pass it on unchanged.
     */
    @JvmField val second: Any?

    constructor(itemProvider: K.P_2, number: Int, second: Any?, defaults: Int, lambdaId: Int) {
        // first always holds a K.P_2 from this constructor; branch 9 casts it back to K.P_2, while
        // other lambdaId values would cast it to their own types.
        this.lambdaId = lambdaId
        this.first = itemProvider
        this.number = number
        this.second = second
    }

    /**
     * lambdaId is fixed at 24, whose branch reads first as E0.v_2 and second as Yb.i_2, the two
     * types this constructor takes.
     */
    constructor(value: Yb.i_2, target: E0.v_2, number: Int) {
        this.lambdaId = 24
        this.second = value
        this.first = target
        this.number = number
    }

    constructor(first: Any?, number: Int, second: Any?, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.first = first
        this.number = number
        this.second = second
    }

    /**
     * Stores the same fields as the constructor above; only the parameter order differs, so
     * argument types at the call site choose the overload.
     */
    constructor(first: Any?, second: Any?, number: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.first = first
        this.second = second
        this.number = number
    }

    /**
     * composerArg must be a p0.m_2 in every branch; changedArg is cast to Int only in branches 2,
     * 9, 13, 15, 16 and else.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val composer = composerArg as p0.m_2
                // number or 1 sets the lowest bit: number 4 becomes 5 and number 5 stays 5 before
                // p0.r_2.M receives it.
                val changedFlags = p0.r_2.M(number or 1)
                C_2.b(first as E0.v_2, second as Function1<*, *>, composer, changedFlags)
            }
            1 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                Cb.v_2.b(first as Cb.d_2, second as Q8.d_2, composer, changedFlags)
            }
            2 -> {
                val composer = composerArg as p0.m_2
                val changed = changedArg as Int
                // shouldCompose is false only when the two low bits of changed equal 2: changed 6
                // (binary 110) gives false, changed 7 gives true. It and bit 0 go to P, whose
                // result picks drawing or S.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(changed and 1, shouldCompose)) {
                    val size = (first as D1.h_2).a
                    // Both arguments come from D1.h_2.e(size); the second is that value times
                    // 0.096244134, so 213 yields about 20.5.
                    val buttonSize = a.a_2.b(D1.h_2.e(size), D1.h_2.e(size) * 0.096244134f)
                    composerImpl.Z(478005404)
                    val context = second as Context
                    // The layout and view ids are fixed resource numbers in the app's own package,
                    // so they must exist in its resources.
                    val remoteViews = RemoteViews(context.packageName, 2131562077)
                    val buttonIds = arrayOf(2131362218, 2131362353, 2131361939)
                    // Each of the three views gets a third of the converted first dimension as
                    // width and twice the converted second as height; if a.a_2.I returns 300 and
                    // 20, width is 100 and height 40.
                    for (index in 0 until 3) {
                        val id = buttonIds[index]
                        remoteViews.setInt(id, "setWidth", a.a_2.I(D1.h_2.e(buttonSize), context) / 3)
                        remoteViews.setInt(id, "setHeight", a.a_2.I(D1.h_2.d(buttonSize), context) * 2)
                    }
                    composerImpl.Z(478044151)
                    // Each name is paired with the view that receives its click; the ids are the
                    // same three sized above, in the same order.
                    val actions = arrayOf(
                        Pair("previous", 2131362218),
                        Pair("next", 2131362353),
                        Pair("toggle", 2131361939)
                    )
                    for (index in 0 until 3) {
                        val action = actions[index]
                        val viewId = action.second
                        val name = action.first
                        // A null from q9.m_2.c becomes an empty string, so r9.f_2.b always gets a
                        // non-null tag.
                        var tag = q9.m_2.c(composerImpl)
                        if (tag == null) {
                            tag = ""
                        }
                        val parameters = r9.f_2.b(action.second, name, tag)
                        IntentTrampolineActivity.listeners
                        // Each click opens an activity through a PendingIntent whose intent
                        // o4.f_2.m builds from PlayerWidgeetCallBack, number, the parameters and
                        // the view id; all three use request code 0.
                        remoteViews.setOnClickPendingIntent(
                            viewId,
                            PendingIntent.getActivity(
                                context, 0,
                                o4.f_2.m(context, PlayerWidgeetCallBack::class.java, number, parameters, viewId),
                                167772160
                            )
                        )
                    }
                    // q(false) is called twice, once for each Z call made above, and both run
                    // before AndroidRemoteViews gets the views.
                    composerImpl.q(false)
                    composerImpl.q(false)
                    // Glance's AndroidRemoteViews places the finished RemoteViews in the widget,
                    // so every setInt and click setup must run before this call.
                    AndroidRemoteViewsKt.AndroidRemoteViews(remoteViews, null, composerImpl, 0, 2)
                } else {
                    // When P returns false this branch builds no views and only calls S; the other
                    // checked branches do the same.
                    composerImpl.S()
                }
            }
            3 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                (first as Fb.d_2).render(second as Db.c_2, composer, changedFlags)
            }
            4 -> {
                val composer = composerArg as p0.m_2
                // Branches 4, 6, 10 and 11 pass a constant 1 to p0.r_2.M and hand number to e as
                // its first argument.
                val changedFlags = p0.r_2.M(1)
                (first as I.k_2).e(number, second, composer, changedFlags)
            }
            5 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                (first as Ib.g_2).c(second as Db.c_2, composer, changedFlags)
            }
            6 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(1)
                (first as J.m_2).e(number, second, composer, changedFlags)
            }
            7 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                (first as Jb.e_2).c(second as Db.c_2, composer, changedFlags)
            }
            8 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                (first as Jb.e_2).c(second as Db.c_2, composer, changedFlags)
            }
            9 -> {
                val composer = composerArg as p0.m_2
                val changed = changedArg as Int
                val shouldCompose = (3 and changed) != 2
                val composerImpl = composer as p0.q_2
                // number goes to e as its first argument here, and the flags argument is a fixed 0
                // instead of a value derived from number.
                if (composerImpl.P(changed and 1, shouldCompose)) {
                    (first as K.P_2).e(number, second, composerImpl, 0)
                } else {
                    composerImpl.S()
                }
            }
            10 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(1)
                (first as L.e_2).e(number, second, composer, changedFlags)
            }
            11 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(1)
                (first as M.v_2).e(number, second, composer, changedFlags)
            }
            12 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                d7.b_2.j(first as Q8.g_2, second as Function2<*, *, *>, composer, changedFlags)
            }
            13 -> {
                val composer = composerArg as p0.m_2
                val changed = changedArg as Int
                val shouldCompose = (3 and changed) != 2
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(changed and 1, shouldCompose)) {
                    val bitmap = second as Bitmap
                    val longRef = first as kotlin.jvm.internal.C_2
                    // O9.c_2 is built from the bitmap and longRef, wrapped by x0.d_2.d under a
                    // fixed key, and passed to Ac.a_2.i.
                    Ac.a_2.i(
                        Dc.a_2.A(I2.v_2.a), 2, 0,
                        x0.d_2.d(1295614276, O9.c_2(bitmap, longRef, 0), composerImpl),
                        composerImpl, 3072, 4
                    )
                    // longRef.A is read only after Ac.a_2.i returns, so De.l.e gets the value held
                    // at that point.
                    val value = longRef.A
                    // A new Bb.P_2(number, 4) replaces the object from M and is passed to k0 only
                    // when e(number) is true or M returned p0.l.a; otherwise the object from M is
                    // reused.
                    val numberChanged = composerImpl.e(number)
                    var callback = composerImpl.M()
                    if (numberChanged || callback === p0.l.a) {
                        callback = Bb.P_2(number, 4)
                        composerImpl.k0(callback)
                    }
                    De.l.e(value, null, callback as Function1<*, *>, composerImpl, 0, 2)
                } else {
                    composerImpl.S()
                }
            }
            14 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                Q.c_2.a(first as p1.g_2, second as List<*>, composer, changedFlags)
            }
            15 -> {
                val composer = composerArg as p0.m_2
                val changed = changedArg as Int
                val shouldCompose = (3 and changed) != 2
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(changed and 1, shouldCompose)) {
                    // The value from first's a field goes to Ic.J_2.W with 0.9 and 1.0; branch 16
                    // uses 0.8 instead of 0.9.
                    val color = Ic.J_2.W(0.9f, 1.0f, (first as D1.h_2).a)
                    val item = second as o9.h_2
                    De.d_2.d(number, 0, color, item, composerImpl)
                } else {
                    composerImpl.S()
                }
            }
            16 -> {
                val composer = composerArg as p0.m_2
                val changed = changedArg as Int
                val shouldCompose = (3 and changed) != 2
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(changed and 1, shouldCompose)) {
                    val color = Ic.J_2.W(0.8f, 1.0f, (first as D1.h_2).a)
                    // number goes through L0.F_2.c before q9.k_2.b, which also gets a fixed 0L and
                    // flags 0.
                    val numberValue = L0.F_2.c(number)
                    q9.k_2.b(color, second as n9.a_2, numberValue, 0L, composerImpl, 0)
                } else {
                    composerImpl.S()
                }
            }
            17 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                Tb.e_2.a(first as Tb.b_2, second as Yb.l, composer, changedFlags)
            }
            18 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                (first as Ua.v_2).b(second as Va.m_2, composer, changedFlags)
            }
            19 -> {
                val composer = composerArg as p0.m_2
                // Here the flags value comes first, ahead of first and second, unlike the other
                // forwarding branches.
                X8.v_2.d(p0.r_2.M(number or 1), first as Function0<*>, second as E0.s_2, composer)
            }
            20 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                (first as Xa.n_2).b(second as nb.c_2, composer, changedFlags)
            }
            21 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                (first as Ya.d_2).b(second as nb.c_2, composer, changedFlags)
            }
            22 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                Zb.f_2.a(first as Zb.c_2, second as Yb.l, composer, changedFlags)
            }
            23 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                (first as bb.k_2).d(second as cb.f_2, composer, changedFlags)
            }
            24 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                val target = first as E0.v_2
                // The three-argument constructor fills first with E0.v_2 and second with Yb.i_2;
                // swapping them would make these casts throw.
                cc.a_2.e(second as Yb.i_2, target, composer, changedFlags)
            }
            25 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                (first as fb.l).b(second as gb.c_2, composer, changedFlags)
            }
            26 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                w3_2.a(first as p1.M_2, second as Function2<*, *, *>, composer, changedFlags)
            }
            27 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                p0.r_2.a(first as H5.G_2, second as Function2<*, *, *>, composer, changedFlags)
            }
            28 -> {
                val composer = composerArg as p0.m_2
                val changedFlags = p0.r_2.M(number or 1)
                // first must be an Array of H5.G_2, where branch 27 takes a single H5.G_2; both
                // pass second on as a Function2.
                p0.r_2.b(first as Array<H5.G_2>, second as Function2<*, *, *>, composer, changedFlags)
            }
            else -> {
                val composer = composerArg as p0.m_2
                val changed = changedArg as Int
                val shouldCompose = (3 and changed) != 2
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(changed and 1, shouldCompose)) {
                    // first must be a kotlin.jvm.internal.D_2 whose A holds an s8.a_2; its a field
                    // supplies the Sa.B_2 whose i field and e() result reach r8.b_2.a.
                    val objectRef = first as kotlin.jvm.internal.D_2
                    val state: Sa.B_2 = (objectRef.A as s8.a_2).a
                    r8.b_2.a(
                        null, state.i, state.e(),
                        x0.d_2.d(
                            -2011970540,
                            p8.b_2(objectRef, second as kotlin.jvm.internal.y_2, state, number, 0),
                            composerImpl
                        ),
                        composerImpl, 3072, 1
                    )
                } else {
                    composerImpl.S()
                }
            }
        }
        // Every branch that finishes reaches this line, so callers get Unit; a wrong type in any
        // field throws before this point.
        return Unit
    }
}
