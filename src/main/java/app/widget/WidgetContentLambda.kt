/*
 * Routes every two-argument call to one fixed behaviour chosen by id, and every behaviour works on
 * the one shared state holder. Some ids treat the arguments as q and a change mask and call UI
 * helpers. Those ids cache callbacks built from state through q.M() and q.k0, and rebuild a
 * callback only when q.g(state) is true or nothing was cached. Other ids treat the arguments as a
 * number or index and write a new value into state. Node-building branches call q.d0, set the
 * measure policy, local map, key hash and modifier, then close with q.q(true). Each branch casts
 * its arguments with as, so an argument of the wrong type for the id throws ClassCastException.
 */
package app.widget

import android.content.Intent
import android.net.Uri
import app.clock.ClockSpecs
import app.common.StateUpdateLambda
import app.compose.LayoutHelpers
import app.content.EditorContentLambda
import app.dialog.StateDialog
import app.editor.EditorComposableSingletons
import app.executor.ExecutorHolder
import app.help.HelpDialog
import app.lambdas.IndexedLambda
import app.lambdas.StateIndexedLambda
import app.picker2.ValueSetter
import app.settings.SettingsUiState
import app.system.SystemSettings
import app.ui6.ClockThemeComposablesKt
import app.clock.data.ClockFullData
import app.widget14.AppPickerUi
import app.widget16.WidgetComposablesKt
import app.worldclock.WorldClockCity
import clock.material3.bean.Palette
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.z1
import com.garrerex.appwidget.WidgetDefaults
import p0.Y_2
import photo.model.SimplePhotoItem
import kotlin.math.max
import kotlin.math.min

/**
 * id is fixed for each instance, so an instance always takes the same branch; state is read, and
 * in many branches replaced, by that branch.
 */
@Suppress("UNCHECKED_CAST")
class WidgetContentLambda(
    val state: Y_2<Any?>,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The marker argument is dropped and only state and id are kept, so instances built with
     * either constructor behave the same.
     */
    constructor(state: Y_2<Any?>, marker: Int, id: Int) : this(state, id)

    override fun invoke(first: Any?, second: Any?): Any? {
        // modifier and empty are read on every call, whatever the id; empty is the marker compared
        // with === to tell that q.M() returned nothing cached.
        val modifier = E0.s_2.b
        val empty = p0.l.a
        when (id) {
            0 -> {
                val composer = first as p0.m_2
                // The second argument is cast only to check its type: a non-Int throws
                // ClassCastException even though the value is never used.
                second as Int
                WidgetScreens.Content(state, composer, p0.r_2.M(1))
            }
            1 -> {
                val composer = first as p0.m_2
                val changed = second as Int
                val q = composer as p0.q_2
                // When q.P returns false only q.S() runs. Its inputs are bit 0 of changed and
                // whether the low two bits differ from 2; for example changed = 2 gives (0,
                // false).
                if (q.P(changed and 1, (changed and 3) != 2)) {
                    val toggleOverride = (state.value as SettingsUiState).toggleOverride
                    // A null toggleOverride falls back to SystemSettings.isEnabledByDefault(), so
                    // checked is never null.
                    val checked = toggleOverride ?: SystemSettings.isEnabledByDefault()
                    val stateChanged = q.g(state)
                    var onChange = q.M()
                    // The callback is stored with q.k0 and reused on later calls. It is replaced
                    // only when q.g(state) is true or nothing was stored, so the same lambda
                    // object is passed on while q.g(state) stays false.
                    if (stateChanged || onChange === empty) {
                        onChange = StateUpdateLambda(state, 4)
                        q.k0(onChange)
                    }
                    k0.f3_2.a(checked, onChange as (Any?) -> Unit, null, false, null, q, 0)
                } else {
                    q.S()
                }
            }
            // Ids 2 and 3 share this branch, as do 4 and 5, 7 and 8, and 18 and 19; once the
            // branch is chosen, the exact id no longer matters.
            2, 3 -> {
                val composer = first as p0.m_2
                second as Int
                J1_2.F(state, composer, p0.r_2.M(1))
            }
            4, 5 -> {
                val composer = first as p0.m_2
                second as Int
                HelpDialog.showHelpDialog(state, composer, p0.r_2.M(1))
            }
            6 -> {
                val composer = first as p0.m_2
                val changed = second as Int
                val q = composer as p0.q_2
                if (q.P(changed and 1, (changed and 3) != 2)) {
                    // Unlike id 1 there is no fallback: the flag comes straight from
                    // toggleEnabled, and the callback is StateUpdateLambda with 5 instead of 4.
                    val checked = (state.value as SettingsUiState).toggleEnabled
                    val stateChanged = q.g(state)
                    var onChange = q.M()
                    if (stateChanged || onChange === empty) {
                        onChange = StateUpdateLambda(state, 5)
                        q.k0(onChange)
                    }
                    k0.f3_2.a(checked, onChange as (Any?) -> Unit, null, false, null, q, 0)
                } else {
                    q.S()
                }
            }
            7, 8 -> {
                val composer = first as p0.m_2
                second as Int
                J1_2.G(state, composer, p0.r_2.M(1))
            }
            9 -> {
                val index = first as Int
                val city = second as WorldClockCity
                // A fresh mutable copy is edited and assigned back, so state receives a new list
                // object and the old list is left unchanged. An index outside 0 until size throws
                // IndexOutOfBoundsException.
                val list = (state.value as List<Any?>).toMutableList()
                list[index] = city
                state.value = list
            }
            // first must be a boxed Double: an Int or Float there throws ClassCastException
            // instead of being converted.
            10, 12, 14 -> {
                val value = first as Double
                second as Int
                state.value = value
            }
            11 -> {
                val composer = first as p0.m_2
                val changed = second as Int
                val q = composer as p0.q_2
                if (q.P(changed and 1, (changed and 3) != 2)) {
                    val value = state.value as String
                    val stateChanged = q.g(state)
                    var onChange = q.M()
                    if (stateChanged || onChange === empty) {
                        onChange = StateUpdateLambda(state, 12)
                        q.k0(onChange)
                    }
                    // Same pattern as the else branch, except that the cached callback is
                    // StateUpdateLambda with 12 instead of ValueSetter.
                    AppPickerUi.inputField(value, onChange as (Any?) -> Unit, q, 0)
                } else {
                    q.S()
                }
            }
            13 -> {
                val composer = first as p0.m_2
                val changed = second as Int
                val q = composer as p0.q_2
                if (q.P(changed and 1, (changed and 3) != 2)) {
                    // A null photo, a null file or a null uri all lead to the else branch, which
                    // only calls q.Z with its own key.
                    val photo = state.value as SimplePhotoItem?
                    val uri: String? = photo?.file?.uri
                    if (uri != null) {
                        // Each branch calls q.Z once with its own constant, and both branches are
                        // closed by the shared q.q(false) below. The image branch also opens a
                        // node, which its own q.q(true) closes first.
                        q.Z(84503188)
                        val painter = z1.B(Uri.parse(uri), q)
                        val boxModifier = G.O0_2.d(G.O0_2.c(modifier, 1.0f), 100f)
                        val measurePolicy = G.p_2.d(E0.c_2.E, false)
                        val keyHash = q.T.hashCode()
                        val localMap = q.m()
                        val materialized = E0.a_2.c(boxModifier, q)
                        val constructor = e1.h_2.b
                        q.d0()
                        // q.S picks between q.l(constructor) and q.n0(); exactly one of them runs
                        // after q.d0().
                        if (q.S) {
                            q.l(constructor)
                        } else {
                            q.n0()
                        }
                        // Measure policy, local map, key hash, the e1.h_2.k step and modifier are
                        // applied in this order through the e1.h_2 fields.
                        p0.r_2.J(e1.h_2.g, measurePolicy, q)
                        p0.r_2.J(e1.h_2.f, localMap, q)
                        p0.r_2.y(q, keyHash, e1.h_2.j)
                        p0.r_2.F(q, e1.h_2.k)
                        p0.r_2.J(e1.h_2.d, materialized, q)
                        A.C_2.c(
                            painter, null, I0.g_2.c(G.O0_2.t(modifier, null, 3), P.i_2.b(20f)), null, c1.i_2.D, 0.0f,
                            null, q, 24624, 104
                        )
                        q.q(true)
                    } else {
                        q.Z(82459420)
                    }
                    q.q(false)
                } else {
                    q.S()
                }
            }
            // The main screen's content, the app's theme (15) around the routes by action (16),
            // is LauncherContent (app/main LauncherContent.kt).
            15 -> (@androidx.compose.runtime.Composable { app.main.LauncherContent(state as androidx.compose.runtime.State<Intent>) } as (Any?, Any?) -> Any?).invoke(first, second)
            16 -> (@androidx.compose.runtime.Composable { app.main.LauncherRoutes(state as androidx.compose.runtime.State<Intent>) } as (Any?, Any?) -> Any?).invoke(first, second)
            17 -> {
                val composer = first as p0.m_2
                val changed = second as Int
                val q = composer as p0.q_2
                if (q.P(changed and 1, (changed and 3) != 2)) {
                    // A false value only calls q.Z with a different key, so nothing is drawn, but
                    // the q.q(false) below still pairs with it.
                    if (state.value as Boolean) {
                        q.Z(253814155)
                        app.widget10.K1_2.a(G.O0_2.l(modifier, 20f), 0L, 2f, 0L, 0, 0.0f, q, 390, 58)
                    } else {
                        q.Z(247082536)
                    }
                    q.q(false)
                } else {
                    q.S()
                }
            }
            18, 19 -> {
                val composer = first as p0.m_2
                second as Int
                StateDialog.show(state, composer, p0.r_2.M(1))
            }
            20 -> {
                // Both arguments must be D1.k_2; target.d() scales the horizontal fraction and
                // target.b() the vertical one.
                val bounds = first as D1.k_2
                val target = second as D1.k_2
                app.widget10.R0_2.a
                // Centre of the overlap between both rects, as a fraction of the target's size
                var fractionY = 0.0f
                val fractionX: Float
                // The fraction is 0 when target.a is not below bounds.c or when target.d() is 0,
                // and 1 when targetRight <= boundsLeft. For example, target a=0, c=100, d()=100
                // and bounds a=40, c=200 give start 40 and min 100, so (100 + 40) / 2 - 0 = 70,
                // which becomes 0.7.
                if (target.a < bounds.c) {
                    val targetRight = target.c
                    val boundsLeft = bounds.a
                    fractionX = if (targetRight <= boundsLeft) {
                        1.0f
                    } else if (target.d() != 0) {
                        val targetLeft = target.a
                        val start = max(boundsLeft, targetLeft)
                        ((min(bounds.c, targetRight) + start) / 2 - targetLeft).toFloat() / target.d()
                    } else {
                        0.0f
                    }
                } else {
                    fractionX = 0.0f
                }
                val targetTop = target.b
                val boundsBottom = bounds.d
                // Same rules vertically: 0 when target.b is not below bounds.d, 1 when
                // targetBottom <= boundsTop, and 0 when target.b() is 0.
                if (targetTop < boundsBottom) {
                    val targetBottom = target.d
                    val boundsTop = bounds.b
                    if (targetBottom <= boundsTop) {
                        fractionY = 1.0f
                    } else if (target.b() != 0) {
                        val start = max(boundsTop, targetTop)
                        fractionY = ((min(boundsBottom, targetBottom) + start) / 2 - targetTop).toFloat() / target.b()
                    }
                }
                // Both fractions go to L0.F_2.j, and the result, wrapped by L0.a0_2, replaces
                // state.
                state.value = L0.a0_2(L0.F_2.j(fractionX, fractionY))
            }
            21 -> {
                val composer = first as p0.m_2
                val changed = second as Int
                val q = composer as p0.q_2
                if (q.P(changed and 1, (changed and 3) != 2)) {
                    var semantics = q.M()
                    // There is no q.g(state) check here: IndexedLambda(26) does not take state, so
                    // one cached instance serves every call.
                    if (semantics === empty) {
                        semantics = IndexedLambda(26)
                        q.k0(semantics)
                    }
                    val boxModifier = m1.p_2.b(modifier, false, semantics as (Any?) -> Unit)
                    val measurePolicy = G.p_2.d(E0.c_2.A, false)
                    val keyHash = q.T.hashCode()
                    val localMap = q.m()
                    val materialized = E0.a_2.c(boxModifier, q)
                    val constructor = e1.h_2.b
                    q.d0()
                    if (q.S) {
                        q.l(constructor)
                    } else {
                        q.n0()
                    }
                    p0.r_2.J(e1.h_2.g, measurePolicy, q)
                    p0.r_2.J(e1.h_2.f, localMap, q)
                    val setKeyHash = e1.h_2.j
                    // The key hash is written only on the q.S path or when q.M() differs from it,
                    // unlike the other node branches, which call p0.r_2.y unconditionally.
                    if (q.S || q.M() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, q, keyHash, setKeyHash)
                    }
                    p0.r_2.J(e1.h_2.d, materialized, q)
                    (state.value as (Any?, Any?) -> Any?).invoke(q, 0)
                    q.q(true)
                } else {
                    q.S()
                }
            }
            22 -> {
                val value = first as Double
                second as Int
                // The amount becomes value.toInt(), which truncates toward zero (7.9 gives 7),
                // while mode and fraction are copied from the current spec. All three reads happen
                // before the new value is assigned.
                state.value = (state.value as ClockFullData).copy(
                    clockSpec = ClockSpecs.create(
                        value.toInt(),
                        (state.value as ClockFullData).clockSpec.mode,
                        (state.value as ClockFullData).clockSpec.fraction
                    )
                )
                // The notify call runs only after state already holds the new spec.
                ExecutorHolder.instance.notifyPrimary()
            }
            23 -> {
                val value = first as Double
                second as Int
                state.value = (state.value as ClockFullData).copy(
                    clockSpec = ClockSpecs.create(
                        value.toInt(),
                        (state.value as ClockFullData).clockSpec.mode,
                        (state.value as ClockFullData).clockSpec.fraction
                    )
                )
                // Same as id 22, but it ends with notifySecondary instead of notifyPrimary.
                ExecutorHolder.instance.notifySecondary()
            }
            24 -> {
                val value = first as Double
                second as Int
                // Here value goes unrounded into the fraction slot, amount and mode are kept, and
                // no notify call follows.
                state.value = (state.value as ClockFullData).copy(
                    clockSpec = ClockSpecs.create(
                        (state.value as ClockFullData).clockSpec.amount,
                        (state.value as ClockFullData).clockSpec.mode,
                        value
                    )
                )
            }
            25 -> {
                val composer = first as p0.m_2
                val changed = second as Int
                val q = composer as p0.q_2
                if (q.P(changed and 1, (3 and changed) != 2)) {
                    val clockSpec = (state.value as ClockFullData).clockSpec
                    val handStyle = (state.value as ClockFullData).handStyle
                    val palettes = Palette.options
                    val stateChanged = q.g(state)
                    var onPick = q.M()
                    // onPick and onToggle are cached separately, and each is rebuilt when
                    // q.g(state) is true or nothing is stored (StateIndexedLambda with 19 and 20).
                    if (stateChanged || onPick === empty) {
                        onPick = StateIndexedLambda(state, 19)
                        q.k0(onPick)
                    }
                    ClockThemeComposablesKt.ClockStylePicker(
                        clockSpec, handStyle, palettes, onPick as (Any?) -> Unit, q, 0
                    )
                    val horizontal = 16f
                    val vertical = 0f
                    // The four edge values are passed in the order horizontal, vertical,
                    // horizontal, vertical, that is 16, 0, 16, 0.
                    val rowModifier = G.c_2.E(modifier, horizontal, vertical, horizontal, vertical)
                    val alignment = E0.c_2.K
                    val rowPolicy = G.I0_2.a(G.h_2.a, alignment, q, 48)
                    val keyHash = q.T.hashCode()
                    val localMap = q.m()
                    val materialized = E0.a_2.c(rowModifier, q)
                    val constructor = e1.h_2.b
                    // This opens the row node, which stays open while the toggle row and the inner
                    // box are emitted; the second q.q(true) closes it.
                    q.d0()
                    if (q.S) {
                        q.l(constructor)
                    } else {
                        q.n0()
                    }
                    val setMeasurePolicy = e1.h_2.g
                    p0.r_2.J(setMeasurePolicy, rowPolicy, q)
                    val setLocalMap = e1.h_2.f
                    p0.r_2.J(setLocalMap, localMap, q)
                    val setKeyHash = e1.h_2.j
                    p0.r_2.y(q, keyHash, setKeyHash)
                    val applyOnAttach = e1.h_2.k
                    p0.r_2.F(q, applyOnAttach)
                    val setModifier = e1.h_2.d
                    p0.r_2.J(setModifier, materialized, q)
                    val switchOn = (state.value as ClockFullData).clockSpec.switchOn
                    val toggleChanged = q.g(state)
                    var onToggle = q.M()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = StateIndexedLambda(state, 20)
                        q.k0(onToggle)
                    }
                    ClockThemeComposablesKt.ToggleRow(switchOn, onToggle as (Any?) -> Unit, q, 0)
                    val boxModifier = G.O0_2.c(modifier, 1.0f)
                    val boxPolicy = G.p_2.d(E0.c_2.E, false)
                    val boxKeyHash = q.T.hashCode()
                    val boxLocalMap = q.m()
                    val boxMaterialized = E0.a_2.c(boxModifier, q)
                    // The inner box reuses the constructor and setter fields fetched for the row,
                    // and A.L_2.v takes the place of the separate key-hash and e1.h_2.k calls.
                    q.d0()
                    if (q.S) {
                        q.l(constructor)
                    } else {
                        q.n0()
                    }
                    p0.r_2.J(setMeasurePolicy, boxPolicy, q)
                    p0.r_2.J(setLocalMap, boxLocalMap, q)
                    A.L_2.v(boxKeyHash, q, setKeyHash, q, applyOnAttach)
                    p0.r_2.J(setModifier, boxMaterialized, q)
                    // The two calls get switchOn and its negation, so exactly one gets true: the
                    // hidden content when switchOn is set, and EditorContentLambda(state, 5) when
                    // it is not.
                    x.A_2.d(
                        (state.value as ClockFullData).clockSpec.switchOn, null, null, null, null,
                        EditorComposableSingletons.hiddenContent, q, 196608, 30
                    )
                    x.A_2.d(
                        !(state.value as ClockFullData).clockSpec.switchOn, null, null, null, null,
                        x0.d_2.d(-1685104733, EditorContentLambda(state, 5), q), q, 196608, 30
                    )
                    // The two q.q(true) calls pair with the two q.d0() calls in reverse order:
                    // first the box, then the row.
                    q.q(true)
                    q.q(true)
                } else {
                    q.S()
                }
            }
            26 -> {
                val composer = first as p0.m_2
                val changed = second as Int
                WidgetDefaults.count
                val q = composer as p0.q_2
                if (q.P(changed and 1, (changed and 3) != 2)) {
                    // state must hold a Boolean, which is passed straight to StatusContent.
                    WidgetComposablesKt.StatusContent(state.value as Boolean, q, 0)
                } else {
                    q.S()
                }
            }
            // Same as ids 10, 12 and 14: the Double replaces state with no copy and no notify
            // call.
            27 -> {
                val value = first as Double
                second as Int
                state.value = value
            }
            else -> {
                // Every id outside 0 to 27 lands here, so an unexpected id casts first to p0.m_2
                // and then to p0.q_2, and throws if the argument is not of those types.
                val composer = first as p0.m_2
                val changed = second as Int
                val q = composer as p0.q_2
                if (q.P(changed and 1, (changed and 3) != 2)) {
                    val value = state.value as String
                    val stateChanged = q.g(state)
                    var onChange = q.M()
                    if (stateChanged || onChange === empty) {
                        onChange = ValueSetter(state, 0)
                        q.k0(onChange)
                    }
                    AppPickerUi.inputField(value, onChange as (Any?) -> Unit, q, 0)
                } else {
                    q.S()
                }
            }
        }
        // Every branch's own result is discarded, including the invocations for 15 and 16, so
        // callers always get Unit back.
        return Unit
    }
}
