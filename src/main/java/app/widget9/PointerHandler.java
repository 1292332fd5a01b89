package app.widget9;

import Y0.P_2;
import Y0.x_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import mc.B_2;

public final class PointerHandler implements PointerInputEventHandler {
    public static final PointerHandler INSTANCE = new PointerHandler();

    // Consumes pointer events without reacting to them.
    @Override
    public final Object invoke(x_2 scope, qc.c_2 continuation) {
        NoOpSuspendLambda block = new NoOpSuspendLambda(2, null);
        Object result = ((P_2) scope).z0(block, continuation);
        // COROUTINE_SUSPENDED is passed back so the caller resumes later. Any other result
        // completes with unit.
        if (result == rc.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return B_2.a;
    }
}
