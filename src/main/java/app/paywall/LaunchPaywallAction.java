/*
 * Captures a coroutine scope and the arguments paywallLoadJob needs, and on each call launches one
 * new coroutine that runs it with those arguments.
 */
package app.paywall;

import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;

/**
 * Click handler that starts the paywall sync job (paywallLoadJob: restore, then close when unlocked) in the given scope and returns at once.
 */
public final class LaunchPaywallAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState viewState;
    public final boolean flag;
    /**
     * Holds the NavController passed in as pendingResult and forwards it unchanged to
     * paywallLoadJob.
     */
    public final NavController sheetState;
    public final Context context;
    public final MutableState navigator;

    public LaunchPaywallAction(CoroutineScope coroutineScope, MutableState mutableState, boolean flag, NavController pendingResult, Context context, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.viewState = mutableState;
        this.flag = flag;
        this.sheetState = pendingResult;
        this.context = context;
        this.navigator = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The empty context and DEFAULT start mean the job inherits the scope's context and is
        // scheduled right away. The returned Job is dropped, so only cancelling the scope stops
        // it, and each call starts another job.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PaywallLoadJobKt.paywallLoadJob(this.viewState, this.flag, this.sheetState, this.context, this.navigator, continuation));
        return Unit.INSTANCE;
    }
}
