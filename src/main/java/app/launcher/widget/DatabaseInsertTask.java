/*
 * Writes one LauncherWidget through the LauncherWidgetDao of the lazily opened WidgeetDB as a
 * coroutine body. invoke makes a fresh task bound to the given continuation, carrying the same
 * params, and runs invokeSuspend at once; there is no suspension point, so the insert finishes
 * before invoke returns unit.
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

public final class DatabaseInsertTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The widget to insert; it is held by reference and inserted as it stands when invokeSuspend
     * runs, not as it was when the task was built.
     */
    public final LauncherWidget params;

    public DatabaseInsertTask(LauncherWidget launcherWidget, Continuation continuation) {
        super(2, continuation);
        this.params = launcherWidget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DatabaseInsertTask(this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DatabaseInsertTask databaseInsertTask = (DatabaseInsertTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        databaseInsertTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the database is touched.
        ResultKt.throwOnFailure(obj);
        Lazy<WidgeetDB> databaseLazy = WidgeetDB.databaseLazy;
        LauncherWidgetDao pageableCompanion = databaseLazy.getValue().launcherWidgetDao();
        // A null dao throws here, before anything is written.
        pageableCompanion.getClass();
        // Replaces the row of the same id and launcher, and unit is returned.
        pageableCompanion.insert(this.params);
        return Unit.INSTANCE;
    }
}
