/*
 * Shared pointer input handler whose only work is entering awaitPointerEventScope with a
 * NoOpSuspendLambda.
 */
package app.widget9;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerHandler implements PointerInputEventHandler {
    public static final PointerHandler INSTANCE = new PointerHandler();

    // Consumes pointer events without reacting to them.
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        NoOpSuspendLambda block = new NoOpSuspendLambda(2, null);
        Object result = scope.awaitPointerEventScope(block, continuation);
        // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller can resume later;
        // any other result becomes Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
