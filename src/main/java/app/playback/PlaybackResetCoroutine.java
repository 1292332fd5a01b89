/*
 * Coroutine body that clears the view model's state once the elapsed-time State holds a positive
 * value. It never suspends: invokeSuspend runs straight through and returns Unit. create builds a
 * fresh instance with the same view model and State for each new continuation, and invoke chains
 * create and then invokeSuspend.
 */
package app.playback;

import kotlinx.coroutines.CoroutineScope;
import app.ads.AdsRepository;
import app.widget4.Tab;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class PlaybackResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State $elapsedTime;
    public final AppUsageViewModel $viewModel;

    public PlaybackResetCoroutine(AppUsageViewModel appContextHolder, State elapsedTime, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = appContextHolder;
        this.$elapsedTime = elapsedTime;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PlaybackResetCoroutine(this.$viewModel, this.$elapsedTime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackResetCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isPlayerShown;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is read or
        // written.
        kotlin.ResultKt.throwOnFailure(obj);
        // A zero or negative elapsed time leaves the state as it is; for example, 0L skips the
        // whole block.
        if (((Number) this.$elapsedTime.getValue()).longValue() > 0L) {
            // The state is only cleared while the player screen is the current one
            synchronized (AdsRepository.lock) {
                isPlayerShown = AdsRepository.currentScreen == Tab.Player;
            }
            if (isPlayerShown) {
                this.$viewModel.state.setValue(null);
            }
        }
        return Unit.INSTANCE;
    }
}
