package app.picker;

import Bc.Function2;

import C.m0_2;
import C.r2_2;

import Y0.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.ComposeLambda;
import app.gesture.GestureLambda;

import mc.Unit;

import qc.Continuation;

import rc.CoroutineSingletons;

/**
 * Like PointerBlockHandler, but for Function2 content. Only variant 0 is special, and any other
 * value installs the m0_2.d detector.
 */
public final class PointerContentHandler implements PointerInputEventHandler {
    // Selects which pointer input detector is installed
    public final int variant;
    public final Function2 content;

    public PointerContentHandler(Function2 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object runBlock = r2_2.d(scope, null, new ComposeLambda(4, scope, this.content), continuation, 7);
                // The suspension marker is passed through unchanged so the caller suspends.
                // Anything else becomes Unit.
                return runBlock == CoroutineSingletons.COROUTINE_SUSPENDED ? runBlock : Unit.INSTANCE;
            default:
                Object runBlock2 = m0_2.d(scope, null, new GestureLambda(25, scope, this.content), continuation, 7);
                return runBlock2 == CoroutineSingletons.COROUTINE_SUSPENDED ? runBlock2 : Unit.INSTANCE;
        }
    }
}
