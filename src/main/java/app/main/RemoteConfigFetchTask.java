package app.main;

import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFetchTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RemoteConfigFetchTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoteConfigFetchTask remoteConfigFetchTask = (RemoteConfigFetchTask) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        remoteConfigFetchTask.invokeSuspend(unit);
        return unit;
    }

    // Fetches the remote config using the stored minimum fetch interval, then activates it.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // fetchAndActivate, inlined in the recovered code: the fetch with the stored minimum fetch
        // interval, then the activation of what it fetched. Nothing here waits on the task; the
        // method returns unit as soon as it is started.
        remoteConfig.fetchAndActivate();
        return kotlin.Unit.INSTANCE;
    }

    public RemoteConfigFetchTask(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
