/*
 * Emits two laid-out elements tied together by a pair of ConstraintBlock lambdas: a box holding an
 * inner box with the optional header, followed by the state indicator, and then a b3_2.a element
 * colored with surfaceColor whose content is PanelContent. Each block is given the other element's
 * reference, so the two sides are positioned against each other. A block is rebuilt only when
 * sideBySide, heightLimit or that reference reports a change. The pass records scope.b before
 * scope.g() and compares it at the end, calling onHelpersChanged only if it moved.
 */
package app.widget

import G.B0_2
import G.C0_2
import G.O0_2
import androidx.compose.runtime.MutableState
import app.editor.EditorModel
import app.settings.SettingsModel
import app.widget10.R2_2
import app.widget10.b3_2

class ChipContent(
  val contentTracker: MutableState<Unit>,
  val scope: J1.i_2,
  val onHelpersChanged: Function0<Unit>,
  val sideBySide: Boolean,
  val heightLimit: Float,
  val contentPadding: C0_2,
  val layoutDirection: D1.m_2,
  val uiState: MutableState<Boolean>,
  val headerContent: x0.c_2?,
  val model: EditorModel,
  val primaryAction: Function0<Unit>,
  val secondaryAction: Function0<Unit>,
  val enabled: Boolean,
  val settings: SettingsModel,
  val controlState: R2_2,
  val extraAction: Function0<Unit>,
  val trailingContent: x0.c_2,
) : Function2<p0.m_2, Int, Unit> {
  override fun invoke(composer: p0.m_2, changed: Int) {
    // Nothing changed: skip the whole group
    if ((changed and 3) == 2) {
      // Only bits 0–1 of changed matter: changed = 6 gives 6 and 3 = 2, so the skip is tried,
      // while 3 or 1 fall through; even at 2 the body still runs when B() returns false.
      val skippingComposer = composer as p0.q_2
      if (skippingComposer.B()) {
        skippingComposer.S()
        return
      }
    }
    contentTracker.value = Unit
    // Must be read before scope.g() so the final comparison sees any change made during this pass.
    val previousHelpersHashCode = scope.b
    scope.g()
    val composerImpl = composer as p0.q_2
    composerImpl.Z(676185899)
    val innerScope = scope.f().A as J1.i_2
    // Taken in this order: firstRef places the outer box and secondRef the b3_2.a element, and
    // each block below receives the other one.
    val firstRef = innerScope.e()
    val secondRef = innerScope.e()
    val modifier = E0.s_2.b
    val invalidFirst = composerImpl.h(sideBySide) or composerImpl.g(secondRef) or composerImpl.d(heightLimit)
    var firstBlock = composerImpl.M()
    val empty = p0.l.a
    // The stored block is reused unless one of the three inputs reports a change or M() returns
    // the p0.l.a marker; a new one is stored with k0.
    if (invalidFirst || firstBlock === empty) {
      firstBlock = ConstraintBlock(sideBySide, secondRef, heightLimit, 0)
      composerImpl.k0(firstBlock)
    }
    @Suppress("UNCHECKED_CAST")
    val firstModifier = J1.i_2.b(modifier, firstRef, firstBlock as (J1.c_2) -> Unit)
    val padding = contentPadding
    // Side by side, the padding is built from contentPadding for layoutDirection with padding.c()
    // passed in; stacked, it is an empty B0_2.
    val boxPadding: C0_2 = if (sideBySide) {
      G.c_2.f(G.c_2.m(padding, layoutDirection), 0.0f, 0.0f, padding.c(), 6)
    } else {
      B0_2()
    }
    val boxModifier = G.c_2.A(firstModifier, boxPadding)
    val boxPolicy = G.p_2.d(E0.c_2.E, false)
    val boxKeyHash = composerImpl.T.hashCode()
    val boxLocals = composerImpl.m()
    val boxMaterialized = E0.a_2.c(boxModifier, composerImpl)
    val constructor = e1.h_2.b
    composerImpl.d0()
    if (composerImpl.S) {
      composerImpl.l(constructor)
    } else {
      composerImpl.n0()
    }
    val setMeasurePolicy = e1.h_2.g
    p0.r_2.J(setMeasurePolicy, boxPolicy, composerImpl)
    val setLocals = e1.h_2.f
    p0.r_2.J(setLocals, boxLocals, composerImpl)
    val setKeyHash = e1.h_2.j
    p0.r_2.y(composerImpl, boxKeyHash, setKeyHash)
    val setModifierDefaults = e1.h_2.k
    p0.r_2.F(composerImpl, setModifierDefaults)
    val setModifier = e1.h_2.d
    p0.r_2.J(setModifier, boxMaterialized, composerImpl)
    val fillMax = O0_2.c
    // Top inset only when stacked with a bounded height
    val innerPadding: C0_2 = if (!sideBySide && !D1.f_2.b(heightLimit, Float.NaN)) {
      G.c_2.f(0.0f, padding.d(), 0.0f, 0.0f, 13)
    } else {
      B0_2()
    }
    val innerModifier = G.c_2.A(fillMax, innerPadding)
    val innerPolicy = G.p_2.d(E0.c_2.A, false)
    val innerKeyHash = composerImpl.T.hashCode()
    val innerLocals = composerImpl.m()
    val innerMaterialized = E0.a_2.c(innerModifier, composerImpl)
    composerImpl.d0()
    if (composerImpl.S) {
      composerImpl.l(constructor)
    } else {
      composerImpl.n0()
    }
    p0.r_2.J(setMeasurePolicy, innerPolicy, composerImpl)
    p0.r_2.J(setLocals, innerLocals, composerImpl)
    p0.r_2.y(composerImpl, innerKeyHash, setKeyHash)
    p0.r_2.F(composerImpl, setModifierDefaults)
    p0.r_2.J(setModifier, innerMaterialized, composerImpl)
    val boxScope = G.u_2.a
    val header = headerContent
    // A null header only passes a different key to Z and draws nothing.
    if (header == null) {
      composerImpl.Z(1370212494)
    } else {
      composerImpl.Z(44200403)
      header.invoke(boxScope, composerImpl, 6)
    }
    composerImpl.q(false)
    composerImpl.q(true)
    // Rendered after the inner box, between the two q(true) calls.
    StateIndicator.render(uiState, composerImpl, 0)
    composerImpl.q(true)
    val invalidSecond = composerImpl.h(sideBySide) or composerImpl.g(firstRef) or composerImpl.d(heightLimit)
    var secondBlock = composerImpl.M()
    // Same reuse rule as the first block, but kind 1 is constrained against firstRef.
    if (invalidSecond || secondBlock === empty) {
      secondBlock = ConstraintBlock(sideBySide, firstRef, heightLimit, 1)
      composerImpl.k0(secondBlock)
    }
    @Suppress("UNCHECKED_CAST")
    val secondModifier = J1.i_2.b(modifier, secondRef, secondBlock as (J1.c_2) -> Unit)
    val surfaceColor = (composerImpl.k(app.widget10.N_2.a) as app.widget10.L_2).p
    b3_2.a(
      secondModifier, null, surfaceColor, 0L, 0.0f, 0.0f, null,
      x0.d_2.d(
        -1869223466,
        PanelContent(
          model, sideBySide, primaryAction, secondaryAction, contentPadding, enabled, settings,
          uiState, controlState, extraAction, heightLimit, trailingContent
        ),
        composerImpl
      ),
      composerImpl, 12582912, 122
    )
    composerImpl.q(false)
    // Helpers changed during this pass: ask the layout to refresh
    if (scope.b != previousHelpersHashCode) {
      p0.r_2.k(onHelpersChanged, composerImpl)
    }
  }
}
