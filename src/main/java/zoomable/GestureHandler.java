/*
 * Pointer input handler with two modes chosen by kind, both bound to one
 * WidgetViewUpdateCoroutine. Kind 0 wraps a press and a release handler in a GestureBlock and
 * passes it to the scope's z0. Any other kind bundles the tap, action, release and node callbacks
 * into a PageableCompanion for PointerGestures.detect. In both modes the call's result is
 * collapsed to either the suspension marker or unit.
 */
package zoomable;

import Y0.P_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import gestures.PointerGestures;

import nodelambdas.NodeLambda;

public final class GestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final WidgetViewUpdateCoroutine node;

    public GestureHandler(WidgetViewUpdateCoroutine widgetViewUpdateCoroutine, int i) {
        this.kind = i;
        this.node = widgetViewUpdateCoroutine;
    }

    @Override
    public final Object invoke(Y0.x_2 pointerScope, qc.c_2 continuation) {
        mc.B_2 unit = mc.B_2.a;
        int i = this.kind;
        WidgetViewUpdateCoroutine widgetViewUpdateCoroutine = this.node;
        switch (i) {
            case 0:
                GestureBlock gestureBlock = new GestureBlock(new PressHandler(widgetViewUpdateCoroutine, 1), new ReleaseHandler(widgetViewUpdateCoroutine, 0), null);
                // The first check turns any non-suspended result into unit, so this method only
                // ever returns COROUTINE_SUSPENDED or unit.
                Object result = ((P_2) pointerScope).z0(gestureBlock, continuation);
                rc.a_2 suspended = rc.a_2.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            default:
                // the tap handler is only installed when a listener is set
                PressHandler pressHandler = widgetViewUpdateCoroutine.tapListener != null ? new PressHandler(widgetViewUpdateCoroutine, 2) : null;
                // Kind 0 answers FALSE, kind 1 returns gestureState, kind 2 clears pendingEvent
                // and the velocity tracker, and kind 3 passes a LaunchedNodeJob on.
                ActionHandler actionHandler = new ActionHandler(widgetViewUpdateCoroutine, 0);
                ActionHandler actionHandler2 = new ActionHandler(widgetViewUpdateCoroutine, 1);
                ReleaseHandler releaseHandler = new ReleaseHandler(widgetViewUpdateCoroutine, 1);
                NodeLambda nodeLambda = new NodeLambda(widgetViewUpdateCoroutine, 4);
                ActionHandler actionHandler3 = new ActionHandler(widgetViewUpdateCoroutine, 2);
                ActionHandler actionHandler4 = new ActionHandler(widgetViewUpdateCoroutine, 3);
                // The argument order of PageableCompanion decides which callback plays which role;
                // swapping them changes behaviour without a compile error. The first, third and
                // last slots are null.
                Object detectResult = PointerGestures.detect(pointerScope, new PageableCompanion(null, pressHandler, null, actionHandler2, actionHandler3, actionHandler, releaseHandler, nodeLambda, actionHandler4, null), continuation);
                rc.a_2 suspended2 = rc.a_2.COROUTINE_SUSPENDED;
                if (detectResult != suspended2) {
                    detectResult = unit;
                }
                return detectResult == suspended2 ? detectResult : unit;
        }
    }
}
