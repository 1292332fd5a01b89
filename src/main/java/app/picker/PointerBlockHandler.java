/*
 * Adapts a one-argument block into a pointer input handler. invoke hands the scope, block and
 * continuation to one PointerDetectors function chosen by variant. If that function suspends, its
 * COROUTINE_SUSPENDED marker is returned unchanged, so the caller suspends too; any other result
 * is replaced by Unit.
 */
package app.picker;

import kotlin.jvm.functions.Function1;


import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Variant 0 installs detectTapGestures (PointerDetectors.tapBlock), variant 1 detectDragGestures (dragBlock),
 * and any other value awaits every pointer event (eventBlock).
 */
public final class PointerBlockHandler implements PointerInputEventHandler {
    // Selects which pointer input detector is installed
    public final int variant;
    public final Function1 block;

    /**
     * Takes variant first and the block second, the reverse of PointerContentHandler's
     * constructor.
     */
    public PointerBlockHandler(int variant, Function1 block) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object runBlock = PointerDetectors.tapBlock(scope, this.block, continuation);
                // Only the suspension marker passes through; a finished detector's own return
                // value is dropped.
                return runBlock == CoroutineSingletons.COROUTINE_SUSPENDED ? runBlock : Unit.INSTANCE;
            case 1:
                Object runBlock2 = PointerDetectors.dragBlock(scope, this.block, continuation);
                return runBlock2 == CoroutineSingletons.COROUTINE_SUSPENDED ? runBlock2 : Unit.INSTANCE;
            default:
                Object awaitPointerBlock = PointerDetectors.eventBlock(scope, this.block, continuation);
                return awaitPointerBlock == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitPointerBlock : Unit.INSTANCE;
        }
    }
}
