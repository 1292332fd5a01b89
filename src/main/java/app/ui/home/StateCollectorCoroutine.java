/*
 * Runs as a coroutine body that reads the current DisplayState from a MutableState and passes it
 * to the key callback once, then finishes.
 */
package app.ui.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import model.DisplayState;

import androidx.compose.runtime.MutableState;

public final class StateCollectorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 key;
    public final MutableState state;

    public StateCollectorCoroutine(Function1 key, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateCollectorCoroutine(this.key, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend has no suspension point, so the callback runs to completion inside this
        // call and Unit is returned afterwards.
        StateCollectorCoroutine coroutine = (StateCollectorCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before the state is read.
        ResultKt.throwOnFailure(result);
        // The state is read when the coroutine runs rather than when it is created, so the
        // callback sees the latest value at that moment.
        DisplayState value = (DisplayState) this.state.getValue();
        this.key.invoke(value);
        return Unit.INSTANCE;
    }

}
