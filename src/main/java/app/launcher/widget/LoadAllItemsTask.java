package app.launcher.widget;

import app.coroutine.z_2;

import app.navigation.NavigationDispatcher;

import com.google.android.gms.internal.measurement.C1_2;
import com.garrerex.db.WidgeetDB;
import com.garrerex.db.WidgeetDB_Impl;

import java.util.List;

public final class LoadAllItemsTask extends sc.i_2 implements Bc.n_2 {
    public LoadAllItemsTask(int arity, qc.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        return new LoadAllItemsTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the tasks that return unit, this returns invokeSuspend's result, so the caller
        // receives the List.
        return ((LoadAllItemsTask) create((z_2) obj, (qc.c_2) obj2)).invokeSuspend(mc.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        mc.q_2 databaseLazy = WidgeetDB.databaseLazy;
        PageableCompanion pageableCompanion = C1_2.s().u();
        pageableCompanion.getClass();
        // The cast lets null through, and any result that is not a List throws ClassCastException.
        return (List) Dc.a_2.S((WidgeetDB_Impl) pageableCompanion.database, true, false, new NavigationDispatcher(pageableCompanion, 27));
    }
}
