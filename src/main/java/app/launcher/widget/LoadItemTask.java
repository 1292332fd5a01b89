package app.launcher.widget;

import app.coroutine.z_2;

import app.widget.WidgetDispatchFunction;

import com.google.android.gms.internal.measurement.C1_2;
import com.garrerex.db.WidgeetDB;
import com.garrerex.db.WidgeetDB_Impl;

public final class LoadItemTask extends sc.i_2 implements Bc.n_2 {
    public final int mode;

    public LoadItemTask(int mode, qc.c_2 continuation) {
        super(2, continuation);
        this.mode = mode;
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        // mode is carried over, so the re-created instance uses the same mode.
        return new LoadItemTask(this.mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadItemTask) create((z_2) obj, (qc.c_2) obj2)).invokeSuspend(mc.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        mc.q_2 databaseLazy = WidgeetDB.databaseLazy;
        PageableCompanion pageableCompanion = C1_2.s().u();
        pageableCompanion.getClass();
        // The result may be null, which the cast lets through, and invoke hands it straight to the
        // caller.
        return (LauncherWidget) Dc.a_2.S((WidgeetDB_Impl) pageableCompanion.database, true, false, new WidgetDispatchFunction(pageableCompanion, this.mode));
    }
}
