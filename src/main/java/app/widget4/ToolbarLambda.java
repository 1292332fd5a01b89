/*
 * Composable body with two modes, picked by constructor argument order. Mode 0 builds a modifier
 * from O0_2.c and a remembered H_2, then opens a column layout node. Inside it, mode 0 emits a
 * PreviewLambda slot, built from the stored content, items and index, through G.c_2.a, then closes
 * the node. Mode 1 looks up the page at index and invokes its content with the stored scaffold
 * content. Both modes call comp.S when comp.P rejects the flags.
 */
package app.widget4;

import A.H_2;
import Bc.Function1;
import Bc.Function2;
import G.A_2;
import G.C0_2;
import G.L_2;
import G.O0_2;
import L0.F_2;
import app.theme.PreviewLambda;
import mc.Unit;
import p0.n0_2;

/**
 * Either lays out a column around the page content, or shows the content of the page at the index.
 */
public final class ToolbarLambda implements Function2 {
    public final int mode;
    public final C0_2 scaffoldContent;
    public final oc.b_2 items;
    public final int index;

    public ToolbarLambda(C0_2 content, oc.b_2 items, int index) {
        this.mode = 0;
        this.scaffoldContent = content;
        this.items = items;
        this.index = index;
    }

    /**
     * Passing items first selects mode 1; passing content, items, index selects mode 0.
     */
    public ToolbarLambda(oc.b_2 items, int index, C0_2 content) {
        this.mode = 1;
        this.items = items;
        this.index = index;
        this.scaffoldContent = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        p0.q_2 comp = (p0.q_2) composer;
        int flags = (int) changed;
        int mode = this.mode;

        switch (mode) {
        case 0:
            if (comp.P(flags & 1, (flags & 3) != 2)) {
                L_2 scope = O0_2.c;
                // The H_2(27) is built only when the slot holds p0.l.a, then stored with k0, so
                // later passes reuse the same instance for F_2.q.
                Object memo = comp.M();
                if (memo == p0.l.a) {
                    memo = new H_2(27);
                    comp.k0(memo);
                }
                E0.v_2 scopeMod = F_2.q(scope, (Function1) memo);
                A_2 columnPolicy = G.y_2.a(G.h_2.e, E0.c_2.N, comp, 54);
                int hash = Long.hashCode(comp.T);
                n0_2 localMap = comp.m();
                E0.v_2 composed = E0.a_2.c(scopeMod, comp);
                e1.g_2 constructor = e1.h_2.b;
                // The comp.d0 call here is matched by comp.q(true) after the slot call. The
                // constructor-or-n0 branch and the setters must run in between.
                comp.d0();
                if (comp.S) {
                    comp.l(constructor);
                } else {
                    comp.n0();
                }
                p0.r_2.J(e1.h_2.g, columnPolicy, comp);
                p0.r_2.J(e1.h_2.f, localMap, comp);
                p0.r_2.y(comp, hash, e1.h_2.j);
                p0.r_2.F(comp, e1.h_2.k);
                p0.r_2.J(e1.h_2.d, composed, comp);
                
                oc.b_2 pages = this.items;
                int idx = this.index;
                C0_2 content = this.scaffoldContent;
                x0.c_2 slot = x0.d_2.d(
                        432928062, new PreviewLambda(content, pages, idx, 1), comp);
                
                // The slot is keyed 432928062 and created with 1 as its last argument.
                G.c_2.a(null, null, slot, comp, 3072, 7);
                comp.q(true);
            } else {
                comp.S();
            }
            return Unit.INSTANCE;
            
        default:
            if (comp.P(flags & 1, (flags & 3) != 2)) {
                oc.b_2 pagesList = this.items;
                int pageIdx = this.index;
                WidgetPageTab page = (WidgetPageTab) pagesList.get(pageIdx);
                // Passes 0 as the changed argument to the page's content.
                page.content.invoke(this.scaffoldContent, comp, Integer.valueOf(0));
            } else {
                comp.S();
            }
            return Unit.INSTANCE;
        }
    }
}
