/*
 * Looks up one LauncherWidget by the int mode through the LauncherWidgetDao of the lazily opened
 * WidgeetDB, as a coroutine body with no suspension point. invoke makes a fresh task with the same
 * mode and returns the looked-up value from invokeSuspend to the caller.
 */
package app.launcher.widget;

import com.garrerex.db.WidgeetDB;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;

    public LoadItemTask(int mode, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadItemTask(this.mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadItemTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Lazy<WidgeetDB> databaseLazy = WidgeetDB.databaseLazy;
        LauncherWidgetDao pageableCompanion = databaseLazy.getValue().launcherWidgetDao();
        // A null dao fails here with NullPointerException before the lookup.
        pageableCompanion.getClass();
        // The cast lets a null result through unchanged; any other type throws ClassCastException.
        return (LauncherWidget) pageableCompanion.get(this.mode);
    }
}
