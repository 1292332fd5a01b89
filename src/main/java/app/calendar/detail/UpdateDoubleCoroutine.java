package app.calendar.detail;

import app.coroutine.CoroutineScope;

import calendar.palette.CalendarPalette;

import mc.Unit;

/**
 * Replaces the palette with a copy whose double field comes from $sizeState. The constructor takes
 * the palette state first, the reverse of ApplyStateCoroutine.
 */
public final class UpdateDoubleCoroutine extends sc.SuspendLambda implements Bc.Function2 {
    public final p0.MutableState $paletteState;
    public final p0.MutableState $sizeState;

    public UpdateDoubleCoroutine(p0.MutableState paletteState, p0.MutableState sizeState, qc.Continuation continuation) {
        super(2, continuation);
        this.$paletteState = paletteState;
        this.$sizeState = sizeState;
    }

    @Override
    public final qc.Continuation create(Object value, qc.Continuation continuation) {
        return new UpdateDoubleCoroutine($paletteState, $sizeState, continuation);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        UpdateDoubleCoroutine updateDoubleCoroutine = (UpdateDoubleCoroutine) create((CoroutineScope) arg0, (qc.Continuation) arg1);
        Unit obj = Unit.a;
        updateDoubleCoroutine.invokeSuspend(obj);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rc.CoroutineSingletons coroutineSuspended = rc.CoroutineSingletons.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        p0.MutableState state = $paletteState;
        // doubleValue() accepts any Number in $sizeState; for example, Integer 3 becomes 3.0. Any
        // other type throws ClassCastException.
        state.setValue(CalendarPalette.copy(
            (CalendarPalette) state.getValue(), 0, ((Number) $sizeState.getValue()).doubleValue(), 0, null, null, 61
        ));
        return Unit.a;
    }
}
