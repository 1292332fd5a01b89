package app.crop2;

import G.A_2;
import G.I0_2;
import G.K0_2;
import G.O0_2;
import G.p0_2;
import G.y_2;

import app.widget10.A0_2;
import app.widget10.L_2;
import app.widget10.N_2;
import app.widget10.T3_2;
import app.widget10.U3_2;
import app.widget10.w3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p0.e1_2;
import p0.n0_2;

import p1.M_2;

/**
 * Variant 0 draws only A0_2.b with the painter and text. Any other variant builds a row with the
 * icon and a weighted text column.
 */
public final class CropLabelLambda implements Function2 {
  // Selects which composable this lambda renders
  public final int variant;
  public final R0.f_2 painter;
  public final String text;

  public CropLabelLambda(R0.f_2 painter, String text, int variant) {
    this.variant = variant;
    this.painter = painter;
    this.text = text;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.variant) {
      case 0: {
        p0.m_2 composer = (p0.m_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The body runs only when composerImpl.P returns true for these two flags. Otherwise
        // composerImpl.S() is called in its place.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        p0.q_2 composerImpl = (p0.q_2) composer;
        if (composerImpl.P(forceFlag, shouldCompose)) {
          A0_2.b(this.painter, this.text, null, 0L, composerImpl, 0, 12);
        } else {
          composerImpl.S();
        }
        return Unit.INSTANCE;
      }
      default: {
        p0.m_2 composer = (p0.m_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        final p0.q_2 composerImpl = (p0.q_2) composer;
        if (composerImpl.P(forceFlag, shouldCompose)) {
          // Row: icon followed by a weighted column holding the label text
          E0.s_2 modifierBase = E0.s_2.b;
          // Each Z below is followed by a matching q(false), and each d0 by a q(true) after its
          // children. Reordering or dropping any one of these breaks that pairing.
          E0.v_2 rowModifier = G.c_2.C(O0_2.c(modifierBase, 1.0F), 16, 20);
          E0.j_2 rowAlignment = E0.c_2.K;
          K0_2 rowPolicy = I0_2.a(G.h_2.a, rowAlignment, composerImpl, 48);
          int rowHash = Long.hashCode(composerImpl.T);
          n0_2 rowLocals = composerImpl.m();
          E0.v_2 rowNodeModifier = E0.a_2.c(rowModifier, composerImpl);
          e1.i_2.v.getClass();
          e1.g_2 nodeFactory = e1.h_2.b;
          composerImpl.d0();
          // This picks between l(nodeFactory) and n0() on the S field. After that, policy, locals,
          // hash and modifier are set in this order.
          if (composerImpl.S) {
            composerImpl.l(nodeFactory);
          } else {
            composerImpl.n0();
          }
          e1.f_2 setPolicy = e1.h_2.g;
          p0.r_2.J(setPolicy, rowPolicy, composerImpl);
          e1.f_2 setLocals = e1.h_2.f;
          p0.r_2.J(setLocals, rowLocals, composerImpl);
          Integer rowHashBoxed = rowHash;
          e1.f_2 setHash = e1.h_2.j;
          p0.r_2.y(composerImpl, rowHashBoxed, setHash);
          e1.e_2 hashUpdate = e1.h_2.k;
          p0.r_2.F(composerImpl, hashUpdate);
          e1.f_2 setModifier = e1.h_2.d;
          p0.r_2.J(setModifier, rowNodeModifier, composerImpl);
          R0.f_2 iconPainter = this.painter;
          composerImpl.Z(2115284267);
          E0.v_2 iconModifier = O0_2.l(G.c_2.F(modifierBase, 8, 0.0F, 15, 0.0F, 10), 24);
          e1_2 colorsLocal = N_2.a;
          // The icon has no content description, and its color is read from the colors local on
          // each composition.
          A0_2.b(iconPainter, null, iconModifier, ((L_2) composerImpl.k(colorsLocal)).f, composerImpl, 432, 0);
          composerImpl.q(false);
          // The constant weight 1.0 always passes, so this message is reached only if the literal
          // is changed to zero or below.
          if (!(1.0F > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero");
          }
          E0.v_2 columnModifier = G.c_2.F(new p0_2(1.0F, true), 0, 0.0F, 0.0F, 0.0F, 14);
          A_2 columnPolicy = y_2.a(G.h_2.c, E0.c_2.M, composerImpl, 0);
          int columnHash = Long.hashCode(composerImpl.T);
          n0_2 columnLocals = composerImpl.m();
          E0.v_2 columnNodeModifier = E0.a_2.c(columnModifier, composerImpl);
          composerImpl.d0();
          if (composerImpl.S) {
            composerImpl.l(nodeFactory);
          } else {
            composerImpl.n0();
          }
          p0.r_2.J(setPolicy, columnPolicy, composerImpl);
          p0.r_2.J(setLocals, columnLocals, composerImpl);
          // This passes the same hash, setHash and hashUpdate that the row passes to p0.r_2.y and
          // p0.r_2.F.
          A.L_2.v(columnHash, composerImpl, setHash, composerImpl, hashUpdate);
          p0.r_2.J(setModifier, columnNodeModifier, composerImpl);
          M_2 textStyle = ((T3_2) composerImpl.k(U3_2.a)).g;
          long textColor = ((L_2) composerImpl.k(colorsLocal)).q;
          // Text style and color come from the composition locals, so they follow theme changes.
          w3_2.d(this.text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131066);
          composerImpl.Z(-1248036676);
          composerImpl.q(false);
          // The first q(true) closes the column and the second closes the row.
          composerImpl.q(true);
          composerImpl.Z(2116333337);
          composerImpl.q(false);
          composerImpl.q(true);
        } else {
          composerImpl.S();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
