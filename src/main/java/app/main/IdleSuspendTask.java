package app.main;

import app.coroutine.z_2;

/**
 * The body does nothing beyond U4.g_2.I(obj). invoke always returns unit, and create ignores its
 * first argument.
 */
public final class IdleSuspendTask extends sc.i_2 implements Bc.n_2 {
    @Override
    public final qc.c_2 create(Object obj, qc.c_2 continuation) {
        return new IdleSuspendTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IdleSuspendTask idleSuspendTask = (IdleSuspendTask) create((z_2) obj, (qc.c_2) obj2);
        mc.B_2 unit = mc.B_2.a;
        idleSuspendTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rc.a_2 coroutineSingletons = rc.a_2.COROUTINE_SUSPENDED;
        U4.g_2.I(obj);
        return mc.B_2.a;
    }

    public IdleSuspendTask(int arity, qc.c_2 continuation) {
        super(arity, continuation);
    }
}
