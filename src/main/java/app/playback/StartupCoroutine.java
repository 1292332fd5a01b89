package app.playback;

import app.coroutine.z_2;
import android.content.Context;
import androidx.lifecycle.c0_2;
import mc.B_2;

/**
 * Launches PremiumStatusLoader in the scope obtained from the view model and returns at once
 * without waiting for it.
 */
public final class StartupCoroutine extends sc.i_2 implements Bc.n_2 {
    public final AppContextHolder $viewModel;
    public final Context context;

    public StartupCoroutine(AppContextHolder appContextHolder, Context context, qc.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = appContextHolder;
        this.context = context;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        // Each start gets a fresh instance carrying the same view model and context.
        return new StartupCoroutine(this.$viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCoroutine) create((z_2) obj, (qc.c_2) obj2)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        app.coroutine.B_2.y(c0_2.h(this.$viewModel), null, null, new PremiumStatusLoader(this.$viewModel, this.context, null), 3);
        return B_2.a;
    }
}
