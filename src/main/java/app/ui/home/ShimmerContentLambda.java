/*
 * Builds a rounded, full-size Compose layout whose size callback and pointer-input handler share
 * pageState, with a gradient column and a progress bar inside it. The text color decides the
 * card's dark or light look and which inner background color is used. fadeAnimation drives two
 * things: the scale of the bar fill, and whether a ProgressIndicator is composed at all. The
 * indicator takes its inputs from pageState, textStyle and imageState. Blocks are read back from M
 * and rebuilt only when their keyed inputs change or the sentinel p0.l.a is returned.
 */
package app.ui.home;

import A.C_2;

import E0.s_2;

import G.I0_2;
import G.K0_2;
import G.L_2;
import G.O0_2;
import G.p_2;

import L0.F_2;
import L0.J_2;

import Y0.E_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import c1.B_2;
import c1.U_2;

import components.GradientCardKt;
import components.ProgressIndicatorKt;

import display.DisplayKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.SizeStateLambda;

import model.DisplayState;

import p0.Y_2;
import p0.d0;
import p0.n0_2;
import p0.q_2;
import p0.r_2;

public final class ShimmerContentLambda implements Function2 {

    public final E_2 modifier;
    public final int index;
    public final long color;
    public final Y_2 pageState;
    public final d0 textStyle;
    public final Y_2 imageState;
    public final Y_2 labelState;
    public final long textSize;
    public final double progress;
    public final y.d_2 fadeAnimation;

    public ShimmerContentLambda(E_2 modifier, int index, long color, Y_2 pageState, d0 textStyle, Y_2 imageState, Y_2 labelState, long textSize, double progress, y.d_2 fadeAnimation) {
        this.modifier = modifier;
        this.index = index;
        this.color = color;
        this.pageState = pageState;
        this.textStyle = textStyle;
        this.imageState = imageState;
        this.labelState = labelState;
        this.textSize = textSize;
        this.progress = progress;
        this.fadeAnimation = fadeAnimation;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        q_2 composerImpl = (q_2) composer;
        // Skips the content when nothing changed
        if (composerImpl.P(forceFlag, shouldRun)) {
            s_2 companion = s_2.b;
            L_2 fillMaxSize = O0_2.c;
            Modifier rounded = I0.g_2.c(fillMaxSize, P.i_2.d(Integer.MAX_VALUE));
            Object sizeCallback = composerImpl.M();
            p0.e_2 empty = p0.l.a;
            Y_2 pageState = this.pageState;
            // The size callback is created only on the sentinel and is not keyed on pageState, so
            // it keeps the pageState it first captured.
            if (sizeCallback == empty) {
                sizeCallback = new SizeStateLambda(pageState, 10);
                composerImpl.k0(sizeCallback);
            }
            Modifier measured = B_2.o(rounded, (Function1) sizeCallback);
            int index = this.index;
            boolean indexChanged = composerImpl.e(index);
            long color = this.color;
            // Each | runs every check on every pass, so e and f are both reached even when an
            // earlier input has changed.
            boolean colorChanged = indexChanged | composerImpl.f(color);
            E_2 modifier = this.modifier;
            boolean inputsChanged = colorChanged | composerImpl.i(modifier);
            Object inputHandler = composerImpl.M();
            d0 textStyle = this.textStyle;
            Y_2 imageState = this.imageState;
            // The handler is keyed only on index, color and modifier; textStyle, imageState and
            // labelState are captured but their changes alone do not rebuild it.
            if (inputsChanged || inputHandler == empty) {
                PointerInputLambda handler = new PointerInputLambda(index, color, modifier, pageState, textStyle, imageState, this.labelState);
                composerImpl.k0(handler);
                inputHandler = handler;
            }
            Function1 handlerBlock = (Function1) inputHandler;
            // The same modifier object is passed to Y0.B_2 alongside the handler it was used to
            // key.
            Modifier withInput = E0.a_2.a(measured, new Y0.B_2(0, handlerBlock, modifier));
            E0.k_2 topStart = E0.c_2.A;
            U_2 outerPolicy = p_2.d(topStart, false);
            int outerKeyHash = Long.hashCode(composerImpl.T);
            n0_2 outerLocalMap = composerImpl.m();
            Modifier outerModifier = E0.a_2.c(withInput, composerImpl);
            e1.i_2.v.getClass();
            e1.g_2 nodeFactory = e1.h_2.b;
            composerImpl.d0();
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
            long textSize = this.textSize;
            // The text color is converted twice, once for isDark and once more at the inner
            // background, and both read field c the same way.
            int textArgb = F_2.D(textSize);
            // Dark when the tone of the text color is at most 60
            boolean isDark = DisplayKt.roundToInt(new kc.b_2(textArgb).c) <= 60;
            // The array is filled only after GradientCard is called, with index 0 taking the 0
            // argument and index 1 the 255 argument, so the list holds two entries in that order.
            L0.v_2[] gradientColors = new L0.v_2[2];
            GradientCardKt.GradientCard(null, isDark, 0.0F, composerImpl, 0, 5);
            L0.q_2 brushCompanion = L0.r_2.Companion;
            // Both stops come from the same text color and differ only in the 0 versus 255
            // argument to c2.a_2.k.
            long transparentColor = F_2.c(c2.a_2.k(F_2.D(textSize), 0));
            gradientColors[0] = new L0.v_2(transparentColor);
            long opaqueColor = F_2.c(c2.a_2.k(F_2.D(textSize), 255));
            gradientColors[1] = new L0.v_2(opaqueColor);
            List colorList = g6.a_2.H(gradientColors);
            brushCompanion.getClass();
            Modifier gradientModifier = C_2.g(companion, new J_2(colorList, 0L, 9187343241974906880L), null, 6).then(fillMaxSize);
            K0_2 columnPolicy = I0_2.a(G.h_2.a, E0.c_2.J, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            n0_2 columnLocalMap = composerImpl.m();
            Modifier columnModifier = E0.a_2.c(gradientModifier, composerImpl);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.n0();
            }
            r_2.J(measurePolicySetter, columnPolicy, composerImpl);
            r_2.J(localMapSetter, columnLocalMap, composerImpl);
            A.L_2.v(columnKeyHash, composerImpl, keyHashSetter, composerImpl, keyHashApplier);
            r_2.J(modifierSetter, columnModifier, composerImpl);
            // This q(true) closes the column node right after its setters run.
            composerImpl.q(true);
            Modifier fullWidth = O0_2.b(companion, 1.0F);
            double progress = this.progress;
            // The progress block is rebuilt whenever c reports that the progress double has
            // changed.
            boolean progressChanged = composerImpl.c(progress);
            Object progressBlock = composerImpl.M();
            if (progressChanged || progressBlock == empty) {
                progressBlock = new ProgressModifierLambda(progress);
                composerImpl.k0(progressBlock);
            }
            Modifier progressModifier = I0.g_2.j(G.c_2.k(G.c_2.w(fullWidth, (Function1) progressBlock), 1.0F, false), 0.9F, 0.9F);
            int innerArgb = F_2.D(textSize);
            // This test is the complement of isDark: a value of 60 counts as dark and picks
            // L0.v_2.f, while 61 picks L0.v_2.b.
            Modifier innerBackground = C_2.h(progressModifier, DisplayKt.roundToInt(new kc.b_2(innerArgb).c) > 60 ? L0.v_2.b : L0.v_2.f, P.i_2.b(100));
            U_2 innerPolicy = p_2.d(topStart, false);
            int innerKeyHash = Long.hashCode(composerImpl.T);
            n0_2 innerLocalMap = composerImpl.m();
            Modifier innerModifier = E0.a_2.c(innerBackground, composerImpl);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.n0();
            }
            r_2.J(measurePolicySetter, innerPolicy, composerImpl);
            r_2.J(localMapSetter, innerLocalMap, composerImpl);
            A.L_2.v(innerKeyHash, composerImpl, keyHashSetter, composerImpl, keyHashApplier);
            r_2.J(modifierSetter, innerModifier, composerImpl);
            Modifier fadeBase = G.c_2.k(O0_2.b(companion, 1.0F), 1.0F, false);
            y.d_2 fadeAnimation = this.fadeAnimation;
            // fade 0 gives a scale of 0.6, fade 0.5 gives 0.3 and fade 1 gives 0.
            float fadeScale = (1 - ((Number) fadeAnimation.e()).floatValue()) * 0.6F;
            p_2.a(C_2.h(I0.g_2.j(fadeBase, fadeScale, fadeScale), color, P.i_2.b(100)), composerImpl, 0);
            composerImpl.q(true);
            // The indicator is composed only while the fade value is positive. Z takes a different
            // key on each branch, and q(false) follows both, so the sequence of calls stays
            // balanced.
            if (((Number) fadeAnimation.e()).floatValue() > 0.0F) {
                composerImpl.Z(-2138521079);
                ProgressIndicatorKt.ProgressIndicator(((D1.l) pageState.getValue()).a, textStyle.h(), ((Number) fadeAnimation.e()).floatValue(), color, textSize,
                        (DisplayState) imageState.getValue(), composerImpl, 0);
            } else {
                composerImpl.Z(-2144884325);
            }
            composerImpl.q(false);
            // Together with the q(true) calls above, this one closes the three nodes opened by d0.
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        return Unit.INSTANCE;
    }
}
