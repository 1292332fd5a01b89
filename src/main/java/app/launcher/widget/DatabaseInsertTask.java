package app.launcher.widget;

import app.coroutine.z_2;

import app.ui.content.ComposeLambda;

import com.google.android.gms.internal.measurement.C1_2;
import com.garrerex.db.WidgeetDB;
import com.garrerex.db.WidgeetDB_Impl;

public final class DatabaseInsertTask extends sc.i_2 implements Bc.n_2 {
    public final LauncherWidget params;

    public DatabaseInsertTask(LauncherWidget launcherWidget, qc.c_2 continuation) {
        super(2, continuation);
        this.params = launcherWidget;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        // The same params object, not a copy, is handed to every instance created from this one.
        return new DatabaseInsertTask(this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DatabaseInsertTask databaseInsertTask = (DatabaseInsertTask) create((z_2) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        databaseInsertTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        mc.q_2 databaseLazy = WidgeetDB.databaseLazy;
        PageableCompanion pageableCompanion = C1_2.s().u();
        // A null companion throws here, before anything is written.
        pageableCompanion.getClass();
        // The companion and params both go to ComposeLambda kind 16. The result of S is dropped
        // and unit is returned.
        Dc.a_2.S((WidgeetDB_Impl) pageableCompanion.database, false, true, new ComposeLambda(16, pageableCompanion, this.params));
        return mc.B_2.a;
    }
}
