/*
 * Coroutine body that starts the premium-status load for a view model and returns at once.
 * invokeSuspend launches a PremiumStatusLoader built from the captured view model and Context, and
 * does not wait for it. create copies both captures into a new instance for each continuation, and
 * invoke runs create and then invokeSuspend.
 */
package app.playback;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;

public final class StartupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppUsageViewModel $viewModel;
    public final Context context;

    public StartupCoroutine(AppUsageViewModel appContextHolder, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = appContextHolder;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StartupCoroutine(this.$viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The loader is launched in the view model's own scope, not in the scope this coroutine
        // runs in, so it is cancelled with the view model scope rather than ending with this
        // coroutine.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.$viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PremiumStatusLoader(this.$viewModel, this.context, null));
        return Unit.INSTANCE;
    }
}
