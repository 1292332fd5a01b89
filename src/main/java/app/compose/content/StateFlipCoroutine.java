/*
 * Suspend lambda that computes a Preference with its fine-tune flag inverted, based on the value
 * currently held in the MutableState it captured. It never suspends. It returns the new copy as
 * its result and does not write it back into the state.
 */
package app.compose.content;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.preference.Preference;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class StateFlipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState stateFlow;

    public StateFlipCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateFlipCoroutine(this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming Preference argument is cast, but create ignores it. The result therefore
        // comes from the state, not from this argument.
        return ((StateFlipCoroutine) create((Preference) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read. Example:
        // a fine-tune value of true yields a copy with false.
        ResultKt.throwOnFailure(obj);
        State state = this.stateFlow;
        Preference preference = (Preference) state.getValue();
        boolean z = false;
        Boolean bool = ((Preference) state.getValue()).getFineTune();
        if (bool != null) {
            z = bool.booleanValue();
        }
        // An unset flag counts as off, so it flips to on.
        return ContentCalls.copyFineTune(preference, !z);
    }
}
