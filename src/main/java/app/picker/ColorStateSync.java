/*
 * Keeps an HSV state in step with a color passed in from outside. When the coroutine runs, it
 * reads the color state and, only if that differs from the captured color, writes a new HSV value
 * into the HSV state. The body never suspends. Each run works on a fresh instance built by create.
 */
package app.picker;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.color.HsvConverter;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ColorStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $color;
    public final MutableState $colorState;
    public final MutableState $hsvState;

    public ColorStateSync(long color, MutableState colorState, MutableState hsvState, Continuation continuation) {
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
        // The arguments must be a CoroutineScope and a Continuation or the casts throw; whatever
        // invokeSuspend returns is dropped and Unit is returned.
        ColorStateSync sync = (ColorStateSync) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Recompute the HSV state only when the incoming color differs from the current one
        if (!HsvConverter.isColor(this.$colorState.getValue(), this.$color)) {
            // The current hue and saturation are boxed as Float and passed with the new color, so
            // updateHsv sees the previous values when building the replacement.
            MutableState hsvState = this.$hsvState;
            Float hue = new Float(((Hsv) hsvState.getValue()).hue);
            Float saturation = new Float(((Hsv) hsvState.getValue()).saturation);
            long color = this.$color;
            hsvState.setValue(HsvConverter.updateHsv(color, hue, saturation));
        }
        return Unit.INSTANCE;
    }
}
