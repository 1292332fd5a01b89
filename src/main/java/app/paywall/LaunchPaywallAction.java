package app.paywall;

import android.content.Context;

import app.coroutine.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.navigation.PendingResult;
import runtime.MutableState;

/**
 * Click handler that starts the paywall sync job in the given scope and returns at once.
 */
public final class LaunchPaywallAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState viewState;
    public final boolean flag;
    public final PendingResult sheetState;
    public final Context context;
    public final MutableState navigator;

    public LaunchPaywallAction(CoroutineScope coroutineScope, MutableState mutableState, boolean flag, PendingResult pendingResult, Context context, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.viewState = mutableState;
        this.flag = flag;
        this.sheetState = pendingResult;
        this.context = context;
        this.navigator = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Every invocation launches a new job. Nothing here stops a second one from starting while
        // an earlier one is still running.
        CoroutineUtils.launch(this.scope, null, null, new PaywallSyncJob(this.viewState, this.flag, this.sheetState, this.context, this.navigator, null), 3);
        return Unit.INSTANCE;
    }
}
