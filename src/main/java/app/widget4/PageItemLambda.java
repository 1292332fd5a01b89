/*
 * Composable content whose mode is fixed by the constructor used. Mode 0 draws a box with a border
 * color and a background color, then a row inside it holding the tab's icon and title. The
 * background and foreground colors depend on whether index equals selectedIndex. Mode 1 builds a
 * SlotLambda slot and passes it to p0.r_2.a, together with the result of
 * CommonHelpers.executeForTime built from the stored size. Both modes call comp.P once and call
 * comp.S when it returns false.
 */
package app.widget4;

import A.C_2;
import Bc.Function2;
import G.I0_2;
import G.K0_2;
import G.O0_2;
import Ic.J_2;
import app.palette.ui.SlotLambda;
import app.util2.CommonHelpers;
import c1.U_2;
import app.widget10.A0_2;
import app.widget10.L_2;
import app.widget10.N_2;
import app.widget10.w3_2;
import mc.Unit;
import p0.e1_2;
import p0.n0_2;

/**
 * Page chip content (icon and title in a rounded, bordered box), or a local provider around slot content.
 */
public final class PageItemLambda implements Function2 {
    public final int mode;
    public final int index;
    public final int selectedIndex;
    /**
     * Holds a WidgetPageTab in mode 0 and a D1.h_2 in mode 1. Each branch casts to its own type,
     * which matches because each constructor fixes the mode.
     */
    public final Object page;

    public PageItemLambda(int index, int selectedIndex, WidgetPageTab page) {
        this.mode = 0;
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.page = page;
    }

    public PageItemLambda(D1.h_2 size, int index, int selectedIndex) {
        this.mode = 1;
        this.page = size;
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        p0.q_2 comp = (p0.q_2) composer;
        int flags = (int) changed;
        // Computed before the switch so both modes test the same flags.
        boolean shouldExecute = comp.P(flags & 1, (flags & 3) != 2);

        switch (this.mode) {
        case 0:
            if (shouldExecute) {
                E0.v_2 base = O0_2.c(O0_2.s(E0.s_2.b, null, 3), 1.0f);
                e1_2 colorsLocal = N_2.a;
                L_2 colors = (L_2) comp.k(colorsLocal);
                // The border uses the scheme's q color at 0.2f, whether or not the chip is
                // selected.
                long borderColor = L0.v_2.b(0.2f, colors.q);
                E0.v_2 bordered = C_2.i(base, 1, borderColor, P.i_2.b(100));

                long bgColor;
                // For index 2 and selectedIndex 2, the background is colorScheme.a and the text
                // color below is colorScheme.b; for index 1 they are L0.v_2.l and colorScheme.q.
                // Each branch wraps its read in comp.Z with its own int and a closing
                // comp.q(false).
                if (this.index == this.selectedIndex) {
                    comp.Z(283902992);
                    L_2 colorScheme = (L_2) comp.k(colorsLocal);
                    bgColor = colorScheme.a;
                    comp.q(false);
                } else {
                    comp.Z(284012608);
                    comp.q(false);
                    bgColor = L0.v_2.l;
                }
                E0.v_2 colored = C_2.h(bordered, bgColor, P.i_2.b(100));
                E0.v_2 padded = G.c_2.C(colored, 16, 5.0f);

                U_2 boxPolicy = G.p_2.d(E0.c_2.A, false);
                int hash = Long.hashCode(comp.T);
                n0_2 localMap = comp.m();
                E0.v_2 composed = E0.a_2.c(padded, comp);
                e1.g_2 constructor = e1.h_2.b;
                // Opens the outer box node, which the last comp.q(true) closes. The setters below
                // are kept in locals so the inner row reuses them.
                comp.d0();
                if (comp.S) {
                    comp.l(constructor);
                } else {
                    comp.n0();
                }
                e1.f_2 setMeasure = e1.h_2.g;
                p0.r_2.J(setMeasure, boxPolicy, comp);
                e1.f_2 setLocals = e1.h_2.f;
                p0.r_2.J(setLocals, localMap, comp);
                e1.f_2 setKey = e1.h_2.j;
                p0.r_2.y(comp, hash, setKey);
                e1.e_2 resetSetter = e1.h_2.k;
                p0.r_2.F(comp, resetSetter);
                e1.f_2 setModifier = e1.h_2.d;
                p0.r_2.J(setModifier, composed, comp);

                long textColor;
                if (this.index == this.selectedIndex) {
                    comp.Z(-670973276);
                    L_2 colorScheme = (L_2) comp.k(colorsLocal);
                    textColor = colorScheme.b;
                    comp.q(false);
                } else {
                    comp.Z(-670877052);
                    L_2 colorScheme = (L_2) comp.k(colorsLocal);
                    textColor = colorScheme.q;
                    comp.q(false);
                }

                // Inner row
                int innerChanged = 48;
                E0.j_2 vAlign = E0.c_2.K;
                K0_2 rowPolicy = I0_2.a(G.h_2.a, vAlign, comp, innerChanged);
                int hash2 = Long.hashCode(comp.T);
                n0_2 localMap2 = comp.m();
                E0.s_2 startModifier = E0.s_2.b;
                E0.v_2 composed2 = E0.a_2.c(startModifier, comp);
                // The inner row node opens inside the box and must close, at the first
                // comp.q(true), before the box does.
                comp.d0();
                if (comp.S) {
                    comp.l(constructor);
                } else {
                    comp.n0();
                }
                p0.r_2.J(setMeasure, rowPolicy, comp);
                p0.r_2.J(setLocals, localMap2, comp);
                // Performs the key and reset steps that the outer box does with separate p0.r_2.y
                // and p0.r_2.F calls.
                A.L_2.v(hash2, comp, setKey, comp, resetSetter);
                p0.r_2.J(setModifier, composed2, comp);

                // Icon
                E0.v_2 iconMod = O0_2.d(startModifier, 20);
                E0.v_2 sized = O0_2.q(iconMod, 25);
                E0.v_2 paddedIcon = G.c_2.F(sized, 0.0f, 0.0f, 5.0f, 0.0f, 11);
                WidgetPageTab tab = (WidgetPageTab) this.page;
                // Icon and title share textColor, so both follow the selection check above.
                A0_2.b(tab.icon, null, paddedIcon, textColor, comp, 432, 0);

                // Text
                w3_2.d(tab.title, null, textColor, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, comp, 0, 0, 0x3FFFA);

                comp.q(true); // inner row
                comp.q(true); // outer box
            } else {
                comp.S();
            }
            return Unit.INSTANCE;

        default:
            if (shouldExecute) {
                e1_2 measureLocal = I2.m_2.a;
                D1.h_2 size = (D1.h_2) this.page;
                // The slot is keyed 427260160 and gets index and selectedIndex in stored order,
                // with 0 as its third argument.
                p0.r_2.a(CommonHelpers.executeForTime(J_2.W(1.0f, 1.0f, size.a), measureLocal),
                        x0.d_2.d(427260160, new SlotLambda(this.index, this.selectedIndex, 0), comp), comp, 56);
            } else {
                comp.S();
            }
            return Unit.INSTANCE;
        }
    }
}
