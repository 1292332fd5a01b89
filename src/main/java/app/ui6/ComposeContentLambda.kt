/*
 * Implements a two-argument function whose branch is picked by kind. Kinds 0 and 1 first write
 * Unit into visibleState and take two refs from tracker. They copy the current DisplaySettings
 * with a dark ThemeSpecs and pass the copy to x.i_2.a, along with a top-anchored modifier and a
 * stored transform. When the model's isToggleVisible returns true, they add a bottom-anchored
 * ToggleButton. Finally they hand onDismiss to r_2.k if tracker's b changed meanwhile. Kind 2
 * reuses the same fields for one transition child: visibleState holds the transition, themeState
 * the target, tracker the spec, onDismiss the scope, selectionState the holder and dataHolder the
 * content.
 */
package app.ui6

import C0.x_2
import G.O0_2
import callbacks.StateFlipLambda
import content.SettingsContentLambda
import kotlin.jvm.internal.Lambda
import models.ScreenModel
import p0.Y_2
import p0.d1_2
import p0.i0_2
import preview.PreviewLayoutSpecLambda
import preview.PreviewScreenModel
import settings.DisplaySettings
import settings.ThemeMode
import theme.ThemeSpecs
import toggle.ToggleButtons
import x.A_2
import x.F_2
import x.X_2
import x.Z_2
import y.x0_2

// Kinds 0 and 1 lay out the settings preview with its toggle; kind 2 renders one AnimatedContent child.
class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Taken from the argument in the first constructor and fixed at 2 by the second. invoke treats
     * every value other than 0 and 1 as the transition branch.
     */
    val kind: Int
    /**
     * Every field is typed Any? because the two constructors store different objects in it. Each
     * branch of invoke casts the fields back to the types its constructor stored.
     */
    val visibleState: Any?
    val tracker: Any?
    val onDismiss: Any?
    val selectionState: Any?
    val themeState: Any?
    val dataHolder: Any?

    constructor(
        visibleState: Y_2,
        tracker: J1.i_2,
        onDismiss: Function0<*>,
        selectionState: ScreenModel,
        themeState: Y_2,
        dataHolder: d1_2,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.visibleState = visibleState
        this.tracker = tracker
        this.onDismiss = onDismiss
        this.selectionState = selectionState
        this.themeState = themeState
        this.dataHolder = dataHolder
    }

    /**
     * Cross-assigns its arguments to the shared fields. The else branch of invoke reads them back
     * with matching casts, so a change on one side needs the same change on the other.
     */
    constructor(
        transition: x0_2,
        targetState: Any?,
        transitionSpec: Function1<*, *>,
        contentScope: x.t_2,
        stateHolder: x_2,
        content: x0.c_2
    ) : super(2) {
        kind = 2
        visibleState = transition
        themeState = targetState
        tracker = transitionSpec
        onDismiss = contentScope
        selectionState = stateHolder
        dataHolder = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as p0.m_2
                // Only the low two bits are tested. Flags 2, 6 or 10 give 2 and allow the early
                // exit when B returns true; in that case visibleState is left unwritten on that
                // pass.
                val flags = (p2 as Number).toInt() and 3
                val unit = Unit
                if (flags == 2) {
                    val composerImpl = composer as p0.q_2
                    if (composerImpl.B()) {
                        composerImpl.S()
                        return unit
                    }
                }
                (visibleState as Y_2).value = unit
                val scope = tracker as J1.i_2
                // The value of b is saved before g runs, and it is compared with b again at the
                // end to decide whether onDismiss reaches r_2.k.
                val helpersHash = scope.b
                scope.g()
                val composerImpl = composer as p0.q_2
                composerImpl.Z(-1176673909)
                // Both refs come from the same object in call order: the first anchors the content
                // and the second anchors the toggle.
                val refs = scope.f().A as J1.i_2
                val topRef: J1.d_2 = refs.e()
                val bottomRef: J1.d_2 = refs.e()
                val settingsState = dataHolder as d1_2
                // settingsState.value is read on every pass that is not skipped, so the dark copy
                // always starts from the current settings. Only the theme argument and the
                // trailing flags are set here.
                val darkSettings = DisplaySettings.copyWith(
                    settingsState.value as DisplaySettings, ThemeSpecs.create(0, ThemeMode.DARK, 0.0), null, null, null, false,
                    false, 126
                )
                val modifierCompanion = E0.s_2.b
                // Each M/k0 pair here stores a shared LayoutSpecLambda constant, and only when M
                // returns l.a. Since nothing else guards k0, this code never replaces a stored
                // constant.
                var topConstraints = composerImpl.M()
                val empty: p0.e_2 = p0.l.a
                if (topConstraints === empty) {
                    topConstraints = LayoutSpecLambda.constrainTop
                    composerImpl.k0(topConstraints)
                }
                // The topRef constraint is applied first, and O0_2.c is chained after it.
                val contentModifier: E0.v_2 = J1.i_2.b(modifierCompanion, topRef, topConstraints as Function1<*, *>).then(O0_2.c)
                var transitionSpec = composerImpl.M()
                if (transitionSpec === empty) {
                    transitionSpec = LayoutSpecLambda.contentTransform
                    composerImpl.k0(transitionSpec)
                }
                val model = selectionState as PageableCompanion
                // The content slot is a kind-1 SettingsContentLambda built from settingsState
                // itself, not from darkSettings. The string and the two trailing Ints are passed
                // unchanged.
                x.i_2.a(
                    darkSettings, contentModifier, transitionSpec as Function1<*, *>, null, "m3AnalogData", null,
                    x0.d_2.d(1965511373, SettingsContentLambda(model, settingsState, 1), composerImpl), composerImpl, 1597824, 40
                )
                // isToggleVisible is invoked on every pass. A null or non-Boolean result makes the
                // cast throw.
                if (model.isToggleVisible.invoke() as Boolean) {
                    // Each branch calls Z with a different key, and both paths then reach the same
                    // pair of q(false) calls.
                    composerImpl.Z(-1175489958)
                    // Of the four floats, only the fourth, 10f, is nonzero.
                    val toggleModifier: E0.v_2 = G.c_2.F(modifierCompanion, 0.0f, 0.0f, 0.0f, 10f, 7)
                    var bottomConstraints = composerImpl.M()
                    if (bottomConstraints === empty) {
                        bottomConstraints = LayoutSpecLambda.constrainBottom
                        composerImpl.k0(bottomConstraints)
                    }
                    val anchoredToggle: E0.v_2 = J1.i_2.b(toggleModifier, bottomRef, bottomConstraints as Function1<*, *>)
                    val toggleState = themeState as Y_2
                    val checked = toggleState.value as Boolean
                    // A new StateFlipLambda over toggleState replaces the stored one when g on
                    // toggleState returns true or M returns l.a. Otherwise the stored handler is
                    // passed on.
                    val stateChanged = composerImpl.g(toggleState)
                    var onToggle = composerImpl.M()
                    if (stateChanged || onToggle === empty) {
                        onToggle = StateFlipLambda(toggleState, 2)
                        composerImpl.k0(onToggle)
                    }
                    ToggleButtons.ToggleButton(anchoredToggle, checked, onToggle as Function1<*, *>, composerImpl, 0)
                } else {
                    composerImpl.Z(-1181205986)
                }
                composerImpl.q(false)
                composerImpl.q(false)
                // When b still matches the saved value, onDismiss is not called on this pass.
                if (scope.b != helpersHash) {
                    p0.r_2.k(onDismiss as Function0<*>, composerImpl)
                }
                return unit
            }
            // Repeats the kind 0 sequence with a PreviewScreenModel, the PreviewLayoutSpecLambda
            // constants, SettingsContentLambda kind 2, StateFlipLambda kind 4, and its own Z and d
            // keys. No code is shared between the two branches, so an edit to one does not reach
            // the other.
            1 -> {
                val composer = p1 as p0.m_2
                val flags = (p2 as Number).toInt() and 3
                val unit = Unit
                if (flags == 2) {
                    val composerImpl = composer as p0.q_2
                    if (composerImpl.B()) {
                        composerImpl.S()
                        return unit
                    }
                }
                (visibleState as Y_2).value = unit
                val scope = tracker as J1.i_2
                val helpersHash = scope.b
                scope.g()
                val composerImpl = composer as p0.q_2
                composerImpl.Z(-1926658797)
                val refs = scope.f().A as J1.i_2
                val topRef: J1.d_2 = refs.e()
                val bottomRef: J1.d_2 = refs.e()
                val settingsState = dataHolder as d1_2
                val darkSettings = DisplaySettings.copyWith(
                    settingsState.value as DisplaySettings, ThemeSpecs.create(0, ThemeMode.DARK, 0.0), null, null, null, false,
                    false, 126
                )
                val modifierCompanion = E0.s_2.b
                var topConstraints = composerImpl.M()
                val empty: p0.e_2 = p0.l.a
                if (topConstraints === empty) {
                    topConstraints = PreviewLayoutSpecLambda.constrainTop
                    composerImpl.k0(topConstraints)
                }
                val contentModifier: E0.v_2 = J1.i_2.b(modifierCompanion, topRef, topConstraints as Function1<*, *>).then(O0_2.c)
                var transitionSpec = composerImpl.M()
                if (transitionSpec === empty) {
                    transitionSpec = PreviewLayoutSpecLambda.contentTransform
                    composerImpl.k0(transitionSpec)
                }
                // Where kind 0 casts to PageableCompanion, this branch casts to
                // PreviewScreenModel, so the object stored in selectionState must be of that type.
                val model = selectionState as PreviewScreenModel
                x.i_2.a(
                    darkSettings, contentModifier, transitionSpec as Function1<*, *>, null, "m3AnalogData", null,
                    x0.d_2.d(-337085946, SettingsContentLambda(model, settingsState, 2), composerImpl), composerImpl, 1597824, 40
                )
                if (model.isToggleVisible.invoke() as Boolean) {
                    composerImpl.Z(-1925719901)
                    val toggleModifier: E0.v_2 = G.c_2.F(modifierCompanion, 0.0f, 0.0f, 0.0f, 10f, 7)
                    var bottomConstraints = composerImpl.M()
                    if (bottomConstraints === empty) {
                        bottomConstraints = PreviewLayoutSpecLambda.constrainBottom
                        composerImpl.k0(bottomConstraints)
                    }
                    val anchoredToggle: E0.v_2 = J1.i_2.b(toggleModifier, bottomRef, bottomConstraints as Function1<*, *>)
                    val toggleState = themeState as Y_2
                    val checked = toggleState.value as Boolean
                    val stateChanged = composerImpl.g(toggleState)
                    var onToggle = composerImpl.M()
                    if (stateChanged || onToggle === empty) {
                        onToggle = StateFlipLambda(toggleState, 4)
                        composerImpl.k0(onToggle)
                    }
                    ToggleButtons.ToggleButton(anchoredToggle, checked, onToggle as Function1<*, *>, composerImpl, 0)
                } else {
                    composerImpl.Z(-1939141165)
                }
                composerImpl.q(false)
                composerImpl.q(false)
                if (scope.b != helpersHash) {
                    p0.r_2.k(onDismiss as Function0<*>, composerImpl)
                }
                return unit
            }
            else -> {
                val composer = p1 as p0.m_2
                val flags = (p2 as Number).toInt()
                // Here the low two bits must not equal 2. For example, flags 2 or 6 give false,
                // and flags 1 or 3 give true.
                val shouldRender = (flags and 3) != 2
                val skipBit = flags and 1
                val composerImpl = composer as p0.q_2
                if (composerImpl.P(skipBit, shouldRender)) {
                    // The transform is computed by invoking the spec with the scope, and only when
                    // M returns l.a. No other check guards it.
                    var transformHolder = composerImpl.M()
                    val empty: p0.e_2 = p0.l.a
                    val spec = tracker as Function1<Any?, Any?>
                    val contentScope = onDismiss as x.t_2
                    if (transformHolder === empty) {
                        transformHolder = spec.invoke(contentScope) as F_2
                        composerImpl.k0(transformHolder)
                    }
                    val transform = transformHolder as F_2
                    val transition = visibleState as x0_2
                    val current = transition.f().c()
                    val target = themeState
                    // The result of current == target goes to h. When h returns true or M returns
                    // l.a, exit is rebuilt: it becomes Z_2.b for the child whose target equals the
                    // transition's current value, and otherwise the b of a fresh spec result.
                    val targetChanged = composerImpl.h(current == target)
                    var exitHolder = composerImpl.M()
                    if (targetChanged || exitHolder === empty) {
                        exitHolder = if (transition.f().c() == target) Z_2.b else (spec.invoke(contentScope) as F_2).b
                        composerImpl.k0(exitHolder)
                    }
                    val exit = exitHolder as Z_2
                    var visibilityHolder = composerImpl.M()
                    val targetState: i0_2 = transition.d
                    if (visibilityHolder === empty) {
                        // The initial comparison is used only when the object is first built. The
                        // assignment to visibility.b.value below refreshes it on every pass that
                        // is not skipped.
                        visibilityHolder = x.o_2(target == targetState.value)
                        composerImpl.k0(visibilityHolder)
                    }
                    val visibility = visibilityHolder as x.o_2
                    val enter: X_2 = transform.a
                    val modifierCompanion = E0.s_2.b
                    // A new x.e_2 over transform is stored only when i returns true for transform
                    // or M returns l.a.
                    val transformChanged = composerImpl.i(transform)
                    var layoutBlock = composerImpl.M()
                    if (transformChanged || layoutBlock === empty) {
                        layoutBlock = x.e_2(transform, 0)
                        composerImpl.k0(layoutBlock)
                    }
                    val layoutModifier: E0.v_2 = c1.B_2.l(modifierCompanion, layoutBlock as Function3<*, *, *, *>)
                    val isTarget = target == targetState.value
                    visibility.b.value = isTarget
                    // visibility is chained after the layout modifier, so the child receives both.
                    val childModifier: E0.v_2 = layoutModifier.then(visibility)
                    val targetKeyChanged = composerImpl.i(target)
                    var visiblePredicate = composerImpl.M()
                    if (targetKeyChanged || visiblePredicate === empty) {
                        // The predicate and the dispose check are rebuilt only when i on target or
                        // g on exit returns true, or when M returns l.a. The values 28 and 6 are
                        // passed unchanged.
                        visiblePredicate = e1.a_2(target, 28)
                        composerImpl.k0(visiblePredicate)
                    }
                    val shouldBeVisible = visiblePredicate as Function1<*, *>
                    val exitChanged = composerImpl.g(exit)
                    var disposeCheck = composerImpl.M()
                    if (exitChanged || disposeCheck === empty) {
                        disposeCheck = E0.p_2(exit, 6)
                        composerImpl.k0(disposeCheck)
                    }
                    val shouldDispose = disposeCheck as Function2<*, *, *>
                    // Wraps x.f_2 over the state holder, target, scope and original content under
                    // a fixed key.
                    val childContent: x0.c_2 =
                        x0.d_2.d(-143346359, x.f_2(selectionState as x_2, target, contentScope, dataHolder as x0.c_2), composerImpl)
                    // Everything built above meets in this call: the transition, predicate,
                    // combined modifier, enter from transform.a, exit, dispose check and child
                    // content.
                    A_2.a(visibleState as x0_2, shouldBeVisible, childModifier, enter, exit, shouldDispose, childContent, composerImpl, 12582912)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
        }
    }
}
