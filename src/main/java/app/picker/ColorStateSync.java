package app.picker;

import Bc.Function2;

import L0.v_2;

import app.coroutine.z_2;

import app.color.HsvConverter;

import mc.Unit;

import p0.Y_2;

import qc.Continuation;

import sc.SuspendLambda;

/**
 * Coroutine body that brings hsvState in line with an incoming color.
 */
public final class ColorStateSync extends SuspendLambda implements Function2 {
    public final long $color;
    public final Y_2 $colorState;
    public final Y_2 $hsvState;

    public ColorStateSync(long color, Y_2 colorState, Y_2 hsvState, Continuation continuation) {
        super(2, continuation);
        this.$color = color;
        this.$colorState = colorState;
        this.$hsvState = hsvState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorStateSync(this.$color, this.$colorState, this.$hsvState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it to completion. The result of invokeSuspend
        // is discarded, so Unit is always returned.
        ColorStateSync sync = (ColorStateSync) create((z_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        U4.g_2.I(obj);
        // Recompute the HSV state only when the incoming color differs from the current one
        if (!v_2.c(((v_2) this.$colorState.getValue()).a, this.$color)) {
            Y_2 hsvState = this.$hsvState;
            // The current hue and saturation are read from state before it is overwritten and are
            // passed with the new color.
            Float hue = new Float(((Hsv) hsvState.getValue()).hue);
            Float saturation = new Float(((Hsv) hsvState.getValue()).saturation);
            long color = this.$color;
            hsvState.setValue(HsvConverter.updateHsv(color, hue, saturation));
        }
        return Unit.INSTANCE;
    }
}
