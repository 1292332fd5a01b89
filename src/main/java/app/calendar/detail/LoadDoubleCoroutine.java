package app.calendar.detail;

import app.coroutine.CoroutineScope;

import com.google.android.gms.internal.measurement.J1_2;

import mc.Unit;

/**
 * Reads a Double from the context and writes it into $state. The body has no suspension point, so
 * invoke finishes the whole load before returning Unit.
 */
public final class LoadDoubleCoroutine extends sc.SuspendLambda implements Bc.Function2 {
    public final android.content.Context $context;
    public final p0.MutableState $state;

    public LoadDoubleCoroutine(android.content.Context context,
                               p0.MutableState state, qc.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$state = state;
    }

    @Override
    public final qc.Continuation create(Object value, qc.Continuation continuation) {
        return new LoadDoubleCoroutine($context, $state, continuation);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // create builds a new instance from the same context and state for each call. The first
        // argument must be a CoroutineScope or the cast throws.
        LoadDoubleCoroutine loadDoubleCoroutine = (LoadDoubleCoroutine) create((CoroutineScope) arg0, (qc.Continuation) arg1);
        Unit obj = Unit.a;
        loadDoubleCoroutine.invokeSuspend(obj);
        return obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rc.CoroutineSingletons coroutineSuspended = rc.CoroutineSingletons.COROUTINE_SUSPENDED;
        U4.g_2.I(result);
        android.content.Context $this$getDoubleFlow = $context;
        Double d2 = J1_2.W($this$getDoubleFlow);
        $state.setValue(d2);
        return Unit.a;
    }
}
