/*
 * Builds the Compose UI for a tabbed widget screen and its pieces. WidgetTabsScreen assembles six
 * tabs, each pairing a string-resource title, a lazily built vector icon and one of the content
 * singletons declared below. It passes that list, with a page state, shared state objects and
 * several lambdas, into U1_2.a. ToggleChip resolves its default colors and shape and then
 * delegates to AnimatedToggleContent, which publishes the animated color through Q_2.a, the same
 * local ToggleChip reads its defaults from. Each function folds per-argument change bits into a
 * dirty mask that decides whether the body runs or S() is called, caches objects in composer slots
 * keyed on the values they capture, and hands the resolved arguments to a restart object.
 */
package app.widget4

import A.F0_2
import A.L_2
import A.Z_2
import A.i1_2

import Bb.H_2
import Bb.K_2

import G.O0_2
import G.p0_2

import Ic.J_2

import M.N_2

import R0.A_2
import R0.I_2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.j0_2
import androidx.lifecycle.q0_2

import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.play_billing.m0_2

import java.util.ArrayList

import app.widget10.O_2
import app.widget10.P1_2
import app.widget10.Q_2
import app.widget10.R2_2
import app.widget10.U1_2

import p0.Y_2
import p0.d1_2
import p0.f0

import t7.u0_2

import y.B0_2
import y.C0_2
import y.D0_2
import y.t0_2

// Composable lambda singletons shared by the functions below.
val chipContent: x0.c_2 = x0.c_2(Aa.a_2(11), false, -1135301516)
val switchContent: x0.c_2 = x0.c_2(i1_2(22), false, 595941130)
val refreshContent: x0.c_2 = x0.c_2(i1_2(23), false, 1534472745)
val timeContent: x0.c_2 = x0.c_2(i1_2(24), false, -987005266)
val themeContent: x0.c_2 = x0.c_2(Aa.a_2(12), false, -1368315202)
val volumeContent: x0.c_2 = x0.c_2(i1_2(25), false, -1573315629)
val layoutContent: x0.c_2 = x0.c_2(i1_2(26), false, -1824248024)
/**
 * clockContent through countDownContent become the page content of the six WidgetTabItem entries,
 * matched to the tab type of the same name.
 */
val clockContent: x0.c_2 = x0.c_2(Aa.a_2(13), false, 1938819920)
val playerContent: x0.c_2 = x0.c_2(Aa.a_2(14), false, -1706358969)
val calendarContent: x0.c_2 = x0.c_2(Aa.a_2(15), false, -757869240)
val deviceInfoContent: x0.c_2 = x0.c_2(Aa.a_2(16), false, 190620489)
val photoContent: x0.c_2 = x0.c_2(Aa.a_2(17), false, 1139110218)
val countDownContent: x0.c_2 = x0.c_2(Aa.a_2(18), false, 2087599947)
val settingsContent: x0.c_2 = x0.c_2(Aa.a_2(19), false, 596232557)

/**
 * Draws a checkable chip whose color animates between startColor and endColor. In the default
 * branch the caller's enabled, colors and shape are not used: enabled stays true, both colors come
 * from Q_2.a, and the shape comes from the slot or L_2.j. The body is ToggleChipBody with a
 * gradient from the resolved start color, wrapped in AnimatedToggleContent. The chipContent
 * parameter shadows the file-level singleton of the same name.
 */
fun ToggleChip(
    checked: Boolean,
    onClick: Bc.a_2,
    chipContent: x0.c_2?,
    modifier: E0.v_2?,
    enabled: Boolean,
    startColor: Long,
    endColor: Long,
    shape: E.l?,
    composer: p0.m_2?,
    changed: Int
) {
    // Starts as true and takes the passed enabled only in the two non-default branches, so the
    // default branch always yields an enabled chip.
    var enabled1 = true
    var startColor1 = startColor
    var endColor1 = endColor
    val shape1: E.l?
    val composerImpl = composer as p0.q_2
    composerImpl.b0(-968081968)
    // Unlike the other functions here, the checked and onClick bits are ORed in without first
    // testing changed, and 0x64b0000 is always added.
    var end =
        changed or
            (if (composerImpl.h(checked)) 4 else 2) or
            (if (composerImpl.i(onClick)) 32 else 16) or
            0x64b0000
    // 0x2492493 keeps bit 0 plus the lowest bit of each three-bit slot. Bits 16, 19, 22 and 25 are
    // always set by 0x64b0000. Example: changed = 0x2480 with both probes false gives a masked
    // value of 0x2492492 (38347922), so the second argument is false.
    if (composerImpl.P(end and 1, (0x2492493 and end) != 38347922)) {
        composerImpl.U()
        // Bit 0 of changed set together with z() false keeps the caller's enabled and shape, and
        // the colors stay as passed. Any other combination takes the default branch below.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.S()
            // 0xfe07ffff clears bits 19 to 24 (0x01F80000), which removes forced bits 19 and 22 of
            // 0x64b0000 from end.
            end = end and 0xfe07ffff.toInt()
            enabled1 = enabled
            shape1 = shape
        } else {
            // Both colors default to the current content color.
            startColor1 = (composerImpl.k(Q_2.a) as L0.v_2).a
            end = end and 0xfe07ffff.toInt()
            val remembered = composerImpl.M()
            // The stored slot value is used as the shape unless it is the empty marker p0.l.a. In
            // that case L_2.j(composerImpl) supplies it.
            shape1 = (if (remembered === p0.l.a) L_2.j(composerImpl) else remembered) as E.l?
            endColor1 = startColor1
        }
        composerImpl.r()
        // The gradient is derived only from startColor1 after defaults are resolved, so in the
        // default branch it follows the Q_2.a color.
        val gradient = P1_2.a(0f, 2, startColor1, false)
        // The flag argument moves end's checked bits (1 to 3) up by six into
        // AnimatedToggleContent's checked slot (0x380). It also sets 0xc00 in the content slot, so
        // that function probes only the two color slots itself.
        AnimatedToggleContent(
            startColor1,
            endColor1,
            checked,
            x0.d_2.d(
                -1009032812,
                ToggleChipBody(modifier, checked, shape1, gradient, enabled1, onClick, chipContent),
                composerImpl
            ),
            composerImpl,
            end shl 6 and 0x380 or 0xc00
        )
    } else {
        // On this path the passed enabled and shape are kept for the restart object, and the
        // colors remain as passed.
        composerImpl.S()
        enabled1 = enabled
        shape1 = shape
    }
    // The restart object receives the resolved enabled, colors and shape together with the
    // original changed, not end.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = ToggleChipRestart(
            checked, onClick, chipContent, modifier, enabled1, startColor1, endColor1, shape1, changed
        )
    }
}

/**
 * Animates a color across a transition on checked, where true maps to startColor and false to
 * endColor. The same rule picks the initial, current and target colors. The result is provided to
 * content through Q_2.a. The segment state chooses between two animation specs.
 */
fun AnimatedToggleContent(
    startColor: Long,
    endColor: Long,
    checked: Boolean,
    content: x0.c_2?,
    composer: p0.m_2?,
    changed: Int
) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(-1942890151)
    // Slots are startColor bits 1-3, endColor 4-6, checked 7-9 and content 10-12. A slot is probed
    // only when the caller left its two lower bits clear. A probe sets 4/32/256/2048 when the call
    // reports true and 2/16/128/1024 otherwise.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(startColor)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(endColor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(checked)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 2048 else 1024)
    }
    // 0x493 = 1171 keeps bit 0 and the lowest bit of each slot. Example: changed = 0 with all four
    // probes false gives dirty = 2|16|128|1024 = 1170, so the second argument is false.
    if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
        val shifted = dirty shr 6
        // shifted and 0xe brings checked's slot (dirty bits 7-9) down to bits 1-3 for the first
        // argument, with 0x30 added.
        val transition = B0_2.e(checked, "", composerImpl, shifted and 0xe or 0x30)
        val initialChecked = transition.d.getValue() as Boolean
        composerImpl.Z(-1782124234)
        val initialColor = if (initialChecked) startColor else endColor
        composerImpl.q(false)
        // The converter is cached against the color space of the initial color. It is rebuilt only
        // when g(colorSpace) reports a change or the slot is empty.
        val colorSpace = L0.v_2.f(initialColor)
        val colorSpaceChanged = composerImpl.g(colorSpace)
        var converter = composerImpl.M()
        val empty = p0.l.a
        if (colorSpaceChanged || converter === empty) {
            val typeConverter = D0_2(x.c_2.G, e1.a_2(colorSpace, 29))
            composerImpl.k0(typeConverter)
            converter = typeConverter
        }
        val colorConverter = converter as D0_2
        // When g() on the transition is false, the current state is cached in a slot and re-read
        // only when the transition object changes. When it is true, the state is read on every
        // pass.
        val seeking = transition.g()
        val stateReader = transition.a
        val currentState: Any?
        if (!seeking) {
            composerImpl.Z(1666573488)
            val transitionChanged = composerImpl.g(transition)
            var cached = composerImpl.M()
            if (transitionChanged || cached === empty) {
                // Read the current state without recording snapshot reads.
                val snapshot = C0.y_2.e()
                val readObserver = if (snapshot != null) snapshot.e() else null
                val previous = C0.y_2.h(snapshot)
                try {
                    cached = stateReader.B0()
                } finally {
                    // C0.y_2.k runs with the saved snapshot values even when B0() throws.
                    C0.y_2.k(snapshot, previous, readObserver)
                }
                composerImpl.k0(cached)
            }
            composerImpl.q(false)
            currentState = cached
        } else {
            composerImpl.Z(1666827533)
            composerImpl.q(false)
            currentState = stateReader.B0()
        }
        val currentChecked = currentState as Boolean
        composerImpl.Z(-1782124234)
        val currentColor = if (currentChecked) startColor else endColor
        composerImpl.q(false)
        val initialValue = L0.v_2(currentColor)
        val targetChanged = composerImpl.g(transition)
        var targetState = composerImpl.M()
        // The target and segment states are each created once per transition object, from
        // TransitionStateLambda with 0 and 1 respectively. Their values are read on every pass.
        if (targetChanged || targetState === empty) {
            targetState = p0.r_2.t(TransitionStateLambda(transition, 0))
            composerImpl.k0(targetState)
        }
        val targetChecked = (targetState as d1_2).getValue() as Boolean
        composerImpl.Z(-1782124234)
        val targetColor = if (!targetChecked) endColor else startColor
        composerImpl.q(false)
        val targetValue = L0.v_2(targetColor)
        val segmentChanged = composerImpl.g(transition)
        var segmentState = composerImpl.M()
        if (segmentChanged || segmentState === empty) {
            segmentState = p0.r_2.t(TransitionStateLambda(transition, 1))
            composerImpl.k0(segmentState)
        }
        val segment = (segmentState as d1_2).getValue() as t0_2
        composerImpl.Z(-1199682910)
        val animationSpec: C0_2 = if (segment.b(false, true)) {
            C0_2(150, 100, y.y_2.d)
        } else {
            y.e_2.s(100, 0, y.y_2.d, 2)
        }
        composerImpl.q(false)
        val colorAnimation = B0_2.c(
            transition, initialValue, targetValue, animationSpec, colorConverter, composerImpl, 196608
        )
        val contentColorLocal = Q_2.a
        val animatedColor = (colorAnimation.J.getValue() as L0.v_2).a
        // Publishing through Q_2.a lets content, such as ToggleChipBody, see the animated color.
        // shifted and 0x70 moves content's slot (dirty bits 10-12) to bits 4-6, with 8 added.
        p0.r_2.a(
            contentColorLocal.a(L0.v_2(animatedColor)),
            content,
            composerImpl,
            shifted and 0x70 or 8
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The restart object gets the plain arguments and the original changed, not dirty.
        scope.d = AnimatedToggleContentRestart(startColor, endColor, checked, content, changed)
    }
}

/**
 * Links an activity-scoped view model to a host state. The event list from the view model's state
 * goes to g6.a_2.a with a consume callback and EventMessageHandler. The host state goes to O_2.r
 * with the file-level chipContent. The second argument to P is false only when changed is 0.
 */
fun RefreshingContent(
    composer: p0.m_2?,
    changed: Int
) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(22498721)
    if (composerImpl.P(changed and 1, changed != 0)) {
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val activity = m0_2.I(context)
        val activityChanged = composerImpl.g(activity)
        var viewModelHolder = composerImpl.M()
        val empty = p0.l.a
        // The view model holder is keyed on the activity found by m0_2.I(context). A different
        // activity rebuilds it with new K_2 producers.
        if (activityChanged || viewModelHolder === empty) {
            val storeProducer = K_2(activity, 3)
            viewModelHolder = j0_2(v8.b_2::class, K_2(activity, 4), storeProducer, K_2(activity, 5))
            composerImpl.k0(viewModelHolder)
        }
        val viewModelLazy = viewModelHolder as mc.i_2
        // d7.b_2.p turns field d of the view model into a state. Field a of that state's value is
        // the event list passed on below.
        val uiState = d7.b_2.p((viewModelLazy.getValue() as v8.b_2).d, composerImpl)
        var hostState = composerImpl.M()
        // The host state has no key, so one instance lives as long as this slot, across changes of
        // activity or view model.
        if (hostState === empty) {
            hostState = R2_2()
            composerImpl.k0(hostState)
        }
        val snackbarHostState = hostState as R2_2
        val events = (uiState.getValue() as v8.a_2).a
        val lazyChanged = composerImpl.i(viewModelLazy)
        var consumed = composerImpl.M()
        // The consume callback is keyed on i(viewModelLazy), so a new holder gets a new callback
        // bound to it.
        if (lazyChanged || consumed === empty) {
            consumed = Z_2(viewModelLazy, 8)
            composerImpl.k0(consumed)
        }
        val onEventConsumed = consumed as Bc.a_2
        // The bitwise or runs both comparisons on every pass. The handler captures the host state
        // without keying on it, which matches that state being created only once above.
        val handlerChanged = composerImpl.i(activity) or composerImpl.i(context)
        var handler = composerImpl.M()
        if (handlerChanged || handler === empty) {
            handler = EventMessageHandler(activity, snackbarHostState, context, null)
            composerImpl.k0(handler)
        }
        g6.a_2.a(events, onEventConsumed, handler as Bc.k_2, composerImpl, 0)
        O_2.r(
            snackbarHostState,
            G.c_2.F(O0_2.u(O0_2.b(E0.s_2.b, 1.0f), null, 3), 0.0f, 300, 0.0f, 0.0f, 13),
            chipContent,
            composerImpl,
            438,
            0
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = i1_2(changed, 27)
    }
}

/**
 * Builds the tab screen. Six WidgetTabItem entries are added in the fixed order clock, player,
 * calendar, device info, photo, countdown, and that order is what tabList carries. From the list
 * come a page state with a remembered count lambda, a PageChangeEffect and the top-bar arguments.
 * A remembered WidgetTabsState, an sa.a_2 view model from the current owner and a saved state from
 * B0.n_2.c are shared among the effect, TabBarController, top bar and fab.
 */
fun WidgetTabsScreen(
    composer: p0.m_2?,
    changed: Int
) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(168416303)
    if (composerImpl.P(changed and 1, changed != 0)) {
        composerImpl.Z(86239853)
        val tabs = g6.a_2.u()

        // Each Material icon is cached in a static field and built on first use.
        val clockTitle = u0_2.K(composerImpl, R.string.nav_clock_component)
        // Because the icon sits in a static field, it is built at most once while that field stays
        // set, and every composition reuses the same object.
        var clockIcon = De.d_2.a_3
        if (clockIcon == null) {
            val builder = R0.e_2("Filled.AccessTime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = I_2.a
            val black = L0.v_2.b
            val fill = L0.Z_2(black)
            val path = R0.g_2(0, false)
            path.t(11.99f, 2.0f)
            path.k(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.x(4.47f, 10.0f, 9.99f, 10.0f)
            path.k(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            path.w(17.52f, 2.0f, 11.99f, 2.0f)
            path.j()
            path.t(12.0f, 20.0f)
            path.l(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
            path.x(3.58f, -8.0f, 8.0f, -8.0f)
            path.x(8.0f, 3.58f, 8.0f, 8.0f)
            path.x(-3.58f, 8.0f, -8.0f, 8.0f)
            path.j()
            R0.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
            // The clock icon is made of two shapes in one builder: the outline path above and this
            // node list. Both are added before b() produces the icon.
            val handFill = L0.Z_2(black)
            val nodes = ArrayList<Any?>(32)
            nodes.add(R0.o_2(12.5f, 7.0f))
            nodes.add(R0.m_2(11.0f))
            nodes.add(A_2(6.0f))
            nodes.add(R0.v_2(5.25f, 3.15f))
            nodes.add(R0.v_2(0.75f, -1.23f))
            nodes.add(R0.v_2(-4.5f, -2.67f))
            nodes.add(R0.k_2.c)
            R0.e_2.a(builder, nodes, handFill, 1.0f, 2, 1.0f)
            clockIcon = builder.b()
            De.d_2.a_3 = clockIcon
        }
        // Each title is read from resources on every pass, while the icon comes from its static
        // cache.
        tabs.add(WidgetTabItem(WidgetTabType.Clock, clockTitle, clockIcon, clockContent))

        val playerTitle = u0_2.K(composerImpl, R.string.nav_player_component)
        var playerIcon = Ac.a_2.d
        if (playerIcon == null) {
            val builder = R0.e_2("Filled.MusicNote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = I_2.a
            val black = L0.v_2.b
            val fill = L0.Z_2(black)
            val path = R0.g_2(0, false)
            path.t(12.0f, 3.0f)
            path.C(10.55f)
            path.l(-0.59f, -0.34f, -1.27f, -0.55f, -2.0f, -0.55f)
            path.l(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
            path.x(1.79f, 4.0f, 4.0f, 4.0f)
            path.x(4.0f, -1.79f, 4.0f, -4.0f)
            path.B(7.0f)
            path.q(4.0f)
            path.B(3.0f)
            path.q(-6.0f)
            path.j()
            R0.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
            playerIcon = builder.b()
            Ac.a_2.d = playerIcon
        }
        tabs.add(WidgetTabItem(WidgetTabType.Player, playerTitle, playerIcon, playerContent))

        val calendarTitle = u0_2.K(composerImpl, R.string.nav_calendar_component)
        var calendarIcon = android.support.v4.media.session.b_2.A
        if (calendarIcon == null) {
            val builder = R0.e_2("Filled.CalendarMonth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = I_2.a
            val black = L0.v_2.b
            val fill = L0.Z_2(black)
            val path = R0.g_2(0, false)
            path.t(19.0f, 4.0f)
            path.q(-1.0f)
            path.B(2.0f)
            path.q(-2.0f)
            path.C(2.0f)
            path.p(8.0f)
            path.B(2.0f)
            path.p(6.0f)
            path.C(2.0f)
            path.p(5.0f)
            path.k(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f)
            path.r(3.0f, 20.0f)
            path.l(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.q(14.0f)
            path.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.B(6.0f)
            path.k(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f)
            path.j()
            path.t(19.0f, 20.0f)
            path.p(5.0f)
            path.B(10.0f)
            path.q(14.0f)
            path.B(20.0f)
            path.j()
            path.t(9.0f, 14.0f)
            path.p(7.0f)
            path.C(-2.0f)
            path.q(2.0f)
            path.B(14.0f)
            path.j()
            path.t(13.0f, 14.0f)
            path.q(-2.0f)
            path.C(-2.0f)
            path.q(2.0f)
            path.B(14.0f)
            path.j()
            path.t(17.0f, 14.0f)
            path.q(-2.0f)
            path.C(-2.0f)
            path.q(2.0f)
            path.B(14.0f)
            path.j()
            path.t(9.0f, 18.0f)
            path.p(7.0f)
            path.C(-2.0f)
            path.q(2.0f)
            path.B(18.0f)
            path.j()
            path.t(13.0f, 18.0f)
            path.q(-2.0f)
            path.C(-2.0f)
            path.q(2.0f)
            path.B(18.0f)
            path.j()
            path.t(17.0f, 18.0f)
            path.q(-2.0f)
            path.C(-2.0f)
            path.q(2.0f)
            path.B(18.0f)
            path.j()
            R0.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
            calendarIcon = builder.b()
            android.support.v4.media.session.b_2.A = calendarIcon
        }
        tabs.add(WidgetTabItem(WidgetTabType.Calendar, calendarTitle, calendarIcon, calendarContent))

        val deviceInfoTitle = u0_2.K(composerImpl, R.string.nav_device_info_component)
        var deviceInfoIcon = J_2.d
        if (deviceInfoIcon == null) {
            val builder = R0.e_2("Filled.PermDeviceInformation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = I_2.a
            val black = L0.v_2.b
            val fill = L0.Z_2(black)
            val path = R0.g_2(0, false)
            path.t(13.0f, 7.0f)
            path.q(-2.0f)
            path.C(2.0f)
            path.q(2.0f)
            path.r(13.0f, 7.0f)
            path.j()
            path.t(13.0f, 11.0f)
            path.q(-2.0f)
            path.C(6.0f)
            path.q(2.0f)
            path.C(-6.0f)
            path.j()
            path.t(17.0f, 1.01f)
            path.r(7.0f, 1.0f)
            path.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.C(18.0f)
            path.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.q(10.0f)
            path.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.r(19.0f, 3.0f)
            path.l(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f)
            path.j()
            path.t(17.0f, 19.0f)
            path.r(7.0f, 19.0f)
            path.r(7.0f, 5.0f)
            path.q(10.0f)
            path.C(14.0f)
            path.j()
            R0.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
            deviceInfoIcon = builder.b()
            J_2.d = deviceInfoIcon
        }
        tabs.add(WidgetTabItem(WidgetTabType.DeviceInfo, deviceInfoTitle, deviceInfoIcon, deviceInfoContent))

        val photoTitle = u0_2.K(composerImpl, R.string.nav_photo_album_component)
        var photoIcon = Le.b_2.e
        if (photoIcon == null) {
            val builder = R0.e_2("Filled.Photo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = I_2.a
            val black = L0.v_2.b
            val fill = L0.Z_2(black)
            val path = R0.g_2(0, false)
            path.t(21.0f, 19.0f)
            path.B(5.0f)
            path.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.p(5.0f)
            path.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.C(14.0f)
            path.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.q(14.0f)
            path.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.j()
            path.t(8.5f, 13.5f)
            path.s(2.5f, 3.01f)
            path.r(14.5f, 12.0f)
            path.s(4.5f, 6.0f)
            path.p(5.0f)
            path.s(3.5f, -4.5f)
            path.j()
            R0.e_2.a(builder, path.a, fill, 1.0f, 2, 1.0f)
            photoIcon = builder.b()
            Le.b_2.e = photoIcon
        }
        tabs.add(WidgetTabItem(WidgetTabType.Photo, photoTitle, photoIcon, photoContent))

        val countDownTitle = u0_2.K(composerImpl, R.string.nav_count_down_component)
        var countDownIcon = J1_2.d
        if (countDownIcon == null) {
            val builder = R0.e_2("Filled.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = I_2.a
            val black = L0.v_2.b
            val fill = L0.Z_2(black)
            // The countdown icon adds its node list first and the dial path second, both into the
            // same builder before b().
            val nodes = ArrayList<Any?>(32)
            nodes.add(R0.o_2(9.0f, 1.0f))
            nodes.add(R0.u_2(6.0f))
            nodes.add(A_2(2.0f))
            nodes.add(R0.u_2(-6.0f))
            nodes.add(R0.k_2.c)
            R0.e_2.a(builder, nodes, fill, 1.0f, 2, 1.0f)
            val dialFill = L0.Z_2(black)
            val path = R0.g_2(0, false)
            path.t(19.03f, 7.39f)
            path.s(1.42f, -1.42f)
            path.l(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f)
            path.s(-1.42f, 1.42f)
            path.k(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f)
            path.l(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
            path.l(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f)
            path.x(9.0f, -4.03f, 9.0f, -9.0f)
            path.k(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f)
            path.j()
            path.t(13.0f, 14.0f)
            path.q(-2.0f)
            path.B(8.0f)
            path.q(2.0f)
            path.B(14.0f)
            path.j()
            R0.e_2.a(builder, path.a, dialFill, 1.0f, 2, 1.0f)
            countDownIcon = builder.b()
            J1_2.d = countDownIcon
        }
        tabs.add(WidgetTabItem(WidgetTabType.CountDown, countDownTitle, countDownIcon, countDownContent))

        // tabList is the value compared with i() for the page-count lambda and the effect. A new
        // tabList rebuilds both.
        val tabList = g6.a_2.k(tabs)
        composerImpl.q(false)
        val tabListChanged = composerImpl.i(tabList)
        var pageCount = composerImpl.M()
        val empty = p0.l.a
        if (tabListChanged || pageCount === empty) {
            pageCount = Z_2(tabList, 9)
            composerImpl.k0(pageCount)
        }
        // N_2.b receives 0 and the remembered lambda Z_2(tabList, 9).
        val pagerState = N_2.b(0, pageCount as Bc.a_2, composerImpl, 54, 0)
        var state = composerImpl.M()
        // WidgetTabsState has no key, so it survives tab-list changes and stays the same object
        // for the effect, controller, top bar and fab.
        if (state === empty) {
            state = WidgetTabsState()
            composerImpl.k0(state)
        }
        val tabsState = state as WidgetTabsState
        // A missing owner stops composition with IllegalStateException before any layout is
        // emitted.
        val owner: q0_2? = X2.b_2.a(composerImpl)
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        // Owners that are androidx.lifecycle.m_2 supply their own default creation extras. Others
        // fall back to W2.a_2.b.
        val extras = if (owner is androidx.lifecycle.m_2) {
            owner.getDefaultViewModelCreationExtras()
        } else {
            W2.a_2.b
        }
        // The sa.a_2 view model is scoped to that owner and is passed on only to WidgetTabsFab.
        val sharedViewModel = u0_2.O(sa.a_2::class, owner, null, null, extras, composerImpl) as sa.a_2
        val inputs = arrayOfNulls<Any>(0)
        var initializer = composerImpl.M()
        if (initializer === empty) {
            initializer = F0_2(21)
            composerImpl.k0(initializer)
        }
        // inputs is an empty array and F0_2(21) is stored once, so the same initializer object is
        // passed to B0.n_2.c on every pass.
        val savedState = B0.n_2.c(inputs, initializer as Bc.a_2, composerImpl, 48) as Y_2
        val currentPage = (pagerState.d.C as f0).h()
        // The keys are tabList, pagerState and tabsState, and currentPage is not among them. A
        // page change alone therefore keeps the same effect object, while p0.r_2.g receives the
        // new page.
        val effectChanged = composerImpl.i(tabList) or composerImpl.g(pagerState) or composerImpl.g(tabsState)
        var effect = composerImpl.M()
        if (effectChanged || effect === empty) {
            effect = PageChangeEffect(tabList, pagerState, tabsState, null)
            composerImpl.k0(effect)
        }
        p0.r_2.g(effect as Bc.n_2, currentPage, composerImpl)
        val tabsStateChanged = composerImpl.g(tabsState)
        var controller = composerImpl.M()
        // The controller is keyed only on tabsState. savedState is captured but not compared, so
        // the controller keeps the savedState it was created with until tabsState changes.
        if (tabsStateChanged || controller === empty) {
            controller = TabBarController(tabsState, savedState)
            composerImpl.k0(controller)
        }
        val tabBarController = controller as TabBarController
        val fillMaxSize = O0_2.c
        val colorSchemeLocal = k0.N_2.a
        val containerColor = L0.v_2.b(0.99f, (composerImpl.k(colorSchemeLocal) as app.widget10.L_2).n)
        val contentColor = k0.N_2.b((composerImpl.k(colorSchemeLocal) as app.widget10.L_2).n, composerImpl)
        // The lambdas passed here are as follows. WidgetTabsTopBar sees pagerState, tabList and
        // tabsState. switchContent and refreshContent are shared singletons. WidgetTabsFab also
        // gets savedState and the view model. The last lambda wraps the controller, pagerState and
        // tabList.
        U1_2.a(
            fillMaxSize,
            x0.d_2.d(-342590485, WidgetTabsTopBar(pagerState, tabList, tabsState), composerImpl),
            switchContent,
            refreshContent,
            x0.d_2.d(
                -1821962936,
                WidgetTabsFab(savedState, tabsState, sharedViewModel, tabList, pagerState, 0),
                composerImpl
            ),
            0,
            containerColor,
            contentColor,
            null,
            x0.d_2.d(1016543616, Ba.g_2(tabBarController, pagerState, tabList, 1), composerImpl),
            composerImpl,
            805334454,
            288
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = i1_2(changed, 28)
    }
}

/**
 * Emits a layout node from modifier.then(O0_2.c) with the measure policy from G.y_2.a. It then
 * calls o4.f_2.c with widthWeight and a WidgetTabsPage lambda that receives widthWeight, padding
 * and tabs.
 */
fun TabsLayout(
    modifier: E0.v_2?,
    widthWeight: M.c_2?,
    tabs: oc.b_2,
    padding: G.C0_2,
    composer: p0.m_2?,
    changed: Int
) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(141250209)
    // Slots are modifier bits 1-3, widthWeight 4-6, tabs 7-9 and padding 10-12. Only tabs is
    // compared with i(); the others use g().
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(widthWeight)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(tabs)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(padding)) 2048 else 1024)
    }
    // This is the same 0x493/1170 test as in AnimatedToggleContent: with changed = 0 and all
    // probes false, dirty is 1170 and the second argument is false.
    if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
        // modifier must be non-null; the !! throws NullPointerException before any node is
        // emitted.
        val columnModifier = modifier!!.then(O0_2.c)
        val measurePolicy = G.y_2.a(G.h_2.c, E0.c_2.M, composerImpl, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.m()
        val materialized = E0.a_2.c(columnModifier, composerImpl)
        val nodeFactory = e1.h_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.n0()
        }
        p0.r_2.J(e1.h_2.g, measurePolicy, composerImpl)
        p0.r_2.J(e1.h_2.f, localMap, composerImpl)
        p0.r_2.y(composerImpl, compositeKeyHash, e1.h_2.j)
        p0.r_2.F(composerImpl, e1.h_2.k)
        p0.r_2.J(e1.h_2.d, materialized, composerImpl)
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        // dirty shr 3 and 0xe moves widthWeight's slot (bits 4-6) to bits 1-3, matching
        // widthWeight as the first argument.
        o4.f_2.c(
            widthWeight,
            p0_2(1.0f, true),
            null,
            null,
            0,
            0.0f,
            null,
            null,
            false,
            null,
            null,
            null,
            x0.d_2.d(-1446668214, WidgetTabsPage(widthWeight, padding, tabs), composerImpl),
            composerImpl,
            dirty shr 3 and 0xe,
            24576,
            16380
        )
        composerImpl.q(true)
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // H_2 receives the four arguments, the original changed and 2.
        scope.d = H_2(modifier, widthWeight, tabs, padding, changed, 2)
    }
}

/**
 * Passes selectedIndex, the themeContent and volumeContent singletons, and a TabRowContent lambda
 * built from the tabs, the index and the click callback to O_2.q.
 */
fun TabRow(
    widgetTabs: oc.b_2,
    selectedIndex: Int,
    onTabClick: Bc.k_2,
    composer: p0.m_2?,
    changed: Int
) {
    val composerImpl = composer as p0.q_2
    composerImpl.b0(709548833)
    // All three slots are probed without testing changed first, setting 4/2, 32/16 and 256/128 for
    // widgetTabs, selectedIndex and onTabClick.
    val dirty = changed or
        (if (composerImpl.i(widgetTabs)) 4 else 2) or
        (if (composerImpl.e(selectedIndex)) 32 else 16) or
        (if (composerImpl.i(onTabClick)) 256 else 128)
    // 0x93 = 147 keeps bit 0 and the lowest bit of each slot. Example: changed = 0 with every
    // probe false gives 2|16|128 = 146, so the second argument is false.
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        val tabRowModifier = O0_2.s(E0.s_2.b, null, 3)
        // 0x30db0c30 is ORed with selectedIndex's slot moved from bits 4-6 down to bits 1-3,
        // matching selectedIndex's position in the call.
        O_2.q(
            10,
            0.0f,
            selectedIndex,
            0x30db0c30 or (dirty shr 3 and 0xe),
            L0.v_2.l,
            0L,
            null,
            tabRowModifier,
            composerImpl,
            themeContent,
            volumeContent,
            x0.d_2.d(-1503667755, TabRowContent(widgetTabs, selectedIndex, onTabClick), composerImpl)
        )
    } else {
        composerImpl.S()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The restart uses the four-argument TabRowContent with the original changed. This is
        // separate from the three-argument TabRowContent used as the row's content lambda.
        scope.d = TabRowContent(widgetTabs, selectedIndex, onTabClick, changed)
    }
}
