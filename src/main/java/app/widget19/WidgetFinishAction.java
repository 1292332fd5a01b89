/*
 * Coroutine body that finishes the stored IntentTrampolineActivity when it runs. create copies the
 * activity into a new instance with the given continuation, and invoke builds that instance and
 * runs it at once with Unit.
 */
package app.widget19;

import com.garrerex.appwidget.x.IntentTrampolineActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WidgetFinishAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntentTrampolineActivity widget;

    public WidgetFinishAction(IntentTrampolineActivity activity, Continuation continuation) {
        super(2, continuation);
        this.widget = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetFinishAction(this.widget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetFinishAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before finish is called. The body has no
        // suspension point, so it returns Unit rather than COROUTINE_SUSPENDED.
        ResultKt.throwOnFailure(obj);
        this.widget.finish();
        return Unit.INSTANCE;
    }
}
