/*
 * Draws an outer row whose children are a clickable inner row (a cached Filled.ContentCopy icon, a
 * spacing-sized element and a Copy label), another spacing-sized element, a tinted O_2.u element
 * and a container filled by ColorListContent. Lambdas and state objects live in composer slots: M
 * reads the slot, a match with p0.l.a means nothing is stored yet, and k0 stores the new value.
 * The click action and the list content are rebuilt only when a captured input changed, so
 * unchanged passes reuse the stored instances. Layout nodes are opened with d0 and closed with
 * q(true) in nested order.
 */
package app.balloon;

import A.L_2;

import G.E0_2;
import G.I0_2;
import G.K0_2;
import G.O0_2;

import L0.F_2;
import L0.Z_2;

import R0.I_2;

import com.google.android.gms.internal.measurement.J1_2;

import app.widget10.A0_2;
import app.widget10.O_2;
import app.widget10.P1_2;
import app.widget10.Q1_2;
import app.widget10.T3_2;
import app.widget10.U3_2;
import app.widget10.w3_2;

import p0.Y_2;
import p0.n0_2;

import p1.M_2;

public final class CopyButtonContent implements Bc.n_2 {
    public final ae.z_2 scope;
    public final ColorRepository state;
    public final long delay;
    public final Bc.a_2 onClick;
    public final long tint;
    public final Y_2 content;
    public final Bc.k_2 onCopy;

    public CopyButtonContent(ae.z_2 scope, ColorRepository state, long delay, Bc.a_2 onClick, long tint, Y_2 content, Bc.k_2 onCopy) {
        this.scope = scope;
        this.state = state;
        this.delay = delay;
        this.onClick = onClick;
        this.tint = tint;
        this.content = content;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p0.q_2 composer = (p0.q_2) obj;
        int scopeRef = (Integer) obj2;
        // Bit 0 of the flags and whether bits 0–1 differ from 2 are passed to P; when P returns
        // false, S skips the whole body and only unit is returned.
        if (!composer.P(scopeRef & 1, (scopeRef & 3) != 2)) {
            composer.S();
        } else {
            E0.s_2 baseModifier = E0.s_2.b;
            // spacing is passed into the outer modifier chain and also sizes both G.c_2.g elements
            // further down.
            float spacing = 4;
            E0.v_2 outerModifier = O0_2.d(O0_2.t(O0_2.r(G.c_2.F(baseModifier, 0.0f, 0.0f, spacing, 0.0f, 11), 0.0f, 300, 1), null, 3), 60);
            Object outerBlock = composer.M();
            p0.e_2 companion = p0.l.a;
            // On the first pass the slot holds p0.l.a, so a CopyButtonState(0) is created and
            // stored; later passes get that same instance back from M.
            if (outerBlock == companion) {
                outerBlock = new CopyButtonState(0);
                composer.k0(outerBlock);
            }
            E0.v_2 cardOuter = F_2.q(outerModifier, (Bc.k_2) outerBlock);
            E0.j_2 alignment = E0.c_2.K;
            G.b_2 arrangement = G.h_2.a;
            K0_2 measurePolicy = I0_2.a(arrangement, alignment, composer, 48);
            int hash = Long.hashCode(composer.T);
            n0_2 locals = composer.m();
            E0.v_2 content = E0.a_2.c(cardOuter, composer);
            e1.g_2 constructor = e1.h_2.b;
            // d0 opens the node; when composer.S is true a new node is made with constructor,
            // otherwise n0 reuses the existing one, and either way the setters below then write
            // measure policy, locals, hash, composite key and modifier.
            composer.d0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.n0();
            }
            e1.f_2 setMeasurePolicy = e1.h_2.g;
            p0.r_2.J(setMeasurePolicy, measurePolicy, composer);
            e1.f_2 setLocals = e1.h_2.f;
            p0.r_2.J(setLocals, locals, composer);
            Integer hashBox = hash;
            e1.f_2 setHash = e1.h_2.j;
            p0.r_2.y(composer, hashBox, setHash);
            e1.e_2 setCompositeKey = e1.h_2.k;
            p0.r_2.F(composer, setCompositeKey);
            e1.f_2 setModifier = e1.h_2.d;
            p0.r_2.J(setModifier, content, composer);
            Object rowBlock = composer.M();
            if (rowBlock == companion) {
                rowBlock = new CopyButtonState(1);
                composer.k0(rowBlock);
            }
            E0.v_2 modifier = O0_2.b(O0_2.u(F_2.q(baseModifier, (Bc.k_2) rowBlock), null, 3), 1.0f);
            Object remembered = composer.M();
            if (remembered == companion) {
                remembered = L_2.j(composer);
            }
            E.l interactionSource = (E.l) remembered;
            Q1_2 indication = P1_2.a(0.0f, 6, 0L, false);
            ae.z_2 scope = this.scope;
            // Each input is combined with a plain | so every composer.i, f and g call runs on
            // every pass, whatever the earlier ones returned.
            boolean changed = composer.i(scope);
            ColorRepository state = this.state;
            boolean changed2 = changed | composer.i(state);
            long delay = this.delay;
            boolean changed3 = changed2 | composer.f(delay);
            Bc.a_2 onClick = this.onClick;
            boolean changed4 = changed3 | composer.g(onClick);
            Object clickAction = composer.M();
            // A kind 0 LaunchAction is built when scope, state, delay or onClick changed or the
            // slot is empty; invoking it launches a DelayedInvokeAction with state, delay and
            // onClick in scope.
            if (changed4 || clickAction == companion) {
                clickAction = new LaunchAction(scope, state, delay, onClick, 0);
                composer.k0(clickAction);
            }
            E0.v_2 clickModifier = G.c_2.B(A.C_2.m(modifier, interactionSource, indication, false, null, (Bc.a_2) clickAction, 28), 14);
            // A second node, nested inside the first, is opened with the same sequence, and its
            // modifier carries the click action and the interaction source.
            K0_2 measurePolicy2 = I0_2.a(arrangement, alignment, composer, 48);
            int hash2 = Long.hashCode(composer.T);
            n0_2 locals2 = composer.m();
            E0.v_2 content2 = E0.a_2.c(clickModifier, composer);
            composer.d0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.n0();
            }
            p0.r_2.J(setMeasurePolicy, measurePolicy2, composer);
            p0.r_2.J(setLocals, locals2, composer);
            L_2.v(hash2, composer, setHash, composer, setCompositeKey);
            p0.r_2.J(setModifier, content2, composer);
            // Build the "Filled.ContentCopy" icon once and cache it.
            R0.f_2 icon = d7.b_2.b;
            // d7.b_2.b is a static cache, so the vector is built only while it is still null and
            // every later composition reuses the stored icon.
            if (icon == null) {
                R0.e_2 vectorBuilder = new R0.e_2("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = I_2.a;
                Z_2 solidColor = new Z_2(L0.v_2.b);
                R0.g_2 pathBuilder = new R0.g_2(0, false);
                // The path is three subpaths, each started by t and closed by j, drawn within the
                // 24 by 24 size given to the vector builder.
                pathBuilder.t(16.0f, 1.0f);
                pathBuilder.r(4.0f, 1.0f);
                pathBuilder.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.C(14.0f);
                pathBuilder.q(2.0f);
                pathBuilder.r(4.0f, 3.0f);
                pathBuilder.q(12.0f);
                pathBuilder.r(16.0f, 1.0f);
                pathBuilder.j();
                pathBuilder.t(19.0f, 5.0f);
                pathBuilder.r(8.0f, 5.0f);
                pathBuilder.l(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.C(14.0f);
                pathBuilder.l(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.q(11.0f);
                pathBuilder.l(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.r(21.0f, 7.0f);
                pathBuilder.l(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.j();
                pathBuilder.t(19.0f, 21.0f);
                pathBuilder.r(8.0f, 21.0f);
                pathBuilder.r(8.0f, 7.0f);
                pathBuilder.q(11.0f);
                pathBuilder.C(14.0f);
                pathBuilder.j();
                // The finished path is added to the vector builder with a solid fill from L0.v_2.b
                // before b() produces the icon.
                R0.e_2.a(vectorBuilder, pathBuilder.a, solidColor, 1.0f, 2, 1.0f);
                icon = vectorBuilder.b();
                d7.b_2.b = icon;
            }
            long tint = this.tint;
            // The icon gets the content description Copy and the same tint as the label and the
            // O_2.u element.
            A0_2.b(icon, "Copy", baseModifier, tint, composer, 432, 0);
            G.c_2.g(O0_2.q(baseModifier, spacing), composer);
            // The label style is field n of the T3_2 read through composer.k(U3_2.a).
            M_2 textStyle = ((T3_2) composer.k(U3_2.a)).n;
            w3_2.d("Copy", baseModifier, tint, J1_2.Y(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 24630, 0, 131048);
            // Closes the clickable node, so the element, O_2.u and container that follow sit in
            // the outer row.
            composer.q(true);
            G.c_2.g(O0_2.q(baseModifier, spacing), composer);
            O_2.u(G.c_2.D(baseModifier, 0.0f, 6, 1), 0.0f, tint, composer, 6, 2);
            E0.v_2 innerModifier = O0_2.c(baseModifier, 1.0f);
            Object innerBlock = composer.M();
            if (innerBlock == companion) {
                innerBlock = new CopyButtonState(2);
                composer.k0(innerBlock);
            }
            E0.v_2 cardInner = F_2.q(innerModifier, (Bc.k_2) innerBlock);
            E0_2 padding = G.c_2.d(8, 0.0f, 2);
            Y_2 content3 = this.content;
            // The list content is rebuilt when content, scope, state, onCopy, onClick or tint
            // changed, again combined with | so every check runs.
            boolean changed5 = composer.g(content3) | composer.i(scope) | composer.i(state);
            Bc.k_2 onCopy = this.onCopy;
            boolean changed6 = changed5 | composer.g(onCopy) | composer.g(onClick) | composer.f(tint);
            Object listContent = composer.M();
            if (changed6 || listContent == companion) {
                listContent = new ColorListContent(tint, onClick, onCopy, state, scope, content3);
                composer.k0(listContent);
            }
            Ac.a_2.e(cardInner, null, padding, null, null, null, false, null, (Bc.k_2) listContent, composer, 390, 506);
            // Closes the outer node opened first; both branches then return unit.
            composer.q(true);
        }
        return mc.B_2.a;
    }
}
