/*
 * Startup coroutine body that starts preference collection in the shared application scope and
 * returns at once without waiting for it.
 */
package app.core3;

import app.preference.PreferenceRepository;
import app.preference.ScopeCollector;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StartupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public StartupJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every restart uses arity 2, matching the scope-and-continuation pair that invoke takes.
        return new StartupJob(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        StartupJob create = (StartupJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Never suspends, so Unit is returned directly once the launch has been scheduled.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PreferenceRepository preferenceRepository = PreferenceRepository.INSTANCE;
        // The returned Job is not kept. The collector runs on the default dispatcher under a
        // supervisor job, so its failure cancels no sibling work in that scope.
        BuildersKt.launch(AppScope.SHARED_INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScopeCollector().collectPreferences(continuation));
        return Unit.INSTANCE;
    }
}
