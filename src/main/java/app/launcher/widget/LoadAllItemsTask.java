/*
 * Reads every row through the LauncherWidgetDao of the lazily opened WidgeetDB as a coroutine
 * body. invoke builds a fresh task bound to the continuation and, unlike the insert and delete
 * tasks, returns what invokeSuspend returns: the List from getAll.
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

import java.util.List;

public final class LoadAllItemsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadAllItemsTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity given to the constructor is dropped here, because every copy made by create
        // uses 2.
        return new LoadAllItemsTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAllItemsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Lazy<WidgeetDB> databaseLazy = WidgeetDB.databaseLazy;
        LauncherWidgetDao pageableCompanion = databaseLazy.getValue().launcherWidgetDao();
        // A null dao throws NullPointerException here instead of at getAll.
        pageableCompanion.getClass();
        // Every row, in the order the database returns them.
        return (List) pageableCompanion.getAll();
    }
}
