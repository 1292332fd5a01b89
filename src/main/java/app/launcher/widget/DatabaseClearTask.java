package app.launcher.widget;

import app.coroutine.z_2;

import app.widget.WidgetDispatchFunction;

import com.google.android.gms.internal.measurement.C1_2;
import com.garrerex.db.WidgeetDB;
import com.garrerex.db.WidgeetDB_Impl;

public final class DatabaseClearTask extends sc.i_2 implements Bc.n_2 {
    public final int mode;

    public DatabaseClearTask(int mode, qc.c_2 continuation) {
        super(2, continuation);
        this.mode = mode;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        // mode is carried into each new instance, so the task re-created by invoke runs with the
        // same mode.
        return new DatabaseClearTask(this.mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DatabaseClearTask databaseClearTask = (DatabaseClearTask) create((z_2) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        databaseClearTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        mc.q_2 databaseLazy = WidgeetDB.databaseLazy;
        PageableCompanion pageableCompanion = C1_2.s().u();
        // Throws NullPointerException if no companion is returned, before the database is touched.
        pageableCompanion.getClass();
        // Passes false, true like DatabaseInsertTask, while the load tasks pass true, false. The
        // result of S is dropped.
        Dc.a_2.S((WidgeetDB_Impl) pageableCompanion.database, false, true, new WidgetDispatchFunction(this.mode, 6));
        return mc.B_2.a;
    }
}
