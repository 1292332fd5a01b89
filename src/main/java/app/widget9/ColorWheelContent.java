/*
 * Draws a color wheel panel as a two-argument callback that takes a composer and a change mask. An
 * instance with kind 0 emits a rounded surface with a `border`, and passes the surface a copy of
 * itself with kind 1. That copy builds the panel: an outer node whose modifier chain carries
 * sizeCallback, touchFunction and layerBlock; a wheel node; a center element sized from the thumb
 * transition; a WidgetRenderer call while that transition is above zero; and, when enabled, an
 * overlay whose pointer handler is PointerHandler.INSTANCE. Callback objects live in composer
 * slots between passes and are rebuilt only under the conditions traced below.
 */
package app.widget9;

import A.C_2;
import A.O_2;

import Bc.n_2;

import E0.s_2;

import G.L_2;
import G.O0_2;
import G.p_2;
import G.z0_2;

import L0.F_2;
import L0.Z_2;
import L0.v_2;

import Y0.E_2;
import Y0.J_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import c1.U_2;

import app.widget10.Q_2;
import app.widget10.b3_2;

import lambdas.StateLambda;

import mc.B_2;

import p0.Y_2;
import p0.d1_2;
import p0.m_2;
import p0.n0_2;
import p0.q_2;
import p0.r_2;

import widgets.WidgetRenderer;

public final class ColorWheelContent implements n_2 {
    /**
     * 0 takes the surface branch of invoke; every other value, including the 1 passed in from that
     * branch, takes the layout branch.
     */
    public final int kind;
    public final E_2 $onTouchEager;
    public final long $thumbTransitionTarget;
    public final double $hue;
    public final boolean $enabled;
    public final Y_2 $colorState;
    public final d1_2 $content;
    public final Y_2 $radius;
    public final Y_2 $handlers;
    public final Y_2 $parentSize;
    public final float $thumbSize;
    public final y.d_2 $thumbTransition;

    public ColorWheelContent(E_2 onTouchEager, long thumbTransitionTarget, double hue, boolean enabled, Y_2 colorState,
            d1_2 content, Y_2 radius, Y_2 handlers, Y_2 parentSize, float thumbSize, y.d_2 thumbTransition,
            int kind) {
        this.kind = kind;
        this.$onTouchEager = onTouchEager;
        this.$thumbTransitionTarget = thumbTransitionTarget;
        this.$hue = hue;
        this.$enabled = enabled;
        this.$colorState = colorState;
        this.$content = content;
        this.$radius = radius;
        this.$handlers = handlers;
        this.$parentSize = parentSize;
        this.$thumbSize = thumbSize;
        this.$thumbTransition = thumbTransition;
    }

    /**
     * Both branches read the mask the same way: the body runs only when P accepts bit 0 together
     * with the test (changed & 3) != 2. For example, changed 2 fails the test, while 0, 1 and 3
     * pass it. When P declines, only S() is called, and B_2.a is returned.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    // Outer surface; its content is this class with kind 1.
                    m_2 composer = (m_2) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRender = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.P(changedBit, shouldRender)) {
                        L_2 fillModifier = O0_2.c;
                        P.h_2 roundedShape = P.i_2.b(100);
                        // The color given to Z_2 comes from v_2.b with factor 0.3 and the a field
                        // of the value k returns for Q_2.a; the overlay below uses the same
                        // pattern with 0.8.
                        O_2 border = new O_2(1, new Z_2(v_2.b(0.3F, ((v_2) composerImpl.k(Q_2.a)).a)));
                        // The content lambda is a new instance carrying every captured value
                        // unchanged with kind 1, so the surface's content runs the default branch.
                        b3_2.a(fillModifier, roundedShape, 0L, 0L, 0.0F, 0.0F, border,
                                x0.d_2.d(29376542, new ColorWheelContent($onTouchEager, $thumbTransitionTarget, $hue,
                                        $enabled, $colorState, $content, $radius, $handlers, $parentSize, $thumbSize,
                                        $thumbTransition, 1), composerImpl),
                                composerImpl, 12582918, 60);
                    } else {
                        composerImpl.S();
                    }
                    return B_2.a;
                }
            default:
                {
                    m_2 composer = (m_2) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRender = (changed & 3) != 2;
                    int changedBit = changed & 1;
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.P(changedBit, shouldRender)) {
                        s_2 baseModifier = s_2.b;
                        L_2 fillModifier = O0_2.c;
                        Object sizeCallback = composerImpl.M();
                        p0.e_2 empty = p0.l.a;
                        Y_2 colorState = $colorState;
                        // sizeCallback is made once: a StateLambda over colorState is built and
                        // stored with k0 only when the slot read by M() still holds the empty
                        // sentinel, and any stored object is used as is on later passes.
                        if (sizeCallback == empty) {
                            sizeCallback = new StateLambda(colorState, 11);
                            composerImpl.k0(sizeCallback);
                        }
                        E0.v_2 sizedModifier = c1.B_2.o(fillModifier, (Bc.k_2) sizeCallback);
                        long thumbTransitionTarget = $thumbTransitionTarget;
                        // The three checks are joined with | rather than ||, so f, i and c are all
                        // called on each pass, even after an earlier one reports a change.
                        boolean targetChanged = composerImpl.f(thumbTransitionTarget);
                        E_2 onTouchEager = $onTouchEager;
                        boolean handlerChanged = targetChanged | composerImpl.i(onTouchEager);
                        double hue = $hue;
                        boolean invalid = handlerChanged | composerImpl.c(hue);
                        Object touchCallback = composerImpl.M();
                        Y_2 radius = $radius;
                        // A new WheelTouchHandler is built only when target, onTouchEager or hue
                        // changed, or when the slot is empty. colorState, $content, radius and
                        // $handlers are captured when it is built but not compared, so a change to
                        // only those keeps the stored handler.
                        if (invalid || touchCallback == empty) {
                            touchCallback = new WheelTouchHandler(thumbTransitionTarget, onTouchEager, hue, colorState,
                                    $content, radius, $handlers);
                            composerImpl.k0(touchCallback);
                        }
                        Bc.k_2 touchFunction = (Bc.k_2) touchCallback;
                        // onTouchEager goes both into the touch handler and, beside it, into
                        // Y0.B_2.
                        E0.v_2 touchModifier = E0.a_2.a(sizedModifier, new Y0.B_2(0, touchFunction, onTouchEager));
                        Object layerBlock = composerImpl.M();
                        if (layerBlock == empty) {
                            // Like sizeCallback, layerBlock is created only when the slot is empty
                            // and is not rebuilt when a different $parentSize is passed later.
                            layerBlock = new StateLambda($parentSize, 12);
                            composerImpl.k0(layerBlock);
                        }
                        E0.v_2 layeredModifier = I0.g_2.f(touchModifier, (Bc.k_2) layerBlock);
                        E0.k_2 alignment = E0.c_2.A;
                        U_2 measurePolicy = p_2.d(alignment, false);
                        // The key hash is read from T before this node is opened.
                        int keyHash = Long.hashCode(composerImpl.T);
                        n0_2 locals = composerImpl.m();
                        E0.v_2 materialized = E0.a_2.c(layeredModifier, composerImpl);
                        e1.g_2 nodeFactory = e1.h_2.b;
                        // Node setup order: d0, then l(nodeFactory) when flag S is set or n0
                        // otherwise, then measure policy, locals, key hash and modifier. The wheel
                        // and overlay nodes repeat this sequence, and each d0 is matched later by
                        // one q(true).
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        e1.f_2 setMeasurePolicy = e1.h_2.g;
                        r_2.J(setMeasurePolicy, measurePolicy, composerImpl);
                        e1.f_2 setLocals = e1.h_2.f;
                        r_2.J(setLocals, locals, composerImpl);
                        Integer keyHashValue = keyHash;
                        e1.f_2 setKeyHash = e1.h_2.j;
                        r_2.y(composerImpl, keyHashValue, setKeyHash);
                        e1.e_2 updateKeyHash = e1.h_2.k;
                        r_2.F(composerImpl, updateKeyHash);
                        e1.f_2 setModifier = e1.h_2.d;
                        r_2.J(setModifier, materialized, composerImpl);
                        E0.v_2 fillBase = O0_2.b(baseModifier, 1.0F);
                        float thumbSize = $thumbSize;
                        boolean thumbSizeChanged = composerImpl.d(thumbSize);
                        Object offsetBlock = composerImpl.M();
                        // offsetBlock is rebuilt whenever thumbSize differs from the last pass, so
                        // the stored z0_2 always holds the current thumbSize.
                        if (thumbSizeChanged || offsetBlock == empty) {
                            offsetBlock = new z0_2(thumbSize, 2);
                            composerImpl.k0(offsetBlock);
                        }
                        // The wheel chain applies, in order, offsetBlock, G.c_2.k with 1.0,
                        // I0.g_2.j with 0.9 on both axes, and C_2.h with v_2.f and a rounded shape
                        // of 100.
                        E0.v_2 wheelModifier = C_2.h(I0.g_2.j(G.c_2.k(G.c_2.w(fillBase, (Bc.k_2) offsetBlock), 1.0F,
                                false), 0.9F, 0.9F), v_2.f, P.i_2.b(100));
                        U_2 wheelMeasurePolicy = p_2.d(alignment, false);
                        int wheelKeyHash = Long.hashCode(composerImpl.T);
                        n0_2 wheelLocals = composerImpl.m();
                        E0.v_2 wheelMaterialized = E0.a_2.c(wheelModifier, composerImpl);
                        composerImpl.d0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.n0();
                        }
                        r_2.J(setMeasurePolicy, wheelMeasurePolicy, composerImpl);
                        r_2.J(setLocals, wheelLocals, composerImpl);
                        // A.L_2.v receives the same key hash and setters that the outer node
                        // passed separately to r_2.y and r_2.F.
                        A.L_2.v(wheelKeyHash, composerImpl, setKeyHash, composerImpl, updateKeyHash);
                        r_2.J(setModifier, wheelMaterialized, composerImpl);
                        E0.v_2 centerModifier = G.c_2.k(O0_2.b(baseModifier, 1.0F), 1.0F, false);
                        y.d_2 thumbTransition = $thumbTransition;
                        // The center shrinks as the thumb transition grows.
                        float centerScale = (1 - ((Number) thumbTransition.e()).floatValue()) * 0.6F;
                        // Worked values: a transition of 0 gives 0.6, 0.5 gives 0.3 and 1 gives 0;
                        // the same value goes to both axes of I0.g_2.j.
                        p_2.a(C_2.h(I0.g_2.j(centerModifier, centerScale, centerScale), thumbTransitionTarget,
                                P.i_2.b(100)), composerImpl, 0);
                        // In stack order, this q(true) matches the wheel node's d0, and the one
                        // after the renderer group matches the outer node's d0.
                        composerImpl.q(true);
                        // WidgetRenderer runs only while the transition is strictly above zero; at
                        // exactly 0.0 only the empty group is opened. It receives the a field of
                        // colorState's value and the value of the $radius state, which must be a
                        // Callbacks because it is cast.
                        if (((Number) thumbTransition.e()).floatValue() > 0.0F) {
                            composerImpl.Z(187701912);
                            WidgetRenderer.render(((D1.l) colorState.getValue()).a, hue,
                                    ((Number) thumbTransition.e()).floatValue(), thumbTransitionTarget,
                                    (Callbacks) radius.getValue(), composerImpl, 0);
                        } else {
                            composerImpl.Z(181550334);
                        }
                        composerImpl.q(false);
                        composerImpl.q(true);
                        // As with the renderer group, both branches call Z with their own
                        // constants and share the closing q(false), so the groups stay balanced
                        // whichever branch runs.
                        if ($enabled) {
                            composerImpl.Z(-1013776609);
                            // Overlay that swallows pointer input.
                            E0.v_2 overlayModifier = C_2.h(baseModifier,
                                    v_2.b(0.8F, ((v_2) composerImpl.k(Q_2.a)).a), F_2.b);
                            // The key is the constant Boolean.TRUE, and the handler slot is filled
                            // once with the shared PointerHandler.INSTANCE, whose block returns
                            // without reading any event.
                            Boolean key = Boolean.TRUE;
                            Object pointerHandler = composerImpl.M();
                            if (pointerHandler == empty) {
                                pointerHandler = PointerHandler.INSTANCE;
                                composerImpl.k0(pointerHandler);
                            }
                            E0.v_2 blockingModifier = J_2.c(overlayModifier, key,
                                    (PointerInputEventHandler) pointerHandler);
                            U_2 overlayMeasurePolicy = p_2.d(alignment, false);
                            int overlayKeyHash = Long.hashCode(composerImpl.T);
                            n0_2 overlayLocals = composerImpl.m();
                            E0.v_2 overlayMaterialized = E0.a_2.c(blockingModifier, composerImpl);
                            composerImpl.d0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.n0();
                            }
                            r_2.J(setMeasurePolicy, overlayMeasurePolicy, composerImpl);
                            r_2.J(setLocals, overlayLocals, composerImpl);
                            A.L_2.v(overlayKeyHash, composerImpl, setKeyHash, composerImpl, updateKeyHash);
                            r_2.J(setModifier, overlayMaterialized, composerImpl);
                            // Matches the overlay node's d0 above.
                            composerImpl.q(true);
                        } else {
                            composerImpl.Z(-1020294204);
                        }
                        composerImpl.q(false);
                    } else {
                        composerImpl.S();
                    }
                    return B_2.a;
                }
        }
    }
}
