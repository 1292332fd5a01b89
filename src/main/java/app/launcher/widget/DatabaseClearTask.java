/*
 * Runs one database delete as a coroutine body: invoke builds a fresh copy bound to the given
 * continuation and runs invokeSuspend on it, which takes the LauncherWidgetDao from the lazily
 * opened WidgeetDB and deletes by mode. The body has no suspension point, so a call runs to
 * completion at once, and invoke always returns unit whatever invokeSuspend returned.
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

public final class DatabaseClearTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;

    public DatabaseClearTask(int mode, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance carries the same mode; the scope argument obj is not stored.
        return new DatabaseClearTask(this.mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DatabaseClearTask databaseClearTask = (DatabaseClearTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        databaseClearTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the database is opened.
        ResultKt.throwOnFailure(obj);
        Lazy<WidgeetDB> databaseLazy = WidgeetDB.databaseLazy;
        LauncherWidgetDao pageableCompanion = databaseLazy.getValue().launcherWidgetDao();
        // Throws NullPointerException if no dao is returned, before the database is touched.
        pageableCompanion.getClass();
        // Deletes the rows of widget id mode, in a write transaction like DatabaseInsertTask.
        pageableCompanion.delete(this.mode);
        return Unit.INSTANCE;
    }
}
