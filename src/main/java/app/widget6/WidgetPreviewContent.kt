package app.widget6

import A.C_2
import E0.s_2
import G.E0_2
import G.I0_2
import G.O0_2
import G.h_2
import G.y_2
import L0.F_2
import Sa.v_2
import actions.ContextActions
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.widget.RemoteViews
import androidx.glance.appwidget.AndroidRemoteViewsKt
import com.google.android.gms.internal.measurement.J1_2
import app.ui5.g_2
import app.widget10.O_2
import app.widget10.w3_2
import labels.ButtonLabels
import layouts.WidgetLayouts
import app.media.widget.WidgetMedia
import p0.l
import p0.q_2
import p0.r_2
import t7.u0_2
import upgrade.UpgradeLabels

// Shared body for several context-bound lambdas; kind selects which one runs.
class ContextLambdas(val context: Context, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Argument use depends on kind. Kinds 0–3 and the else branch cast o and o1 to q_2 and Int.
     * Kind 6 reads only o1, and kinds 4 and 5 ignore both. A mismatched argument type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = o as q_2
                val changed = o1 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // A missing key or a value that is not an Int both become 0, which selects the
                    // random layout below.
                    val progressId = (composer.k(g_2.m) as v_2).get("progressId") as? Int ?: 0
                    // Without a progress id a random layout is shown, otherwise one derived from the id
                    val layoutId = if (progressId == 0) {
                        (WidgetLayouts.layoutIds.random() as Number).toInt()
                    } else {
                        val layoutIds = WidgetLayouts.layoutIds
                        (layoutIds[(progressId + 20) % layoutIds.size] as Number).toInt()
                    }
                    val views = RemoteViews(context.packageName, layoutId)
                    views.setInt(2131362462, "setBackgroundResource", 2131233320)
                    views.setInt(2131362342, "setBackgroundColor", 0)
                    AndroidRemoteViewsKt.AndroidRemoteViews(views, Dc.a_2.A(I2.v_2.a), composer, 0, 0)
                } else {
                    composer.S()
                }
                Unit
            }
            1 -> {
                val composer = o as q_2
                val changed = o1 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val fillWidth = O0_2.c(s_2.b, 1.0f)
                    val insetsPadding = G.c_2.j(G.b_2.e(composer).e, composer)
                    val rowModifier = G.c_2.A(fillWidth, fa.b_2.h(insetsPadding, E0_2(16f, 10f, 16f, 10f)))
                    val measurePolicy = I0_2.a(h_2.a, E0.c_2.K, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(rowModifier, composer)
                    val nodeFactory = e1.h_2.b
                    // d0 opened here is matched by q(true) at the end of this branch, and the
                    // children are emitted in between. Keep the pair together when moving or
                    // removing code.
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    r_2.J(e1.h_2.g, measurePolicy, composer)
                    r_2.J(e1.h_2.f, localMap, composer)
                    r_2.y(composer, keyHash, e1.h_2.j)
                    r_2.F(composer, e1.h_2.k)
                    r_2.J(e1.h_2.d, materialized, composer)
                    val buttonModifier = O0_2.d(O0_2.c(s_2.b, 1.0f), 55f)
                    val contextChanged = composer.i(context)
                    var onClick = composer.M()
                    // The stored click handler is reused unless context changed or the stored
                    // value is l.a. This avoids a new ContextActions on every call. This branch
                    // stores kind 3.
                    if (contextChanged || onClick === l.a) {
                        onClick = ContextActions(context, 3)
                        composer.k0(onClick)
                    }
                    O_2.b(onClick as () -> Unit, buttonModifier, false, null, null, null, null, null, ButtonLabels.primary, composer, 805306416, 508)
                    composer.q(true)
                } else {
                    composer.S()
                }
                Unit
            }
            2 -> {
                val composer = o as q_2
                val changed = o1 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val fillWidth = O0_2.c(s_2.b, 1.0f)
                    val insetsPadding = G.c_2.j(G.b_2.e(composer).e, composer)
                    val rowModifier = G.c_2.A(fillWidth, fa.b_2.h(insetsPadding, E0_2(16f, 10f, 16f, 10f)))
                    val measurePolicy = I0_2.a(h_2.a, E0.c_2.K, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(rowModifier, composer)
                    val nodeFactory = e1.h_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    r_2.J(e1.h_2.g, measurePolicy, composer)
                    r_2.J(e1.h_2.f, localMap, composer)
                    r_2.y(composer, keyHash, e1.h_2.j)
                    r_2.F(composer, e1.h_2.k)
                    r_2.J(e1.h_2.d, materialized, composer)
                    val buttonModifier = O0_2.d(O0_2.c(s_2.b, 1.0f), 55f)
                    val contextChanged = composer.i(context)
                    var onClick = composer.M()
                    // Same reuse rule as the other branches, but this one stores ContextActions
                    // kind 4, so the secondary button triggers a different action from the primary
                    // one.
                    if (contextChanged || onClick === l.a) {
                        onClick = ContextActions(context, 4)
                        composer.k0(onClick)
                    }
                    O_2.b(onClick as () -> Unit, buttonModifier, false, null, null, null, null, null, ButtonLabels.secondary, composer, 805306416, 508)
                    composer.q(true)
                } else {
                    composer.S()
                }
                Unit
            }
            3 -> {
                val composer = o as q_2
                val changed = o1 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = G.c_2.B(O0_2.r(O0_2.c, 0.0f, 500f, 1), 20f)
                    val measurePolicy = y_2.a(h_2.e, E0.c_2.N, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(columnModifier, composer)
                    val nodeFactory = e1.h_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    r_2.J(e1.h_2.g, measurePolicy, composer)
                    r_2.J(e1.h_2.f, localMap, composer)
                    r_2.y(composer, keyHash, e1.h_2.j)
                    r_2.F(composer, e1.h_2.k)
                    r_2.J(e1.h_2.d, materialized, composer)
                    val imageModifier = G.c_2.F(O0_2.l(s_2.b, 90f), 0.0f, 0.0f, 0.0f, 16f, 7)
                    C_2.c(qc.f_2.A(2131233302, 0, composer), null, imageModifier, null, null, 0.0f, null, composer, 440, 120)
                    w3_2.d(
                        "Please upgrade to the latest version", null, 0L, J1_2.Y(15), null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 24582, 0, 262126
                    )
                    val buttonModifier = G.c_2.F(O0_2.c(s_2.b, 1.0f), 0.0f, 16f, 0.0f, 0.0f, 13)
                    val shape = P.i_2.b(5)
                    val colors = k0.C_2.a(F_2.e(4283602022L), L0.v_2.f, composer, 12)
                    val contextChanged = composer.i(context)
                    var onClick = composer.M()
                    // The upgrade button stores ContextActions kind 5 under the same reuse rule.
                    if (contextChanged || onClick === l.a) {
                        onClick = ContextActions(context, 5)
                        composer.k0(onClick)
                    }
                    O_2.b(onClick as () -> Unit, buttonModifier, false, shape, colors, null, null, null, UpgradeLabels.upgradeButton, composer, 805306416, 484)
                    composer.q(true)
                } else {
                    composer.S()
                }
                Unit
            }
            // Throws ClassCastException if this instance was built with a context that is not an
            // Application.
            4 -> context as Application
            5 -> context
            6 -> {
                // o is not read here, and o1 must be a WidgetMedia.
                val widgetMedia = o1 as WidgetMedia
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Music stream volume as a percentage of its maximum
                val ring = audioManager.run {
                    // The multiplication comes before the integer division so the result keeps
                    // precision. For example, volume 7 of max 15 gives 700 / 15 = 46, while 7 / 15
                    // * 100 would give 0.
                    getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                }
                // This returns a new WidgetMedia in which only devAudio.ring changes. The passed
                // instance is left as it was and every other field is carried over.
                widgetMedia.copy(devAudio = widgetMedia.devAudio.copy(ring = ring))
            }
            else -> {
                val composer = o as q_2
                val changed = o1 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val fillWidth = O0_2.c(s_2.b, 1.0f)
                    val insetsPadding = G.c_2.j(G.b_2.e(composer).e, composer)
                    val rowModifier = G.c_2.A(fillWidth, fa.b_2.h(insetsPadding, E0_2(16f, 10f, 16f, 10f)))
                    val measurePolicy = I0_2.a(h_2.a, E0.c_2.K, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = E0.a_2.c(rowModifier, composer)
                    val nodeFactory = e1.h_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    r_2.J(e1.h_2.g, measurePolicy, composer)
                    r_2.J(e1.h_2.f, localMap, composer)
                    r_2.y(composer, keyHash, e1.h_2.j)
                    r_2.F(composer, e1.h_2.k)
                    r_2.J(e1.h_2.d, materialized, composer)
                    val title = u0_2.K(composer, 2131820574)
                    val contextChanged = composer.i(context)
                    var onClick = composer.M()
                    // The else branch serves every kind not matched above and stores
                    // ContextActions kind 10 under the same reuse rule as the button branches.
                    if (contextChanged || onClick === l.a) {
                        onClick = ContextActions(context, 10)
                        composer.k0(onClick)
                    }
                    fa.b_2.a(title, false, false, onClick as () -> Unit, composer, 6, 6)
                    composer.q(true)
                } else {
                    composer.S()
                }
                Unit
            }
        }
    }
}
