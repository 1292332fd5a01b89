package app.main;

import app.coroutine.z_2;

import com.google.android.gms.internal.measurement.C1_2;

import java.util.HashMap;

public final class RemoteConfigFetchTask extends sc.i_2 implements Bc.n_2 {
    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        return new RemoteConfigFetchTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoteConfigFetchTask remoteConfigFetchTask = (RemoteConfigFetchTask) create((z_2) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        remoteConfigFetchTask.invokeSuspend(unit);
        return unit;
    }

    // Fetches the remote config using the stored minimum fetch interval, then activates it.
    @Override
    public final Object invokeSuspend(Object obj) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        int firebaseInit = W9.a_2.a;
        Q7.c_2 remoteConfig = C1_2.t();
        R7.k_2 fetchHandler = remoteConfig.e;
        R7.p_2 fetchPrefs = fetchHandler.g;
        // Falls back to R7.k_2.i when no interval has been stored under this key.
        long minimumFetchInterval = fetchPrefs.a.getLong("minimum_fetch_interval_in_seconds", R7.k_2.i);
        // Copied so the fetch-type header below goes only into this request's map and leaves
        // fetchHandler.h unchanged.
        HashMap map = new HashMap<>(fetchHandler.h);
        map.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        y6.o_2 fetchTask = fetchHandler.e.b().e(fetchHandler.c, new R7.h_2(fetchHandler, minimumFetchInterval, map));
        // Nothing here waits on the chain. The method returns unit as soon as the chain is built.
        fetchTask.j(l7.i_2.INSTANCE, new B7.c_2(17)).j(remoteConfig.b, new Q7.b_2(remoteConfig));
        return mc.B_2.a;
    }

    public RemoteConfigFetchTask(int arity, qc.c_2 continuation) {
        super(arity, continuation);
    }
}
