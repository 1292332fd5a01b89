/*
 * When run, reads a PaletteMode from one Compose MutableState and a CalendarPalette from another,
 * then passes both to a two-argument action. create copies the three captured references into a
 * new instance bound to the given continuation. invoke builds that instance and runs invokeSuspend
 * on it once. The body has no suspension point, so each launch finishes in a single pass and
 * returns Unit.
 */
package app.calendar.detail;

import kotlinx.coroutines.CoroutineScope;

import app.clock.model.PaletteMode;

import calendar.palette.CalendarPalette;

import kotlin.Unit;

public final class ApplyStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2 $action;
    public final androidx.compose.runtime.MutableState $paletteState;

    public final androidx.compose.runtime.MutableState $sizeState;

    public ApplyStateCoroutine(kotlin.jvm.functions.Function2 action,
                               androidx.compose.runtime.MutableState sizeState, androidx.compose.runtime.MutableState paletteState,
                               kotlin.coroutines.Continuation continuation) {
        // The arity of 2 matches the Function2 shape of a suspend block: a CoroutineScope and a
        // Continuation.
        super(2, continuation);
        this.$action = action;
        this.$sizeState = sizeState;
        this.$paletteState = paletteState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The incoming value is ignored. Each new instance shares the same action and state
        // objects, so every launch reads the states as they are when the body runs.
        return new ApplyStateCoroutine(
                this.$action,
                this.$sizeState,
                this.$paletteState,
                continuation
        );
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        ApplyStateCoroutine applyStateCoroutine = (ApplyStateCoroutine) create((CoroutineScope) arg0, (kotlin.coroutines.Continuation) arg1);
        Unit obj = Unit.INSTANCE;
        applyStateCoroutine.invokeSuspend(obj);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result carries a failure, it is rethrown here, and the action is not called.
        kotlin.ResultKt.throwOnFailure(result);
        // The size state must hold a PaletteMode and the palette state must hold a
        // CalendarPalette, or a ClassCastException is thrown. The mode's value is rewrapped in a
        // new PaletteMode before it is passed on.
        $action.invoke(
            new PaletteMode(((PaletteMode) $sizeState.getValue()).value),
            (CalendarPalette) $paletteState.getValue()
        );
        return Unit.INSTANCE;
    }
}
