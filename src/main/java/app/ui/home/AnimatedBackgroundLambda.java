/*
 * Renders an animated background as a Compose content lambda from ten values captured at
 * construction. When the incoming flags call for a run, it builds three nested layout nodes, each
 * set up by the same d0, then l or n0, then setter sequence. The outer node has a primaryColor
 * background. A full-size node takes a block built from startTime and endTime. An inner node uses
 * secondaryColor, radius and alpha. Inside the inner node it draws a tinted painter and a card
 * whose content, CardContentLambda, receives state, angle, startColor and endColor. Modifier
 * blocks are read back from M and rebuilt only when their keyed inputs change or the empty
 * sentinel p0.l.a is returned.
 */
package app.ui.home;

import A.C_2;
import A.O_2;

import E0.s_2;

import G.L_2;
import G.O0_2;
import G.p_2;

import L0.F_2;

import R0.K_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import c1.U_2;

import cards.CardContentLambda;

import effects.LongValueLambda;

import f1.G_2;

import app.widget10.N_2;
import app.widget10.b3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.IndexedLambda;

import model.DisplayState;

import p0.e1_2;
import p0.n0_2;
import p0.q_2;
import p0.r_2;

import t7.u0_2;

public final class AnimatedBackgroundLambda implements Function2 {

    /**
     * The constructor sets these fields and only invoke reads them.
     */
    public final long primaryColor;
    public final long startTime;
    public final long endTime;
    public final long secondaryColor;
    public final double radius;
    public final float alpha;
    public final DisplayState state;
    public final double angle;
    public final long startColor;
    public final long endColor;

    public AnimatedBackgroundLambda(long primaryColor, long startTime, long endTime, long secondaryColor, double radius, float alpha, DisplayState state, double angle, long startColor, long endColor) {
        this.primaryColor = primaryColor;
        this.startTime = startTime;
        this.endTime = endTime;
        this.secondaryColor = secondaryColor;
        this.radius = radius;
        this.alpha = alpha;
        this.state = state;
        this.angle = angle;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // For example, changed = 6 gives 6 & 3 = 2, so shouldRun is false and forceFlag is 0,
        // while changed = 3 gives shouldRun true and forceFlag 1.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        q_2 composerImpl = (q_2) composer;
        // Skips the content when nothing changed
        if (composerImpl.P(forceFlag, shouldRun)) {
            s_2 companion = s_2.b;
            Object layerBlock = composerImpl.M();
            p0.e_2 empty = p0.l.a;
            // IndexedLambda depends on no captured value, so it is created only when the sentinel
            // comes back and is reused on every later pass.
            if (layerBlock == empty) {
                layerBlock = new IndexedLambda(16);
                composerImpl.k0(layerBlock);
            }
            Modifier background = O0_2.m(G.c_2.w(companion, (Function1) layerBlock), this.primaryColor);
            E0.k_2 topStart = E0.c_2.A;
            U_2 outerPolicy = p_2.d(topStart, false);
            // Long.hashCode folds the 64-bit value as (int)(v ^ (v >>> 32)), so T = 5 gives 5.
            int outerKeyHash = Long.hashCode(composerImpl.T);
            n0_2 outerLocalMap = composerImpl.m();
            Modifier outerModifier = E0.a_2.c(background, composerImpl);
            e1.i_2.v.getClass();
            e1.g_2 nodeFactory = e1.h_2.b;
            composerImpl.d0();
            // The branch on S must run before any setter below, since each setter is applied to
            // the node that l or n0 has just set up.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.n0();
            }
            e1.f_2 measurePolicySetter = e1.h_2.g;
            r_2.J(measurePolicySetter, outerPolicy, composerImpl);
            e1.f_2 localMapSetter = e1.h_2.f;
            r_2.J(localMapSetter, outerLocalMap, composerImpl);
            Integer outerKeyHashValue = outerKeyHash;
            e1.f_2 keyHashSetter = e1.h_2.j;
            r_2.y(composerImpl, outerKeyHashValue, keyHashSetter);
            e1.e_2 keyHashApplier = e1.h_2.k;
            r_2.F(composerImpl, keyHashApplier);
            e1.f_2 modifierSetter = e1.h_2.d;
            r_2.J(modifierSetter, outerModifier, composerImpl);
            L_2 fillMaxSize = O0_2.c;
            long startTime = this.startTime;
            boolean startChanged = composerImpl.f(startTime);
            long endTime = this.endTime;
            // The non-short-circuit | makes f run for both times on every pass; with || the second
            // call would be skipped whenever startTime changed, and the sequence of calls would
            // differ between passes.
            boolean rangeChanged = composerImpl.f(endTime) | startChanged;
            Object rangeBlock = composerImpl.M();
            // The block is rebuilt when either time changes or the sentinel comes back, so the
            // range block always holds the current startTime and endTime.
            if (rangeChanged || rangeBlock == empty) {
                TimeRangeLambda timeRange = new TimeRangeLambda(0, startTime, endTime);
                composerImpl.k0(timeRange);
                rangeBlock = timeRange;
            }
            Modifier rangeModifier = G.c_2.w(fillMaxSize, (Function1) rangeBlock);
            U_2 rangePolicy = p_2.d(topStart, false);
            int rangeKeyHash = Long.hashCode(composerImpl.T);
            n0_2 rangeLocalMap = composerImpl.m();
            Modifier rangeNodeModifier = E0.a_2.c(rangeModifier, composerImpl);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.n0();
            }
            r_2.J(measurePolicySetter, rangePolicy, composerImpl);
            r_2.J(localMapSetter, rangeLocalMap, composerImpl);
            A.L_2.v(rangeKeyHash, composerImpl, keyHashSetter, composerImpl, keyHashApplier);
            r_2.J(modifierSetter, rangeNodeModifier, composerImpl);
            Modifier sized = O0_2.m(companion, this.secondaryColor);
            float radius = (float) this.radius;
            // The fifth float argument below is (1 - alpha) times the low 32 bits of startTime
            // read as a signed int, times 0.7; alpha 0.5 with low bits 100 gives 0.5 * 100 * 0.7 =
            // 35, and alpha 1 gives 0.
            float alpha = this.alpha;
            // Shifts down by a share of the lower 32 bits of startTime as alpha falls
            Modifier layered = I0.g_2.j(F_2.s(sized, 0.0F, 0.0F, 0.0F, radius, (1.0F - alpha) * (int) (startTime & 0xffffffffL) * 0.7F, 0.0F, 0L,
                    null, 524263), alpha, alpha);
            U_2 layerPolicy = p_2.d(topStart, false);
            int layerKeyHash = Long.hashCode(composerImpl.T);
            n0_2 layerLocalMap = composerImpl.m();
            Modifier layerNodeModifier = E0.a_2.c(layered, composerImpl);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.n0();
            }
            r_2.J(measurePolicySetter, layerPolicy, composerImpl);
            r_2.J(localMapSetter, layerLocalMap, composerImpl);
            A.L_2.v(layerKeyHash, composerImpl, keyHashSetter, composerImpl, keyHashApplier);
            r_2.J(modifierSetter, layerNodeModifier, composerImpl);
            // The painter is tinted with field i of the k0.L_2 value read through N_2.a, so the
            // tint follows that value rather than any captured color.
            K_2 painter = R0.b_2.d(u0_2.y(), composerImpl);
            e1_2 localColorScheme = N_2.a;
            long tint = ((k0.L_2) composerImpl.k(localColorScheme)).i;
            C_2.c(painter, null, fillMaxSize, null, null, 0.0F, new L0.m_2(tint, 5), composerImpl, 440, 56);
            Modifier cardBase = G.c_2.k(O0_2.c(companion, 1.0F), 1.0F, false);
            // This block is keyed on startTime alone, so a change to endTime alone does not
            // rebuild it.
            boolean heightChanged = composerImpl.f(startTime);
            Object cardBlock = composerImpl.M();
            if (heightChanged || cardBlock == empty) {
                cardBlock = new LongValueLambda(startTime, 5);
                composerImpl.k0(cardBlock);
            }
            Modifier cardModifier = I0.g_2.j(G.c_2.w(cardBase, (Function1) cardBlock), 0.48F, 0.48F);
            P.h_2 cardShape = P.i_2.b(100);
            O_2 border = C_2.a(1.0F, ((k0.L_2) composerImpl.k(localColorScheme)).n);
            long startColor = this.startColor;
            long endColor = this.endColor;
            DisplayState state = this.state;
            double angle = this.angle;
            // State, angle and the two colors are read into locals and captured by a new
            // CardContentLambda on each run.
            b3_2.a(cardModifier, cardShape, 0L, 0L, 0.0F, 0.0F, border, x0.d_2.d(-1465760960, new CardContentLambda(state, angle, startColor, endColor), composerImpl), composerImpl, 12582912,
                    60);
            // Three nodes were opened by d0 above and three true flags are passed here, so adding
            // or removing a nested node means keeping the two in step.
            G_2.x(composerImpl, true, true, true);
        } else {
            // In this branch none of the cached blocks is read or rebuilt and no node is set up.
            composerImpl.S();
        }
        return Unit.INSTANCE;
    }

}
