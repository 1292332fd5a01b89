package app.picker;

import Bc.k_2;

import C.m0_2;
import C.r2_2;

import Y0.P_2;
import Y0.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.ComposeLambda;
import app.config3.PointerInputBlock;
import app.gesture.GestureLambda;

import mc.Unit;

import qc.Continuation;

import rc.CoroutineSingletons;

/**
 * Variant 0 installs r2_2.d with ComposeLambda 3, variant 1 installs m0_2.d with GestureLambda 24,
 * and any other value runs z0 with a PointerInputBlock.
 */
public final class PointerBlockHandler implements PointerInputEventHandler {
    // Selects which pointer input detector is installed
    public final int variant;
    public final k_2 block;

    public PointerBlockHandler(int variant, k_2 block) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object runBlock = r2_2.d(scope, null, new ComposeLambda(3, scope, this.block), continuation, 7);
                // The suspension marker must be returned unchanged so the caller suspends. Any
                // other result is replaced by Unit.
                return runBlock == CoroutineSingletons.COROUTINE_SUSPENDED ? runBlock : Unit.INSTANCE;
            case 1:
                Object runBlock2 = m0_2.d(scope, null, new GestureLambda(24, scope, this.block), continuation, 7);
                return runBlock2 == CoroutineSingletons.COROUTINE_SUSPENDED ? runBlock2 : Unit.INSTANCE;
            default:
                Object awaitPointerBlock = ((P_2) scope).z0(new PointerInputBlock(this.block, null), continuation);
                return awaitPointerBlock == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitPointerBlock : Unit.INSTANCE;
        }
    }
}
