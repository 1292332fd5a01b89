package app.widget9;

import Bc.n_2;

import mc.B_2;

/**
 * A suspend block with an empty body that completes immediately with unit.
 */
public final class NoOpSuspendLambda extends sc.h_2 implements n_2 {
    public NoOpSuspendLambda(int arity, qc.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final qc.c_2 create(Object scope, qc.c_2 continuation) {
        // Arity is always 2, whatever the original instance was given.
        return new NoOpSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NoOpSuspendLambda noOpSuspendLambda = (NoOpSuspendLambda) create((Y0.b_2) scope, (qc.c_2) continuation);
        B_2 unit = B_2.a;
        noOpSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        U4.g_2.I(result);
        return B_2.a;
    }
}
