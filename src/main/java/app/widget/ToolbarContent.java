package app.widget;

import G.C0_2;
import G.O0_2;
import G.p0_2;

import f1.n0_2;

import app.widget10.R2_2;

import p0.Y_2;

import app.presets.BaseWidgetEditor;

import app.widget18.WidgetViewModel;

/**
 * Builds two nested layout nodes: the inner one holds the optional actionBar, and
 * WidgetEditorContent follows. hasAd switches the inner arrangement and adds weight and optional
 * scrolling.
 */
public final class ToolbarContent implements Bc.n_2 {
    public final BaseWidgetEditor editor;
    public final Bc.a_2 footer;
    public final Y_2 modifier;
    public final C0_2 themeState;
    public final boolean hasAd;
    public final WidgetViewModel viewModel;
    public final boolean isWide;
    public final Bc.a_2 leadingSlot;
    public final Bc.a_2 trailingSlot;
    public final x0.c_2 actionBar;
    public final R2_2 content;
    public final float width;

    public ToolbarContent(BaseWidgetEditor editor, boolean hasAd, Bc.a_2 leadingSlot, Bc.a_2 trailingSlot, C0_2 themeState, boolean isWide, WidgetViewModel viewModel, Y_2 modifier, R2_2 content, Bc.a_2 footer, float width, x0.c_2 actionBar) {

        this.editor = editor;
        this.hasAd = hasAd;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.themeState = themeState;
        this.isWide = isWide;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.content = content;
        this.footer = footer;
        this.width = width;
        this.actionBar = actionBar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        p0.m_2 composer = (p0.m_2) obj;

        int intValue = ((Number) obj2).intValue();

        boolean z = (intValue & 3) != 2;

        int i = intValue & 1;

        p0.q_2 composer2 = (p0.q_2) composer;

        if (composer2.P(i, z)) {

            D1.m_2 layoutDirection = (D1.m_2) composer2.k(n0_2.n);

            // Read once per run of this body, and unboxing throws if the supplier returns null.
            boolean scrollEnabled = (Boolean) editor.scrollEnabled.invoke();

            float weight = 1.0f;

            E0.v_2 modifier2 = E0.s_2.b;

            G.d_2 start = G.h_2.c;

            E0.i_2 alignment = E0.c_2.M;

            G.A_2 policy = G.y_2.a(start, alignment, composer2, 0);

            // Each node takes its own position hash just before it starts.
            int positionHash = Long.hashCode(composer2.T);

            p0.n0_2 localMap = composer2.m();

            E0.v_2 materialized = E0.a_2.c(modifier2, composer2);

            e1.g_2 constructor = e1.h_2.b;

            composer2.d0();

            if (composer2.S) {

                composer2.l(constructor);
            } else {

                composer2.n0();
            }

            e1.f_2 setPolicy = e1.h_2.g;

            p0.r_2.J(setPolicy, policy, composer2);

            e1.f_2 setLocalMap = e1.h_2.f;

            p0.r_2.J(setLocalMap, localMap, composer2);

            Integer hash = positionHash;

            e1.f_2 setHash = e1.h_2.j;

            p0.r_2.y(composer2, hash, setHash);

            e1.e_2 setCompositeKey = e1.h_2.k;

            p0.r_2.F(composer2, setCompositeKey);

            e1.f_2 setModifier = e1.h_2.d;

            p0.r_2.J(setModifier, materialized, composer2);

            E0.v_2 fillModifier = O0_2.c(modifier2, weight);

            // Always passes while weight is fixed at 1.0f; it only matters if that constant
            // changes.
            if (!(weight > 0.0)) {

                H.a_2.a("invalid weight; must be greater than zero");
            }

            // Only infinity exceeds Float.MAX_VALUE, so an infinite weight is clamped to a finite
            // one.
            E0.v_2 weightModifier = new p0_2(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);

            // an unspecified width leaves the row without a weight
            if (D1.f_2.b(width, Float.NaN)) {

                weightModifier = null;
            }

            // A NaN width keeps only the fill modifier; any other width adds the weight after the
            // fill.
            E0.v_2 rowModifier = fillModifier.then(weightModifier == null ? modifier2 : weightModifier);

            boolean centered = hasAd;

            if (centered) {

                composer2.Z(-1917661971);

                E0.v_2 scrollModifier = A.C_2.v(modifier2, A.C_2.u(composer2), true);

                // Scrolling is added only when both hasAd and scrollEnabled are true; the weight
                // is added whenever hasAd is true.
                if (!scrollEnabled) {

                    scrollModifier = null;
                }

                if (scrollModifier != null) {

                    modifier2 = scrollModifier;
                }

                if (!(weight > 0.0)) {

                    H.a_2.a("invalid weight; must be greater than zero");
                }

                modifier2 = modifier2.then(new p0_2(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));

                composer2.q(false);
            } else {

                composer2.Z(-1916987814);

                composer2.q(false);
            }

            E0.v_2 columnModifier = rowModifier.then(modifier2);

            // With hasAd the inner node uses a different arrangement; otherwise it reuses start,
            // like the outer node.
            G.A_2 policy2 = G.y_2.a(centered ? G.h_2.d : start, alignment, composer2, 0);

            int positionHash2 = Long.hashCode(composer2.T);

            p0.n0_2 localMap2 = composer2.m();

            E0.v_2 materialized2 = E0.a_2.c(columnModifier, composer2);

            composer2.d0();

            if (composer2.S) {

                composer2.l(constructor);
            } else {

                composer2.n0();
            }

            p0.r_2.J(setPolicy, policy2, composer2);

            p0.r_2.J(setLocalMap, localMap2, composer2);

            A.L_2.v(positionHash2, composer2, setHash, composer2, setCompositeKey);

            p0.r_2.J(setModifier, materialized2, composer2);

            x0.c_2 bar = actionBar;

            // A null actionBar draws nothing in the inner node.
            if (bar == null) {

                composer2.Z(1364919471);
            } else {

                composer2.Z(1845144978);

                bar.invoke(composer2, Integer.valueOf(0));
            }

            composer2.q(false);

            composer2.q(true);

            // Receives the same hasAd value that chose the inner arrangement.
            EditorScreenKt.WidgetEditorContent(null, editor, leadingSlot, trailingSlot, themeState, isWide, viewModel, modifier, content, footer, centered, composer2, 0);

            composer2.q(true);
        } else {

            composer2.S();
        }

        return mc.B_2.a;
    }
}
