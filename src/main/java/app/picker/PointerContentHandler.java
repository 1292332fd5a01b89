/*
 * Pointer input handler for two-argument content. invoke passes the scope, content and
 * continuation to PointerDetectors.tapContent or dragContent. It returns a COROUTINE_SUSPENDED
 * result as is, so the caller suspends, and returns Unit for anything else.
 */
package app.picker;

import kotlin.jvm.functions.Function2;


import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Like PointerBlockHandler, but for Function2 content. Only variant 0 is special, and any other
 * value installs detectDragGestures (PointerDetectors.dragContent).
 */
public final class PointerContentHandler implements PointerInputEventHandler {
    // Selects which pointer input detector is installed
    public final int variant;
    public final Function2 content;

    /**
     * Content comes first and variant last, unlike PointerBlockHandler, so code that swaps between
     * the two handlers must reorder the arguments.
     */
    public PointerContentHandler(Function2 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object runBlock = PointerDetectors.tapContent(scope, this.content, continuation);
                return runBlock == CoroutineSingletons.COROUTINE_SUSPENDED ? runBlock : Unit.INSTANCE;
            // Example: variant 1, 2 or -3 all install the drag content detector.
            default:
                Object runBlock2 = PointerDetectors.dragContent(scope, this.content, continuation);
                return runBlock2 == CoroutineSingletons.COROUTINE_SUSPENDED ? runBlock2 : Unit.INSTANCE;
        }
    }
}
