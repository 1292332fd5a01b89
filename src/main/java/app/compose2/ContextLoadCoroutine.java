/*
 * A coroutine body that, when run, hands c0_2.h(model) and a new WidgetSettings body built from
 * the captured view model and context to app.coroutine.B_2.y.
 */
package app.compose2;

import app.coroutine.z_2;

import android.content.Context;

import androidx.lifecycle.c0_2;

import mc.B_2;

public final class ContextLoadCoroutine extends sc.i_2 implements Bc.n_2 {
    public final WallpaperViewModel viewModel;
    public final Context context;

    public ContextLoadCoroutine(WallpaperViewModel viewModel, Context context, qc.c_2 continuation) {

        super(2, continuation);

        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * The scope argument is ignored, so copies differ only in their continuation.
     */
    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {

        qc.c_2 continuation2 = continuation;

        return new ContextLoadCoroutine(viewModel, context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        z_2 coroutineScope = (z_2) obj;

        qc.c_2 continuation = (qc.c_2) obj2;

        // Runs the new copy at once and returns whatever its invokeSuspend returns, which here is
        // always B_2.a.
        return ((ContextLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;

        U4.g_2.I(obj);

        WallpaperViewModel model = viewModel;

        Context appContext = context;

        app.coroutine.B_2.y(c0_2.h(model), null, null, new WidgetSettings(model, appContext, null), 3);

        return B_2.a;
    }
}
