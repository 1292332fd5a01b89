package app.compose.content;

import Bc.Function2;

import mc.Unit;

import p0.Y_2;
import p0.d1_2;

import app.preference.Preference;

import qc.Continuation;

import rc.CoroutineSingletons;

import sc.SuspendLambda;

import app.ui.helpers.UiSupportKt;

public final class StateFlipCoroutine extends SuspendLambda implements Function2 {
    public final Y_2 stateFlow;

    public StateFlipCoroutine(Y_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateFlipCoroutine(this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateFlipCoroutine) create((Preference) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiSupportKt.throwIfFailure(obj);
        d1_2 state = this.stateFlow;
        Preference preference = (Preference) state.getValue();
        boolean z = false;
        Boolean bool = ((Preference) state.getValue()).fineTune;
        if (bool != null) {
            z = bool.booleanValue();
        }
        // An unset flag counts as off, so it flips to on.
        return Preference.copy(preference, 0, false, !z, null, null, 111);
    }
}
