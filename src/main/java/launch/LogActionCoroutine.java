/*
 * Writes the value stored under ActionKeys.actionKey in a set of action parameters to DebugLog,
 * prefixed with "action : ", and only while RendererRegistry.unlocked is true. create binds a new
 * instance to the same parameters. invoke runs the body at once and discards its result, returning
 * Unit. Nothing suspends, and with the flag off the body does nothing beyond checking the resume
 * value.
 */
package launch;

import functions.Function2;

import app.ui.helpers.UiSupportKt;

import app.coroutine.CoroutineScope;

import android.os.Handler;

import actions.ActionParameters;
import actions.ParameterKey;
import actions.ParameterStore;

import core.Unit;

import app.widget12.RendererRegistry;

import coroutines.SuspendLambda;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import logging.DebugLog;

public final class LogActionCoroutine extends SuspendLambda implements Function2 {

    public final ActionParameters tracker;

    public LogActionCoroutine(ActionParameters parameters, Continuation continuation) {
        super(2, continuation);
        this.tracker = parameters;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogActionCoroutine(this.tracker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The coroutine is created for the given scope and its body finishes before invoke
        // returns.
        LogActionCoroutine coroutine = (LogActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiSupportKt.throwIfFailure(obj);
        // The flag is read on each run, so logging follows its current value rather than its value
        // when the coroutine was created.
        if (RendererRegistry.unlocked) {
            Handler handler = DebugLog.handler;
            ParameterKey key = ActionKeys.actionKey;
            // The cast requires the parameters to be a ParameterStore; any other ActionParameters
            // type throws ClassCastException here.
            ParameterStore store = (ParameterStore) this.tracker;
            // When no value is stored under the key and get yields null, string concatenation logs
            // "action : null".
            DebugLog.log("action : " + store.values.get(key));
        }
        return Unit.INSTANCE;
    }
}
