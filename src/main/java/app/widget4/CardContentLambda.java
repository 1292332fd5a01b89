/*
 * Composable body for a row with a selectable look. It builds a modifier chain from the stored
 * selection, shape, colors, expanded flag and click handler, and opens a layout node. Inside the
 * node it emits layoutContent, a spacer and the stored content in a derived text style, then
 * closes the node. All of this happens in invoke, and only when comp.P accepts the flags;
 * otherwise comp.S is called instead.
 */
package app.widget4;

import Bc.Function0;
import Bc.Function2;
import G.I0_2;
import G.K0_2;
import G.O0_2;
import com.google.android.gms.internal.measurement.J1_2;
import app.widget10.Q1_2;
import app.widget10.w3_2;
import mc.Unit;
import p0.n0_2;
import p1.M_2;
import t1.H_2;
import t1.J_2;

/**
 * Selectable row showing the leading content, a spacer and the content in a bold text style.
 */
public final class CardContentLambda implements Function2 {
    public final E0.v_2 modifier;
    public final boolean selected;
    public final E.l shape;
    public final Q1_2 colors;
    public final boolean expanded;
    public final Function0 onClick;
    public final x0.c_2 content;

    public CardContentLambda(E0.v_2 m, boolean selected, E.l shape, 
            Q1_2 colors, boolean expanded, Function0 onClick, x0.c_2 content) {
        this.modifier = m;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.expanded = expanded;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        p0.q_2 comp = (p0.q_2) composer;
        int flags = (int) changed;
        // comp.P receives bit 0 of flags and whether the low two bits differ from 2: flags 2 gives
        // (0, false), flags 3 gives (1, true).
        if (comp.P(flags & 1, (flags & 3) != 2)) {
            E0.v_2 m = O0_2.d(this.modifier, 48);
            
            m1.j_2 style = new m1.j_2(4);
            // Each wrapper takes the previous modifier, so the order is: O0_2.d with 48, then
            // O.c_2.a with the selection and click arguments, then G.c_2.D, then O0_2.c with 1.0f.
            E0.v_2 cardMod = G.c_2.D(
                    O.c_2.a(m, this.selected, this.shape, this.colors, 
                            this.expanded, style, this.onClick), 4, 0.0f, 2);
            E0.v_2 fillMod = O0_2.c(cardMod, 1.0f);
            
            K0_2 rowPolicy = I0_2.a(G.h_2.e, E0.c_2.K, comp, 54);
            int hash = Long.hashCode(comp.T);
            n0_2 localMap = comp.m();
            E0.v_2 composed = E0.a_2.c(fillMod, comp);
            e1.g_2 constructor = e1.h_2.b;
            // The comp.d0 call opens the node that comp.q(true) closes at the end. comp.S chooses
            // between l(constructor) and n0, and the five setters must follow before any child is
            // emitted.
            comp.d0();
            if (comp.S) {
                comp.l(constructor);
            } else {
                comp.n0();
            }
            p0.r_2.J(e1.h_2.g, rowPolicy, comp);
            p0.r_2.J(e1.h_2.f, localMap, comp);
            p0.r_2.y(comp, hash, e1.h_2.j);
            p0.r_2.F(comp, e1.h_2.k);
            p0.r_2.J(e1.h_2.d, composed, comp);
            
            WidgetTabsKt.layoutContent.invoke(comp, Integer.valueOf(0));
            
            E0.v_2 spacerMod = O0_2.k(E0.s_2.b, 0);
            G.c_2.g(spacerMod, comp);
            
            M_2 baseStyle = M_2.a(M_2.d, 0L, 0L, null, null, 0L, null, 0L, 
                    new p1.w_2(true), null, 16252927);
            
            J_2 fontStyle = t1.v_2.B;
            H_2 fontWeight = H_2.I;
            long fontSize = J1_2.Y(14);
            long letterSpacing = J1_2.X(0.1);
            long lineHeight = J1_2.X(20.0);
            // Each M_2.a call derives a new style from the previous one. Only this middle call
            // sets size 14, letter spacing 0.1, line height 20, weight H_2.I and font t1.v_2.B.
            M_2 sizedStyle = M_2.a(baseStyle, 0L, fontSize, 
                    fontWeight, fontStyle, letterSpacing, null, lineHeight, null, null, 16645977);
            
            M_2 textStyle = M_2.a(sizedStyle, 0L, 0L, null, null, 0L, 
                    null, 0L, null, null, 16744447);
            w3_2.a(textStyle, this.content, comp, 0);
            
            comp.q(true);
        } else {
            comp.S();
        }
        return Unit.INSTANCE;
    }
}
