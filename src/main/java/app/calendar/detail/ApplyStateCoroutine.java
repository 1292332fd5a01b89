package app.calendar.detail;

import app.coroutine.CoroutineScope;

import app.clock.model.PaletteMode;

import calendar.palette.CalendarPalette;

import mc.Unit;

/**
 * Passes the current mode and palette to $action once. Nothing suspends, so the action has run by
 * the time invoke returns.
 */
public final class ApplyStateCoroutine extends sc.SuspendLambda implements Bc.Function2 {
    public final Bc.Function2 $action;
    public final p0.MutableState $paletteState;

    public final p0.MutableState $sizeState;

    public ApplyStateCoroutine(Bc.Function2 action,
                               p0.MutableState sizeState, p0.MutableState paletteState,
                               qc.Continuation continuation) {
        super(2, continuation);
        this.$action = action;
        this.$sizeState = sizeState;
        this.$paletteState = paletteState;
    }

    @Override
    public final qc.Continuation create(Object value, qc.Continuation continuation) {
        // Keep the constructor order here, with the size state before the palette state. Swapping
        // them breaks the casts in invokeSuspend.
        return new ApplyStateCoroutine(
                this.$action,
                this.$sizeState,
                this.$paletteState,
                continuation
        );
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        ApplyStateCoroutine applyStateCoroutine = (ApplyStateCoroutine) create((CoroutineScope) arg0, (qc.Continuation) arg1);
        Unit obj = Unit.a;
        applyStateCoroutine.invokeSuspend(obj);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rc.CoroutineSingletons coroutineSuspended = rc.CoroutineSingletons.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        // A new PaletteMode is built from the stored one's value. A state holding anything other
        // than PaletteMode or CalendarPalette throws ClassCastException.
        $action.invoke(
            new PaletteMode(((PaletteMode) $sizeState.getValue()).value),
            (CalendarPalette) $paletteState.getValue()
        );
        return Unit.a;
    }
}
